/*
 * Follows saved logos from the SavedLogos folder through the SaveWork list into ShowSave, out
 * through the share chooser, and finally to deletion. An empty folder first gives an adapter with
 * no items. Three PNGs are then written and a second SaveWork is built, so the new files are
 * listed when that activity is created. SaveWork.selectedIndex and savedFiles are static, so the
 * test reads the chosen file from them, just as the list and ShowSave share it.
 */
package com.FenroLix.EsportsLogoMakerGirls.SaveWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroLix.EsportsLogoMakerGirls.AppTestSupport;
import com.FenroLix.EsportsLogoMakerGirls.ShareActivityTest;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SaveWorkTest extends AppTestSupport {

    @Test
    public void savedLogosAreListedShownSharedAndDeleted() throws Exception {
        ActivityController<SaveWork> empty = Robolectric.buildActivity(SaveWork.class).setup();
        assertEquals(0, empty.get().adapter.getItemCount());

        // The files are written without creating the folder, so the empty SaveWork built above
        // must already have made SavedLogos. Otherwise FileOutputStream would throw.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "SavedLogos");
        for (int i = 0; i < 3; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "IMG_" + i + ".png"))) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        ActivityController<SaveWork> list = Robolectric.buildActivity(SaveWork.class).setup();
        RecyclerView grid = list.get().findViewById(R.id.recylerView);
        waitFor(() -> grid.getChildCount() == 3);
        // Tapping the second cell records index 1 and starts ShowSave. savedFiles.get(1) is the
        // file that ShowSave should act on.
        grid.getChildAt(1).performClick();
        assertEquals(1, SaveWork.selectedIndex);
        Intent show = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(ShowSave.class.getName(), show.getComponent().getClassName());
        File shown = SaveWork.savedFiles.get(1);

        ShowSave screen = Robolectric.buildActivity(ShowSave.class, show).setup().get();
        screen.findViewById(R.id.shareButton).performClick();
        ShareActivityTest.assertSharesFile(screen, shown);

        // deleteNo only closes the dialog; the file and the screen remain.
        screen.findViewById(R.id.deleteButton).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.deleteNo).performClick();
        assertFalse(ask.isShowing());
        assertTrue(shown.exists());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.deleteButton).performClick();
        // deleteYes removes the file from disk, finishes ShowSave and drops the file from the
        // static savedFiles list.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteYes).performClick();
        assertFalse(shown.exists());
        assertTrue(screen.isFinishing());
        assertFalse(SaveWork.savedFiles.contains(shown));
        // After pausing and resuming, the list is expected to rebuild from disk, and the grid
        // shrinks to the 2 remaining files.
        list.pause().resume();
        waitFor(() -> grid.getChildCount() == 2);
    }
}
