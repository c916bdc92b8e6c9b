/*
 * RecyclerView adapter that shows the template image URLs as grid cells through Glide.
 */
package app.templates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroLix.EsportsLogoMakerGirls2022.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static ArrayList<ImageItem> arrayList;
    public Context context;

    public TemplateAdapter(ArrayList<ImageItem> urls, Context context) {
        // The list is static, so every adapter instance reads the list of the most recently built
        // one.
        TemplateAdapter.arrayList = urls;
        this.context = context;

        // Reverses the caller's list in place, so the last URL appears first: [a, b, c] is shown
        // as c, b, a.
        Collections.reverse(arrayList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teams, parent, false);
        return new TemplateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateViewHolder templateViewHolder = (TemplateViewHolder) holder;

        Glide.with(context)
                .load(arrayList.get(position).url)
                .sizeMultiplier(0.5f)
                .into(templateViewHolder.image);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
