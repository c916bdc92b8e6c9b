/*
 * Holds one template image URL, which TemplateAdapter passes to Glide when binding a cell.
 */
package app.templates;

public class ImageItem {
    public String  url;

    public ImageItem(String url) {
        this.url = url;
    }
}
