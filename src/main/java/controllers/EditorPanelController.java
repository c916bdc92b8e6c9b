/*
 * Wires the eight sub-buttons of the background panel. Every click goes through select, which
 * paints that button's blue icon and the rest black, hides every control and shows only the
 * clicked button's own control. Templates and colour share one RecyclerView, so each click
 * reinstalls its layout manager and adapter. The gradient button fills two colour lists whose
 * picks are stored in GradientColors, and blank clears the background view.
 */
package controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

import java.util.ArrayList;
import java.util.function.IntConsumer;

import adapters.TemplateAdapter;
import gradient.GradientColors;
import models.ColorItem;
import models.TemplateItem;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Wires the background panel's sub-buttons: the clicked one is drawn blue, the others black, and
 * only its own control is shown inside the panel.
 */
public class EditorPanelController {
    /**
     * One grid cell per entry, in this order, rebuilt on each templates click.
     */
    public static int[] templateIcons = {R.drawable.back_template_1, R.drawable.back_template_2,
            R.drawable.back_template_3, R.drawable.back_template_4};
    /**
     * Indexed like buttons, so entry i is button i's icon; both icon arrays need one entry per
     * button or select runs past their end.
     */
    public static final int[] BLACK_ICONS = {R.drawable.templates_black, R.drawable.color_black, R.drawable.effects_black,
            R.drawable.bg_gradient_black, R.drawable.border_black, R.drawable.round_black, R.drawable.opacity_black, R.drawable.blank_black};
    public static final int[] BLUE_ICONS = {R.drawable.templates_blue, R.drawable.color_blue, R.drawable.effects_blue,
            R.drawable.bg_gradient_blue, R.drawable.border_blue, R.drawable.round_blue, R.drawable.opacity_blue, R.drawable.blank_blue};

    public final DrawingActivity activity;
    public final Button[] buttons;
    public final View[] controls;

    public EditorPanelController(DrawingActivity activity, Button templatesButton, Button backColorButton, Button backEffectsButton,
                                 Button backGradientButton, Button backBorderButton, Button backRoundButton, Button backOpacityButton,
                                 Button blankBackButton, LinearLayout backGradientLayout, LinearLayout backBorderSettingsLayout,
                                 LinearLayout backEffectsLayout, RecyclerView backTemplatesRv, RecyclerView backEffectsRv,
                                 RecyclerView backGradientColorRv1, RecyclerView backGradientColorRv2, RecyclerView backBorderColorRv,
                                 DiscreteSeekBar backRoundSeekBar, DiscreteSeekBar backOpacitySeekBar, DiscreteSeekBar backBorderRadiusSeekBar,
                                 DiscreteSeekBar backGradientRadiusSeekBar, DiscreteSeekBar backEffectsOpacitySeekBar) {
        this.activity = activity;
        // This order fixes each button's index, which the listeners pass to select as 0 to 7.
        buttons = new Button[]{templatesButton, backColorButton, backEffectsButton, backGradientButton, backBorderButton,
                backRoundButton, backOpacityButton, blankBackButton};
        // The control each button shows, in the same order; blank has none.
        controls = new View[]{backTemplatesRv, backTemplatesRv, backEffectsLayout, backGradientLayout, backBorderSettingsLayout,
                backRoundSeekBar, backOpacitySeekBar, null};

        templatesButton.setOnClickListener(v -> {
            select(0);
            ArrayList<TemplateItem> items = new ArrayList<>();
            for (int icon : templateIcons) {
                items.add(new TemplateItem(icon));
            }
            // Five columns, so the four icons fill part of one row.
            backTemplatesRv.setLayoutManager(new GridLayoutManager(activity, 5));
            backTemplatesRv.setAdapter(new TemplateAdapter(activity, items));
        });
        backColorButton.setOnClickListener(v -> {
            select(1);
            // Same RecyclerView as templates, so this swaps the template grid for colour swatches.
            backTemplatesRv.setLayoutManager(new GridLayoutManager(activity, 5));
            backTemplatesRv.setAdapter(new ColorAdapter(colour -> {
                // The drawable is cleared first because an image set by a template would otherwise
                // cover the new background colour.
                DrawingActivity.mainBackImage.setImageDrawable(null);
                DrawingActivity.mainBackImage.setBackgroundColor(colour);
            }));
        });
        // Only shows backEffectsLayout; nothing here fills it.
        backEffectsButton.setOnClickListener(v -> select(2));
        backGradientButton.setOnClickListener(v -> {
            select(3);
            backGradientColorRv1.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // A pick only stores the colour; nothing here repaints the background.
            backGradientColorRv1.setAdapter(new ColorAdapter(colour -> GradientColors.START_COLOR = colour));
            backGradientColorRv2.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            backGradientColorRv2.setAdapter(new ColorAdapter(colour -> GradientColors.END_COLOR = colour));
        });
        backBorderButton.setOnClickListener(v -> select(4));
        backRoundButton.setOnClickListener(v -> select(5));
        backOpacityButton.setOnClickListener(v -> select(6));
        blankBackButton.setOnClickListener(v -> {
            select(7);
            // Clears both the image and the background; controls[7] is null, so select leaves
            // every control hidden.
            DrawingActivity.mainBackImage.setImageDrawable(null);
            DrawingActivity.mainBackImage.setBackground(null);
        });
    }

    /**
     * index must be 0 to 7. Example: select(1) paints button 1 with BLUE_ICONS[1], hides all
     * controls including backTemplatesRv, then shows backTemplatesRv again.
     */
    public void select(int index) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setBackgroundResource(i == index ? BLUE_ICONS[i] : BLACK_ICONS[i]);
            if (controls[i] != null) {
                controls[i].setVisibility(View.GONE);
            }
        }
        // Showing happens after the loop because entries 0 and 1 are the same view; inside the
        // loop, hiding one entry would undo showing the other.
        if (controls[index] != null) {
            controls[index].setVisibility(View.VISIBLE);
        }
    }

    /**
     * The colours of R.array.androidcolors; a tap hands the chosen colour on.
     */
    public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Each adapter builds its own list from the activity when it is created.
         */
        public final ArrayList<ColorItem> colors = activity.buildColorList();
        public final IntConsumer onPick;

        public ColorAdapter(IntConsumer onPick) {
            this.onPick = onPick;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.color_item, parent, false);
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The resource id is resolved to a colour int at bind time, and that int is what a tap
            // passes on.
            int colour = ContextCompat.getColor(activity, colors.get(position).resourceId);
            View swatch = holder.itemView.findViewById(R.id.colorView);
            swatch.setBackgroundColor(colour);
            swatch.setOnClickListener(v -> onPick.accept(colour));
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }
    }
}
