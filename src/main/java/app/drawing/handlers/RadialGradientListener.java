/*
 * Paints the main background image with a two-color radial gradient of radius 650 when clicked. It
 * sets the shared ready flag to false and busy to true, the reverse of the linear listener.
 */
package app.drawing.handlers;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;

import gradient.GradientColors;

public class RadialGradientListener implements View.OnClickListener {
    public RadialGradientListener(DrawingActivity activity) {
        // Nothing to set up
    }

    @Override
    public void onClick(View view) {
        DrawingActivity.ready = false;
        DrawingActivity.busy = true;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(650);
        // Both gradient listeners take the same start and end colors from GradientColors, so
        // switching type keeps the pair.
        gradientDrawable.setColors(new int[]{
                GradientColors.START_COLOR,
                GradientColors.END_COLOR
        });
        DrawingActivity.mainBackImage.setBackground(gradientDrawable);
        DrawingActivity.mainBackImage.invalidate();
    }
}
