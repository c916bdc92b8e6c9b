/*
 * Click handler that closes the delete dialog and leaves the file alone.
 */
package f2;

import android.app.Dialog;
import android.view.View;

/**
 * "No" in the delete dialog: keeps the file and closes the dialog.
 */
public class DeleteCancelListener implements View.OnClickListener {
    /**
     * Kept for DeleteConfirmListener, which needs the screen in order to finish it.
     */
    public final DeleteDialogController controller;
    public final Dialog dialog;

    public DeleteCancelListener(DeleteDialogController controller, Dialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
