package app.drawing.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;

/**
 * Returning true consumes every touch on the attached view, so nothing beneath it receives the
 * event.
 */
public class StickerTouchListener implements View.OnTouchListener {
    public StickerTouchListener(DrawingActivity activity) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The sticker view's icons and border are hidden and the view is redrawn on every event.
        DrawingActivity.stickerView.showBorder = false;
        DrawingActivity.stickerView.showIcons = false;
        DrawingActivity.stickerView.invalidate();
        return true;
    }
}
