/*
 * Immutable holder of one drawable id that TemplateAdapter shows and applies on click.
 */
package models;

/**
 * One background icon of the editor's template grid, by its drawable id.
 */
public class TemplateItem {
    public final int imageResource;

    public TemplateItem(int imageResource) {
        this.imageResource = imageResource;
    }
}
