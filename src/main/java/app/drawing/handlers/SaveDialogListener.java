/*
 * Steps run in the order the class comment gives, so the sticker handles are already off before
 * either save listener builds the drawing cache. Among the static panel layouts only the avatars
 * panel is hidden here. The others keep whatever visibility they had. One activity and one dialog
 * are handed to both save listeners. The dialog is not stored anywhere else, and each save
 * listener dismisses it only after its file save succeeds.
 */
package app.drawing.handlers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

/**
 * Handles clicks on the save tab. It hides the sticker view's icons and border, selects the save tab, and
 * opens a dialog that offers PNG or JPG export.
 */
public class SaveDialogListener implements View.OnClickListener {
    private final DrawingActivity activity;

    public SaveDialogListener(DrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DrawingActivity.stickerView.showIcons = false;
        DrawingActivity.stickerView.showBorder = false;
        // The sticker view is redrawn after its icons and border are hidden, before the dialog opens.
        DrawingActivity.stickerView.invalidate();

        // Tab setup
        ButtonTinter.tint(activity, R.color.black, activity.logosLabel);
        ButtonTinter.tint(activity, R.color.black, activity.settingsLabel);
        ButtonTinter.tint(activity, R.color.black, activity.textLabel);
        ButtonTinter.tint(activity, R.color.black, activity.backgroundLabel);
        ButtonTinter.tint(activity, R.color.colorPrimary, activity.saveLabel);
        // Only the avatars panel is hidden; the background, logos, settings and text panels are
        // left as they were.
        DrawingActivity.avatarsHandlerLayout.setVisibility(View.GONE);
        ButtonTinter.tint(activity, R.color.black, activity.avatarsLabel);

        activity.avatarsIcon.setBackgroundResource(R.drawable.avatars_black);
        activity.newLogosIcon.setBackgroundResource(R.drawable.new_logos_black);
        ButtonTinter.tint(activity, R.color.black, activity.newLogosLabel);

        activity.logosIcon.setBackgroundResource(R.drawable.logos_black);
        activity.settingsIcon.setBackgroundResource(R.drawable.settings_black);
        activity.textIcon.setBackgroundResource(R.drawable.text_black);
        activity.backgroundIcon.setBackgroundResource(R.drawable.background_black);
        activity.saveIcon.setBackgroundResource(R.drawable.save_blue);

        // Show save dialog
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.savedialog);
        // Both views are looked up on the dialog's savedialog layout, not on the activity, so they
        // exist only after setContentView.
        TextView savePngView = dialog.findViewById(R.id.savePNG);
        TextView saveJpgView = dialog.findViewById(R.id.saveJPG);

        // Each listener gets the dialog so it can dismiss it once the save and the hand-off to the
        // share screen are done.
        savePngView.setOnClickListener(new SavePngListener(activity, dialog));
        saveJpgView.setOnClickListener(new SaveJpgListener(activity, dialog));

        // Touches outside the dialog do not close it, so it ends only through a save or the back
        // button. The window fills the screen width with a transparent background.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
