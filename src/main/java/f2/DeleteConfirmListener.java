/*
 * Click handler that removes the selected saved file, then closes the dialog and its screen.
 */
package f2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.FenroLix.EsportsLogoMakerGirls.SaveWork.SaveWork;

/**
 * "Yes" in the delete dialog: deletes the shown file, takes it out of SaveWork.savedFiles and closes
 * the dialog and ShowSave, so SaveWork shows the list without it.
 */
public class DeleteConfirmListener extends DeleteCancelListener {
    public DeleteConfirmListener(DeleteDialogController controller, Dialog dialog) {
        super(controller, dialog);
    }

    @Override
    public void onClick(View v) {
        // remove returns the list entry, which is then deleted; the entry leaves the list whatever
        // delete returns.
        SaveWork.savedFiles.remove(SaveWork.selectedIndex).delete();
        super.onClick(v);
        ((Activity) controller.context).finish();
    }
}
