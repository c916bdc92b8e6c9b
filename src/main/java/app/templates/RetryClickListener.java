/*
 * A retry click deletes the app cache, hides the error layout, shows the grid again and lets the
 * loader's refresh check connectivity and fetch again.
 */
package app.templates;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final TemplateListLoader loader;
    public RetryClickListener(TemplateListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View v) {
        new CacheCleaner(loader.context);
        loader.errorLayout.setVisibility(View.GONE);
        loader.recyclerView.setVisibility(View.VISIBLE);
        loader.refresh();
    }
}
