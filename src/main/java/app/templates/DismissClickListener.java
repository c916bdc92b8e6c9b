/*
 * Dismisses the dialog whose button was clicked, whatever the button.
 */
package app.templates;

import android.content.DialogInterface;

import com.FenroLix.EsportsLogoMakerGirls.TemplatesWorking.MainTemplates;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(MainTemplates templates) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
