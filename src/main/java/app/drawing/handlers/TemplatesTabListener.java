/*
 * Opens the background panel on its templates sub-tab. onClick selects the background tab in the
 * bottom bar and shows the background managing layout while hiding the other static panels. Inside
 * that panel it shows only the templates list and highlights the templates button. It then fills a
 * five-column grid with one TemplateItem per entry of EditorPanelController.templateIcons. Last it
 * builds an EditorPanelController over the panel's buttons, lists and seek bars. Every click
 * repeats all of this, creating a new list, adapter and controller.
 */
package app.drawing.handlers;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

import java.util.ArrayList;

import models.TemplateItem;
import adapters.TemplateAdapter;
import controllers.EditorPanelController;

public class TemplatesTabListener implements View.OnClickListener {
    private final DrawingActivity activity;

    public TemplatesTabListener(DrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Tab setup
        ButtonTinter.tint(activity, R.color.black, activity.logosLabel);
        ButtonTinter.tint(activity, R.color.black, activity.settingsLabel);
        ButtonTinter.tint(activity, R.color.black, activity.textLabel);
        // Templates sit under the background tab, so the background label is the one that takes
        // the primary color.
        ButtonTinter.tint(activity, R.color.colorPrimary, activity.backgroundLabel);
        ButtonTinter.tint(activity, R.color.black, activity.saveLabel);
        ButtonTinter.tint(activity, R.color.black, activity.avatarsLabel);

        activity.avatarsIcon.setBackgroundResource(R.drawable.avatars_black);
        DrawingActivity.avatarsHandlerLayout.setVisibility(View.GONE);

        activity.newLogosIcon.setBackgroundResource(R.drawable.new_logos_black);
        ButtonTinter.tint(activity, R.color.black, activity.newLogosLabel);

        activity.logosIcon.setBackgroundResource(R.drawable.logos_black);
        activity.settingsIcon.setBackgroundResource(R.drawable.settings_black);
        activity.textIcon.setBackgroundResource(R.drawable.text_black);
        activity.backgroundIcon.setBackgroundResource(R.drawable.background_blue);
        activity.saveIcon.setBackgroundResource(R.drawable.save_black);
        activity.avatarsIcon.setBackgroundResource(R.drawable.avatars_black);

        DrawingActivity.backgroundManagingLayout.setVisibility(View.VISIBLE);
        DrawingActivity.logosHandlerLayout.setVisibility(View.GONE);
        DrawingActivity.logosSettingsLayout.setVisibility(View.GONE);
        DrawingActivity.textManagingLayout.setVisibility(View.GONE);

        // Within the background panel the templates list is the only section shown. Effects,
        // gradient, border settings and the round and opacity seek bars are hidden.
        activity.backTemplatesRv.setVisibility(View.VISIBLE);
        activity.backEffectsLayout.setVisibility(View.GONE);
        activity.backGradientLayout.setVisibility(View.GONE);
        activity.backBorderSettingsLayout.setVisibility(View.GONE);
        activity.backRoundSeekBar.setVisibility(View.GONE);
        activity.backOpacitySeekBar.setVisibility(View.GONE);

        // Sub-tab buttons follow the same blue-for-selected rule as the main tabs. blankBackButton
        // is not restyled here.
        activity.templatesButton.setBackgroundResource(R.drawable.templates_blue);
        activity.backColorButton.setBackgroundResource(R.drawable.color_black);
        activity.backGradientButton.setBackgroundResource(R.drawable.bg_gradient_black);
        activity.backEffectsButton.setBackgroundResource(R.drawable.effects_black);
        activity.backBorderButton.setBackgroundResource(R.drawable.border_black);
        activity.backRoundButton.setBackgroundResource(R.drawable.round_black);
        activity.backOpacityButton.setBackgroundResource(R.drawable.opacity_black);

        ArrayList<TemplateItem> templateItems = new ArrayList<>();
        // With 5 columns, for example, 12 template icons make two full rows and two cells of a
        // third.
        activity.backTemplatesRv.setLayoutManager(new GridLayoutManager(activity, 5));
        TemplateAdapter templateAdapter = new TemplateAdapter(activity, templateItems);

        // One item per icon, in array order; an empty array leaves the grid empty.
        for (int i = 0; i < EditorPanelController.templateIcons.length; i++) {
            templateItems.add(new TemplateItem(EditorPanelController.templateIcons[i]));
        }

        activity.backTemplatesRv.setAdapter(templateAdapter);


        // The controller is created only for its constructor's work and is not stored. It receives
        // every background sub-tab button, including blankBackButton, plus the gradient, border,
        // effects and templates views and seek bars.
        new EditorPanelController(activity, activity.templatesButton, activity.backColorButton, activity.backEffectsButton, activity.backGradientButton,
                activity.backBorderButton, activity.backRoundButton, activity.backOpacityButton, activity.blankBackButton, activity.backGradientLayout,
                activity.backBorderSettingsLayout, activity.backEffectsLayout, activity.backTemplatesRv, activity.backEffectsRv, activity.backGradientColorRv1, activity.backGradientColorRv2,
                activity.backBorderColorRv, activity.backRoundSeekBar, activity.backOpacitySeekBar, activity.backBorderRadiusSeekBar,
                activity.backGradientRadiusSeekBar, activity.backEffectsOpacitySeekBar);
    }
}
