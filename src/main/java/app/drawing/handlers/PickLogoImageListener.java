/*
 * Click handler that starts the system picker for external images and waits for its result.
 */
package app.drawing.handlers;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;

/**
 * Opens the system image picker with request code 1; DrawingActivity.onActivityResult adds the
 * picked image as a sticker.
 */
public class PickLogoImageListener implements View.OnClickListener {
    /**
     * Protected so PickBackgroundImageListener can set its flag before calling onClick.
     */
    protected final DrawingActivity activity;

    public PickLogoImageListener(DrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result comes back to the activity's onActivityResult under request code 1.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }
}
