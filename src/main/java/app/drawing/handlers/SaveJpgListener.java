/*
 * Exports the drawing as JPG from the save dialog. The drawing cache of saveLayout is passed to
 * saveBitmapToFile with the flag false; the PNG listener passes true. On success it opens
 * ShareActivity with the saved file's URI and closes the editor.
 */
package app.drawing.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls.ShareActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SaveJpgListener implements View.OnClickListener {
    private final DrawingActivity activity;
    private final Dialog dialog;

    public SaveJpgListener(DrawingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The stamp names the private file, for example the pattern yields 15 characters such as 8
        // date digits, an underscore and 6 time digits. Two saves in the same second share it.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().getTime());
        File myDir = new File(activity.getFilesDir(), activity.getResources().getString(R.string.fileName));
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        DrawingActivity.saveLayout.setDrawingCacheEnabled(true);
        DrawingActivity.saveLayout.buildDrawingCache();
        Bitmap bm = DrawingActivity.saveLayout.getDrawingCache();

        File file = activity.saveBitmapToFile(myDir, bm, timeStamp, false);
        // A null file means the private save failed, so no gallery copy is tried and the share
        // screen never opens.
        if (file == null) {
            // Nothing was saved: the editor stays open with the drawing.
            Toast.makeText(activity, "Operation Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        // A gallery failure is only logged, and the share screen still opens on the private file.
        // The gallery name is built from milliseconds plus logo.jpg, not from the timestamp.
        try {
            DrawingActivity.saveBitmapToGallery(activity, bm, activity.getResources().getString(R.string.fileName), (System.currentTimeMillis()) + "logo.jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent in = new Intent(activity, ShareActivity.class);
        String fileUri = Uri.fromFile(file).toString();
        in.putExtra("fileuri", fileUri);
        activity.startActivity(in);
        // finish is called before the stickers are cleared and the dialog dismissed, so those
        // steps run while the activity is already finishing.
        activity.finish();
        DrawingActivity.stickerView.removeAllStickers();
        dialog.dismiss();
    }
}
