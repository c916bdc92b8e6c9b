/*
 * Carries the context that DeleteConfirmListener casts to an Activity and finishes.
 */
package f2;

import android.content.Context;

/**
 * Holds the screen that ShowSave's delete dialog belongs to.
 */
public class DeleteDialogController {
    public final Context context;

    public DeleteDialogController(Context context) {
        this.context = context;
    }
}
