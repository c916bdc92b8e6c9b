/*
 * Lists the images saved in an app-private folder as a three-column grid, and shows the shared
 * interstitial and a banner on entry. onCreate rebuilds the static savedFiles list from that
 * folder each time the screen is created. ShowSave later reads the entry at selectedIndex from the
 * same static list, so this screen must have filled it first.
 */
package com.FenroLix.EsportsLogoMakerGirls.SaveWork;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroLix.EsportsLogoMakerGirls.MainActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

import androidx.appcompat.app.AppCompatActivity;

import d2.SavedWorkAdapter;

import f2.AdBannerLoader;

import java.io.File;
import java.util.ArrayList;

public class SaveWork extends AppCompatActivity {
    /**
     * Index into savedFiles that ShowSave reads to pick the image it previews.
     */
    public static int selectedIndex;
    /**
     * Static, so ShowSave reads it directly; it is replaced with a new list on every onCreate.
     */
    public static ArrayList<File> savedFiles;
    public RecyclerView recyclerView;
    public SavedWorkAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_work);

        // The interstitial is a static on MainActivity, so it is shown only if it has already
        // finished loading; otherwise the screen opens without it.
        if (MainActivity.interstitialAd != null)
            MainActivity.interstitialAd.show(this);
        else Log.v("ad", "not loaded");

        new AdBannerLoader(this, findViewById(R.id.fbAdLayout), findViewById(R.id.adView));

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED )
            if ( ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED )
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        recyclerView = findViewById(R.id.recylerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The folder is named by a string resource and sits under internal app storage; mkdir
        // creates just this one level below getFilesDir.
        File savedFileDirectory = new File(getFilesDir(), getResources().getString(R.string.fileName));
        if (!savedFileDirectory.exists())
            savedFileDirectory.mkdir();
        if (savedFileDirectory.exists()) {
            SaveWork.savedFiles = new ArrayList<>();
            // Files are added in the order listFiles returns them, which is unspecified, so the
            // grid is not sorted.
            for (File image : savedFileDirectory.listFiles())
                savedFiles.add(image);
            if (savedFiles != null) {
                adapter = new SavedWorkAdapter(savedFiles, this);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-binds rows from the same savedFiles list, for example after returning from ShowSave;
        // the folder is not rescanned here, and adapter is still null if the folder could not be
        // created.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
