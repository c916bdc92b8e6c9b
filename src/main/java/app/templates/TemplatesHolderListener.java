/*
 * Implements MainTemplates.OnItemClickListener and keeps the MainTemplates activity passed in; it
 * declares no methods of its own.
 */
package app.templates;

import com.FenroLix.EsportsLogoMakerGirls.TemplatesWorking.MainTemplates;

public final class TemplatesHolderListener implements MainTemplates.OnItemClickListener {
    public final MainTemplates activity;
    public TemplatesHolderListener(MainTemplates activity) {
        this.activity = activity;
    }
}
