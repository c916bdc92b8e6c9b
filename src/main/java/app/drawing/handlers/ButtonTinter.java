/*
 * Switches the editor's bottom tabs in two steps. It first sets all seven labels to black, all
 * seven icons to their black drawables and all five panels to GONE. It then gives the chosen tab a
 * colorPrimary label, its blue icon and a visible panel. The reset must come first, because the
 * chosen label, icon and panel are among the views it resets. The tab listeners only choose the
 * four arguments.
 */
package app.drawing.handlers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

/**
 * Colours the editor's tab labels, and selects one tab: its label in colorPrimary, its icon blue
 * and its panel shown, while every other tab is black and every other panel hidden.
 */
public class ButtonTinter {
    /**
     * Resolves the colour resource to a colour int through ContextCompat, then applies it as the
     * label's text colour.
     */
    public static void tint(Context context, int colourRes, TextView label) {
        label.setTextColor(ContextCompat.getColor(context, colourRes));
    }

    /**
     * Every view it lists must already be set on the activity or in its static fields, otherwise
     * the loops throw NullPointerException.
     */
    public static void select(DrawingActivity activity, TextView label, ImageView icon, int blueIcon, View panel) {
        TextView[] labels = {activity.logosLabel, activity.settingsLabel, activity.textLabel, activity.backgroundLabel,
                activity.saveLabel, activity.avatarsLabel, activity.newLogosLabel};
        for (TextView other : labels) {
            tint(activity, R.color.black, other);
        }
        activity.logosIcon.setBackgroundResource(R.drawable.logos_black);
        activity.settingsIcon.setBackgroundResource(R.drawable.settings_black);
        activity.textIcon.setBackgroundResource(R.drawable.text_black);
        activity.backgroundIcon.setBackgroundResource(R.drawable.background_black);
        activity.saveIcon.setBackgroundResource(R.drawable.save_black);
        activity.avatarsIcon.setBackgroundResource(R.drawable.avatars_black);
        activity.newLogosIcon.setBackgroundResource(R.drawable.new_logos_black);
        View[] panels = {DrawingActivity.avatarsHandlerLayout, DrawingActivity.logosHandlerLayout,
                DrawingActivity.logosSettingsLayout, DrawingActivity.textManagingLayout, DrawingActivity.backgroundManagingLayout};
        for (View other : panels) {
            other.setVisibility(View.GONE);
        }
        tint(activity, R.color.colorPrimary, label);
        icon.setBackgroundResource(blueIcon);
        panel.setVisibility(View.VISIBLE);
    }
}
