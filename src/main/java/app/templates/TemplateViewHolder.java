/*
 * Holds the views of one grid cell. The premium and watermark badges show only on the templates
 * tab, and each cell is sized as a square from the screen width. The computed width is also
 * written to the static Params.screenWidth, so the last holder built sets that value.
 */
package app.templates;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroLix.EsportsLogoMakerGirls.TemplatesWorking.MainTemplates;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

import common.Params;

public class TemplateViewHolder extends RecyclerView.ViewHolder {

    public ImageView image, watermark;

    public TemplateViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.tempImages);
        watermark = itemView.findViewById(R.id.awi);
        ImageView premium = itemView.findViewById(R.id.premium);

        if (!MainTemplates.isTemplatesTab){
            premium.setVisibility(View.GONE);
            watermark.setVisibility(View.GONE);
        } else if (MainTemplates.isTemplatesTab){
            premium.setVisibility(View.VISIBLE);
            watermark.setVisibility(View.VISIBLE);
        }

        // Two columns on the templates tab, three otherwise; each cell is square.
        RelativeLayout relativeLayout = itemView.findViewById(R.id.s);
        if (MainTemplates.isTemplatesTab){
            Display display = ((WindowManager)itemView.getContext()
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // Integer division: a 1080-pixel-wide screen gives 540-pixel cells here and 360 in the
            // else branch, and 1081 pixels also gives 540.
            Params.screenWidth = metrics.widthPixels/2;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Params.screenWidth,Params.screenWidth);
            relativeLayout.setLayoutParams(layoutParams);
        } else {
            Display display = ((WindowManager)itemView.getContext()
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            Params.screenWidth = metrics.widthPixels/3;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Params.screenWidth,Params.screenWidth);
            relativeLayout.setLayoutParams(layoutParams);
        }
    }
}
