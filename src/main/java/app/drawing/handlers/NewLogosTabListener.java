/*
 * Click handler for the new logos tab; it reuses the logos panel and differs from LogosTabListener
 * only in its label and icon.
 */
package app.drawing.handlers;

import android.view.View;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

/**
 * Handles clicks on the new logos tab: selects it and, as it has no panel of its own, shows only
 * the logos panel.
 */
public class NewLogosTabListener implements View.OnClickListener {
    private final DrawingActivity activity;

    public NewLogosTabListener(DrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // new_logos_blue replaces the new_logos_black that select puts on this icon during its
        // reset.
        ButtonTinter.select(activity, activity.newLogosLabel, activity.newLogosIcon, R.drawable.new_logos_blue, DrawingActivity.logosHandlerLayout);
    }
}
