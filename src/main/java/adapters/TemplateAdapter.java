/*
 * Binds a grid of background icons, one TemplateItem drawable id per cell, and makes each cell a
 * button: a click writes that drawable into the static DrawingActivity.mainBackImage.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

import java.util.ArrayList;

import models.TemplateItem;

/**
 * The editor's background icons; a tap puts that image behind the canvas.
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.Holder> {
    public final DrawingActivity activity;
    public final ArrayList<TemplateItem> items;

    public TemplateAdapter(DrawingActivity activity, ArrayList<TemplateItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.back_template_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Captured on each bind, so a recycled holder's listener is replaced with one for its new
        // position's drawable.
        int imageResource = items.get(position).imageResource;
        holder.image.setImageResource(imageResource);
        holder.image.setOnClickListener(v -> DrawingActivity.mainBackImage.setImageResource(imageResource));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View itemView) {
            super(itemView);
            // The back_template_item layout must contain backTemplateImage, or image is null and
            // binding throws.
            image = itemView.findViewById(R.id.backTemplateImage);
        }
    }
}
