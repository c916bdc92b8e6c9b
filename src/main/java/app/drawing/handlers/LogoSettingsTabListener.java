/*
 * Click handler for the logo settings tab that leaves all colouring and panel switching to
 * ButtonTinter.select.
 */
package app.drawing.handlers;

import android.view.View;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

/**
 * Handles clicks on the logo settings tab: selects it and shows only its panel.
 */
public class LogoSettingsTabListener implements View.OnClickListener {
    private final DrawingActivity activity;

    public LogoSettingsTabListener(DrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // settingsLabel and settingsIcon are among the views select resets first, so they end up
        // as the only selected ones.
        ButtonTinter.select(activity, activity.settingsLabel, activity.settingsIcon, R.drawable.settings_blue, DrawingActivity.logosSettingsLayout);
    }
}
