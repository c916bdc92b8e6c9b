/*
 * Switches the drawing screen to the avatars tab when its button is clicked. onClick tints every
 * other tab label black and sets each of their icons to its black drawable. It gives the avatars
 * label the primary color and the blue icon, shows the avatars panel and hides the other static
 * panel layouts. Last, it asks the activity to load avatars.
 */
package app.drawing.handlers;

import android.view.View;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

public class AvatarsTabListener implements View.OnClickListener {
    /**
     * Kept so the click handler can reach the activity's tab views and its loadAvatars method.
     */
    private final DrawingActivity activity;

    public AvatarsTabListener(DrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Tab setup
        ButtonTinter.tint(activity, R.color.black, activity.logosLabel);
        ButtonTinter.tint(activity, R.color.black, activity.settingsLabel);
        ButtonTinter.tint(activity, R.color.black, activity.textLabel);
        ButtonTinter.tint(activity, R.color.black, activity.backgroundLabel);
        ButtonTinter.tint(activity, R.color.black, activity.saveLabel);
        ButtonTinter.tint(activity, R.color.colorPrimary, activity.avatarsLabel);

        activity.avatarsIcon.setBackgroundResource(R.drawable.avatars_blue);
        activity.newLogosIcon.setBackgroundResource(R.drawable.new_logos_black);
        ButtonTinter.tint(activity, R.color.black, activity.newLogosLabel);
        DrawingActivity.avatarsHandlerLayout.setVisibility(View.VISIBLE);
        DrawingActivity.backgroundManagingLayout.setVisibility(View.GONE);
        DrawingActivity.logosHandlerLayout.setVisibility(View.GONE);
        DrawingActivity.logosSettingsLayout.setVisibility(View.GONE);
        DrawingActivity.textManagingLayout.setVisibility(View.GONE);

        activity.logosIcon.setBackgroundResource(R.drawable.logos_black);
        activity.settingsIcon.setBackgroundResource(R.drawable.settings_black);
        activity.textIcon.setBackgroundResource(R.drawable.text_black);
        activity.backgroundIcon.setBackgroundResource(R.drawable.background_black);
        activity.saveIcon.setBackgroundResource(R.drawable.save_black);

        // Loading runs after the avatars panel is already visible and the tab styling is done.
        activity.loadAvatars();
    }
}
