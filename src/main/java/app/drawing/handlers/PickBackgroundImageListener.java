/*
 * Marks the next picked image as a background, then opens the same picker as its parent.
 */
package app.drawing.handlers;

import android.view.View;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;

/**
 * Opens the image picker like PickLogoImageListener, but the picked image becomes the background.
 */
public class PickBackgroundImageListener extends PickLogoImageListener {
    public PickBackgroundImageListener(DrawingActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View view) {
        // Set before the picker starts, so the flag is already in place when the result arrives.
        activity.setAsBackground = true;
        super.onClick(view);
    }
}
