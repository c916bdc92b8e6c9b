/*
 * Shows a thumbnail for each saved file. On a tap it stores the tapped row's index in the static
 * SaveWork.selectedIndex before starting ShowSave, so the index travels through that field rather
 * than through the Intent.
 */
package d2;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroLix.EsportsLogoMakerGirls.SaveWork.SaveWork;
import com.FenroLix.EsportsLogoMakerGirls.SaveWork.ShowSave;
import com.FenroLix.EsportsLogoMakerGirls2022.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * A thumbnail per saved file; a tap records its position for ShowSave and opens it.
 */
public class SavedWorkAdapter extends RecyclerView.Adapter<SavedWorkAdapter.Holder> {
    public final ArrayList<File> files;
    public final Activity activity;

    public SavedWorkAdapter(ArrayList<File> files, Activity activity) {
        this.files = files;
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.saved_work_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Glide loads the file off the main thread and fills the cell when the image is ready.
        Glide.with(activity).load(files.get(position)).into(holder.image);
        holder.image.setOnClickListener(v -> {
            // Read at tap time rather than captured at bind time, so it gives the row's current
            // position after items move.
            SaveWork.selectedIndex = holder.getAdapterPosition();
            activity.startActivity(new Intent(activity, ShowSave.class));
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.savedImage);
        }
    }
}
