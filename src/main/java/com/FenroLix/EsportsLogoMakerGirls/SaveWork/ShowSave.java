/*
 * Previews one saved image and offers to delete or share it. The image is chosen by
 * SaveWork.selectedIndex from the static SaveWork.savedFiles list, so SaveWork must have filled
 * that list first. Delete builds a two-button confirm dialog and gives both button listeners the
 * dialog so they can close it. Share hands the file to other apps through a FileProvider content
 * URI.
 */
package com.FenroLix.EsportsLogoMakerGirls.SaveWork;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.FenroLix.EsportsLogoMakerGirls.MainActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

import androidx.appcompat.app.AppCompatActivity;

import f2.AdBannerLoader;
import f2.DeleteCancelListener;
import f2.DeleteConfirmListener;
import f2.DeleteDialogController;

import com.bumptech.glide.Glide;

import java.io.File;

public class ShowSave extends AppCompatActivity {
    public ImageView imageView;

    public void Delete(View v) {
        // The controller's context, not this activity, backs the dialog; both button listeners
        // receive the same controller and dialog.
        DeleteDialogController controller = new DeleteDialogController(v.getContext());
        final Dialog dialog = new Dialog(controller.context);
        dialog.setContentView(R.layout.delete_alert);

        TextView delNO = dialog.findViewById(R.id.deleteNo);
        TextView delYES = dialog.findViewById(R.id.deleteYes);

        delNO.setOnClickListener(new DeleteCancelListener(controller, dialog));
        delYES.setOnClickListener(new DeleteConfirmListener(controller, dialog));

        // Touches outside the dialog do not close it; the window is then made full width and
        // content height, with a transparent background so only the layout's own drawing shows.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void Share(View share) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Download App and Design more gaming Logos : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared for the app; getUriForFile throws IllegalArgumentException if the file lies
        // outside that provider's configured paths.
        Uri contentProvider = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider",
                SaveWork.savedFiles.get(SaveWork.selectedIndex));
        intent.putExtra(Intent.EXTRA_STREAM, contentProvider);
        intent.setType("image/png");
        // Lets the receiving app read the content URI without needing storage permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent,"send"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_save);

        new AdBannerLoader(this, findViewById(R.id.fbAdLayout), findViewById(R.id.adView));

        if (MainActivity.interstitialAd != null)
            MainActivity.interstitialAd.show(this);
        else Log.v("ad", "not loaded");

        imageView = findViewById(R.id.img);
        // selectedIndex must be a valid index into savedFiles, or get throws
        // IndexOutOfBoundsException.
        File file = SaveWork.savedFiles.get(SaveWork.selectedIndex);
        // Load the saved image file into the preview
        Glide.with(this).load(file).into(imageView);
    }

}
