/*
 * Checks saving a drawn canvas as a PNG and sharing it. The editor gets a sticker and a background
 * colour. The save dialog's PNG button writes the file and starts ShareActivity with the file's
 * URI in the "fileuri" extra. ShareActivity's share button then opens a chooser. assertSharesFile
 * is also used by SaveWorkTest, so both share buttons are held to the same checks.
 */
package com.FenroLix.EsportsLogoMakerGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivityTest;
import com.FenroLix.EsportsLogoMakerGirls2022.R;
import com.xiaopo.flying.logoSticker.DrawableSticker;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest extends AppTestSupport {

    /** Checks that the chooser started by a share button sends a content URI of the file. */
    public static void assertSharesFile(android.app.Activity screen, File file) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and the file travels as
        // EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority must be the package name plus ".provider". Only the end of the path is
        // compared, because the provider maps folders to path names the test does not rebuild.
        assertEquals("content", stream.getScheme());
        assertEquals(screen.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(file.getName()));
    }

    @Test
    public void savingAsPngWritesTheCanvasAndShareActivitySharesIt() {
        DrawingActivity editor = DrawingActivityTest.openEditor(false, true);
        DrawingActivity.stickerView.addSticker(new DrawableSticker(new ColorDrawable(0xFF00FF00)));
        DrawingActivity.mainBackImage.setBackgroundColor(0xFF0000FF);

        editor.findViewById(R.id.saveDrawings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.savePNG).performClick();

        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // fileuri is a URI string. Its path is turned back into a File so the saved image can be
        // read.
        File file = new File(Uri.parse(share.getStringExtra("fileuri")).getPath());
        assertEquals(new File(editor.getFilesDir(), editor.getString(R.string.fileName)), file.getParentFile());
        // The name must be IMG_, then 8 digits, an underscore and 6 digits, then .png.
        assertTrue(file.getName().matches("IMG_\\d{8}_\\d{6}\\.png"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // The PNG must match saveLayout's size pixel for pixel, so the capture covers that whole
        // view at 1:1.
        assertEquals(DrawingActivity.saveLayout.getWidth(), saved.getWidth());
        assertEquals(DrawingActivity.saveLayout.getHeight(), saved.getHeight());
        // Saving also finishes the editor.
        assertTrue(editor.isFinishing());

        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        screen.findViewById(R.id.shareBtn).performClick();
        assertSharesFile(screen, file);
    }
}
