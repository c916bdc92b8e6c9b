/*
 * Drives the MainTemplates gallery, which lists templates or avatars from the server in one
 * RecyclerView. Templates use two columns and ask to watch an ad before opening. Avatars use three
 * columns and open the editor at once. tap sends a down/up pair to the grid at a cell's centre, as
 * a user's tap would arrive. The choice reaches the editor through the static
 * TemplateAdapter.arrayList, MainTemplates.selectedPosition and MainActivity.pendingAdSkip, so the
 * tests set and read those directly. The last tests cover failed fetches, retry, lost network and
 * CacheCleaner.deleteDir.
 */
package com.FenroLix.EsportsLogoMakerGirls.TemplatesWorking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.templates.CacheCleaner;
import app.templates.TemplateAdapter;

import com.FenroLix.EsportsLogoMakerGirls.AppTestSupport;
import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls.MainActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTemplatesTest extends AppTestSupport {

    /**
     * Waits until the cell at position is bound. getX and getY are relative to the grid, the same
     * frame dispatchTouchEvent on the grid uses. The up event comes 20 ms after the down, well
     * short of a long press.
     */
    public static void tap(RecyclerView grid, int position) throws InterruptedException {
        waitFor(() -> grid.getChildCount() > position);
        View cell = grid.getChildAt(position);
        float x = cell.getX() + cell.getWidth() / 2f;
        float y = cell.getY() + cell.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void templatesFillTheGridAndWatchingTheAdOpensTheChosenOne() throws Exception {
        startServer();
        MainTemplates templates = Robolectric.buildActivity(MainTemplates.class).setup().get();
        RecyclerView grid = templates.findViewById(R.id.grid);
        // Three templates arrive. Checking that the first item's URL ends in template3.png pins
        // the order in which the list is built.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(TemplateAdapter.arrayList.get(0).url.endsWith("template3.png"));
        assertEquals(View.GONE, MainTemplates.reloadingLayout.getVisibility());

        // After switching tabs, one tap still opens one dialog.
        templates.avatarsButton.performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        templates.templatesButton.performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        tap(grid, 1);
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Watch Ad", shadowOf(ask).getTitle().toString());
        // The negative button declines the ad. The dialog closes and no activity starts, so
        // getNextStartedActivity returns null.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !ask.isShowing());
        assertEquals(null, shadowOf(templates).getNextStartedActivity());

        // pendingAdSkip is cleared first, so its turning true shows that the positive choice went
        // through. The wait idles the looper until that happens.
        MainActivity.pendingAdSkip = false;
        tap(grid, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> MainActivity.pendingAdSkip);
        // Position 1 is stored as selectedPosition and DrawingActivity is started.
        assertEquals(1, MainTemplates.selectedPosition);
        assertEquals(DrawingActivity.class.getName(), shadowOf(templates).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avatarsFillThreeColumnsWithoutBadgesAndOpenTheEditorAtOnce() throws Exception {
        startServer();
        MainTemplates templates = Robolectric.buildActivity(MainTemplates.class).setup().get();
        RecyclerView grid = templates.findViewById(R.id.grid);
        templates.avatarsButton.performClick();
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        // Avatars replace the templates with four items in three columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        MainActivity.pendingAdSkip = false;
        tap(grid, 2);
        // The tapped avatar cell has its premium badge hidden. The tap sets pendingAdSkip and
        // selectedPosition 2 directly, with no dialog.
        assertEquals(View.GONE, grid.getChildAt(2).findViewById(R.id.premium).getVisibility());
        assertTrue(MainActivity.pendingAdSkip);
        assertEquals(2, MainTemplates.selectedPosition);
        assertEquals(DrawingActivity.class.getName(), shadowOf(templates).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowAlertDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void failedFetchesShowTheErrorViewAndRetryLoads() throws Exception {
        // No server has been started, so the first fetch fails. The network-problem layout appears
        // and an "Internal Error" toast shows. tearDown copes with the server still being null.
        MainTemplates templates = Robolectric.buildActivity(MainTemplates.class).setup().get();
        View error = templates.findViewById(R.id.main_networkProbLay);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Internal Error", ShadowToast.getTextOfLatestToast());

        // Starting the server and pressing refresh loads the three templates and hides the error
        // layout again.
        startServer();
        templates.findViewById(R.id.main_btnLogosRefresh).performClick();
        RecyclerView grid = templates.findViewById(R.id.grid);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, error.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) templates.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the avatars tab refuses to fetch. The "Network Error" toast and
        // the error layout appear synchronously, so no wait is needed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        templates.avatarsButton.performClick();
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void deleteDirRemovesANestedFolder() throws Exception {
        // Builds a/b/c/file.txt and a/top.txt under the cache folder. deleteDir must empty the
        // nested folders before removing them, then return true. On a path that no longer exists
        // it returns false.
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a");
        new File(root, "b/c").mkdirs();
        Files.write(new File(root, "b/c/file.txt").toPath(), new byte[]{1});
        Files.write(new File(root, "top.txt").toPath(), new byte[]{2});
        assertTrue(CacheCleaner.deleteDir(root));
        assertFalse(root.exists());
        assertFalse(CacheCleaner.deleteDir(root));
    }
}
