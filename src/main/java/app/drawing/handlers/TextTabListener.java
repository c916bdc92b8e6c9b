/*
 * Click handler for the text tab that leaves all colouring and panel switching to
 * ButtonTinter.select.
 */
package app.drawing.handlers;

import android.view.View;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

/**
 * Handles clicks on the text tab: selects it and shows only its panel.
 */
public class TextTabListener implements View.OnClickListener {
    private final DrawingActivity activity;

    public TextTabListener(DrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // textManagingLayout becomes the only visible panel of the five that select knows.
        ButtonTinter.select(activity, activity.textLabel, activity.textIcon, R.drawable.text_blue, DrawingActivity.textManagingLayout);
    }
}
