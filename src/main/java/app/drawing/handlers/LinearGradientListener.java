/*
 * Paints the main background image with a two-color linear gradient when clicked. It sets the
 * shared ready flag to true and busy to false, the opposite of the radial listener.
 */
package app.drawing.handlers;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;

import gradient.GradientColors;

public class LinearGradientListener implements View.OnClickListener {
    public LinearGradientListener(DrawingActivity activity) {
        // Nothing to set up
    }

    @Override
    public void onClick(View view) {
        DrawingActivity.ready = true;
        DrawingActivity.busy = false;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setGradientRadius(400);
        gradientDrawable.setColors(new int[]{
                GradientColors.START_COLOR,
                GradientColors.END_COLOR
        });
        // The view is invalidated after its background changes so the new gradient gets drawn.
        DrawingActivity.mainBackImage.setBackground(gradientDrawable);
        DrawingActivity.mainBackImage.invalidate();
    }
}
