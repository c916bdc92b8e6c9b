/*
 * Loads a saved image file into a preview with Glide. The share button then sends the file to
 * another app through a FileProvider content URI.
 */
package com.FenroLix.EsportsLogoMakerGirls;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.FenroLix.EsportsLogoMakerGirls2022.R;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows the image just saved by the editor, named by the "fileuri" extra, and shares it.
 */
public class ShareActivity extends AppCompatActivity {
    public File file;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        // The extra must be a file URI string; only its path part is used to build the File.
        file = new File(Uri.parse(getIntent().getStringExtra("fileuri")).getPath());
        Glide.with(this).load(file).into((ImageView) findViewById(R.id.shareImage));
        findViewById(R.id.shareBtn).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The authority is the package name plus .provider, which must match the provider the
            // app declares.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "send"));
        });
    }
}
