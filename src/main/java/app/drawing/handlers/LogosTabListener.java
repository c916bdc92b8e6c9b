/*
 * Click handler for the logos tab that leaves all colouring and panel switching to
 * ButtonTinter.select.
 */
package app.drawing.handlers;

import android.view.View;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

/**
 * Handles clicks on the logos tab: selects it and shows only its panel.
 */
public class LogosTabListener implements View.OnClickListener {
    private final DrawingActivity activity;

    public LogosTabListener(DrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // logosHandlerLayout is also the panel NewLogosTabListener shows, so both tabs open the
        // same panel.
        ButtonTinter.select(activity, activity.logosLabel, activity.logosIcon, R.drawable.logos_blue, DrawingActivity.logosHandlerLayout);
    }
}
