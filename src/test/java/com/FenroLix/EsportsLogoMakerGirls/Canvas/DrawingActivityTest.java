/*
 * Exercises DrawingActivity, the logo editor. openEditor sets the static state that decides what
 * the editor loads, then builds it. stickers() reads the sticker list from the static stickerView
 * by reflection. The editor's views and flags are static fields, so every assertion reads
 * whichever editor was built last. The tests use waitFor wherever an image arrives later. They
 * cover a template or avatar loading, tab switching, picking images through a local
 * ContentProvider, the leave dialog and the backgrounds panel.
 */
package com.FenroLix.EsportsLogoMakerGirls.Canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.templates.ImageItem;
import app.templates.TemplateAdapter;

import com.FenroLix.EsportsLogoMakerGirls.AppTestSupport;
import com.FenroLix.EsportsLogoMakerGirls.MainActivity;
import com.FenroLix.EsportsLogoMakerGirls.TemplatesWorking.MainTemplates;
import com.FenroLix.EsportsLogoMakerGirls2022.R;
import com.xiaopo.flying.logoSticker.DrawableSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import gradient.GradientColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DrawingActivityTest extends AppTestSupport {

    /**
     * Installs a one-item list at position 0 before build, since setup() runs onCreate, onStart
     * and onResume synchronously. fromTemplates goes to MainActivity.pendingAdSkip and
     * templatesTab to MainTemplates.isTemplatesTab. The first test expects the item to become the
     * background when templatesTab is true and a sticker when it is false.
     */
    public static DrawingActivity openEditor(boolean fromTemplates, boolean templatesTab) {
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem("https://content.example/images/avatar1.png"));
        TemplateAdapter.arrayList = items;
        MainTemplates.selectedPosition = 0;
        MainTemplates.isTemplatesTab = templatesTab;
        MainActivity.pendingAdSkip = fromTemplates;
        return Robolectric.buildActivity(DrawingActivity.class).setup().get();
    }

    /**
     * Returns the list object the view's private "stickers" field holds at the time of the call,
     * so size checks see additions and clears made since.
     */
    public static List<?> stickers() {
        return ReflectionHelpers.getField(DrawingActivity.stickerView, "stickers");
    }

    /**
     * Needs the server because the single item's image and the avatar list are fetched.
     */
    @Test
    public void aTemplateBecomesTheBackgroundAndAnAvatarASticker() throws Exception {
        startServer();
        openEditor(true, true);
        // The template image loads asynchronously. The test waits for the background ImageView to
        // get a drawable; the templates tab adds no sticker.
        waitFor(() -> DrawingActivity.mainBackImage.getDrawable() != null);
        assertTrue(stickers().isEmpty());

        // A second editor in the avatars tab turns the same item into one sticker instead.
        DrawingActivity editor = openEditor(true, false);
        waitFor(() -> stickers().size() == 1);
        // mainBackImage now refers to the second editor's view, which is why it can be empty right
        // after the first editor's background loaded.
        assertNull(DrawingActivity.mainBackImage.getDrawable());
        RecyclerView avatars = editor.findViewById(R.id.avatarsRecyclerView);
        // Waits until the avatars list has an adapter with 2 items. Once loaded, the reloading
        // placeholder must be hidden.
        waitFor(() -> avatars.getAdapter() != null && avatars.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, DrawingActivity.avatarsReloadingLayout.getVisibility());
    }

    @Test
    public void eachTabShowsItsOwnPanelAndHighlight() {
        DrawingActivity editor = openEditor(false, true);
        // tabs[i] pairs with panels[i] and labels[i]. addNewLogos and addLogos both open
        // logosHandlerLayout, but each has its own label.
        int[] tabs = {R.id.addNewLogos, R.id.addLogos, R.id.logoSettingsMainLAy, R.id.addText, R.id.addBackgrounds, R.id.addAvatars};
        View[] panels = {DrawingActivity.logosHandlerLayout, DrawingActivity.logosHandlerLayout, DrawingActivity.logosSettingsLayout,
                DrawingActivity.textManagingLayout, DrawingActivity.backgroundManagingLayout, DrawingActivity.avatarsHandlerLayout};
        TextView[] labels = {editor.newLogosLabel, editor.logosLabel, editor.settingsLabel, editor.textLabel, editor.backgroundLabel, editor.avatarsLabel};
        View[] allPanels = {DrawingActivity.avatarsHandlerLayout, DrawingActivity.logosHandlerLayout, DrawingActivity.logosSettingsLayout,
                DrawingActivity.textManagingLayout, DrawingActivity.backgroundManagingLayout};
        int primary = ContextCompat.getColor(editor, R.color.colorPrimary);
        // After each click, exactly the matching panel among allPanels is visible and exactly the
        // matching label has colorPrimary text. A tab that leaves another panel open, or
        // highlights two labels, fails.
        for (int i = 0; i < tabs.length; i++) {
            editor.findViewById(tabs[i]).performClick();
            for (View panel : allPanels) {
                assertEquals(panel == panels[i], panel.getVisibility() == View.VISIBLE);
            }
            for (TextView label : labels) {
                assertEquals(label == labels[i], label.getCurrentTextColor() == primary);
            }
        }
    }

    /**
     * A provider that serves one file for any URI. query returns a cursor whose single row is the
     * file's path; openFile opens the same file read-only. image is static so the test can switch
     * files between picks. The write methods do nothing.
     */
    public static class PickedImages extends ContentProvider {
        public static File image;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Uses the caller's projection and supplies one value for the row. MatrixCursor.addRow
            // needs one value per column, so this works for a one-column projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{image.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // If the file does not exist, open throws, and the error is rethrown as
                // IllegalStateException.
                return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        public String getType(Uri uri) { return "image/png"; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedImageBecomesAStickerOrTheBackgroundAndACancelledPickFails() throws Exception {
        DrawingActivity editor = openEditor(false, true);
        // Writes a real 40×30 PNG into the cache folder, so both the path from query and the
        // stream from openFile lead to decodable data.
        PickedImages.image = new File(editor.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(PickedImages.image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(PickedImages.class, "picked");
        Intent picked = new Intent().setData(Uri.parse("content://picked/1"));

        editor.findViewById(R.id.pickImageAsLogo).performClick();
        // The logo button starts ACTION_PICK on the external images URI for a result. Feeding back
        // RESULT_OK with the picked intent adds the sticker synchronously, with no wait.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals(1, stickers().size());
        assertNotNull(editor.pickedBitmap);

        // The background pick loads asynchronously, so the test waits. The sticker count stays 1,
        // and setAsBackground is false again afterwards.
        editor.findViewById(R.id.pickImageAsBG).performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        waitFor(() -> DrawingActivity.mainBackImage.getDrawable() != null);
        assertEquals(1, stickers().size());
        assertFalse(editor.setAsBackground);

        editor.findViewById(R.id.pickImageAsLogo).performClick();
        // A cancelled pick with null data shows "Operation Failed" and adds no sticker.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Operation Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stickers().size());

        // An image that can't be read changes neither the stickers nor the background.
        ShadowToast.reset();
        // Both picks below now resolve to a file that does not exist.
        PickedImages.image = new File(editor.getCacheDir(), "missing.png");
        Object background = DrawingActivity.mainBackImage.getDrawable();
        for (int button : new int[]{R.id.pickImageAsLogo, R.id.pickImageAsBG}) {
            editor.findViewById(button).performClick();
            shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        }
        waitFor(() -> true);
        // The reset above cleared the earlier toast, so 2 means one toast for each failed pick.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(1, stickers().size());
        // assertSame requires the very same Drawable object, so even reloading an identical image
        // would fail this.
        assertSame(background, DrawingActivity.mainBackImage.getDrawable());
    }

    @Test
    public void backAsksBeforeLeavingAndYesClearsTheCanvas() {
        DrawingActivity editor = openEditor(false, true);
        // A sticker and a background colour give the clearing below something to remove.
        DrawingActivity.stickerView.addSticker(new DrawableSticker(new ColorDrawable(0xFF00FF00)));
        DrawingActivity.mainBackImage.setBackgroundColor(0xFF0000FF);

        editor.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        // unsaveNo only dismisses the dialog; the editor keeps running.
        ask.findViewById(R.id.unsaveNo).performClick();
        assertFalse(ask.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        // unsaveYes finishes the editor and empties both the sticker list and the background.
        ShadowDialog.getLatestDialog().findViewById(R.id.unsaveYes).performClick();
        assertTrue(editor.isFinishing());
        assertTrue(stickers().isEmpty());
        assertNull(DrawingActivity.mainBackImage.getBackground());
    }

    @Test
    public void theBackgroundsPanelSetsImagesColoursGradientsAndBlank() throws Exception {
        DrawingActivity editor = openEditor(false, true);
        editor.findViewById(R.id.addBackgrounds).performClick();
        RecyclerView grid = editor.backTemplatesRv;
        // The backgrounds grid uses 5 columns. Once 4 cells are bound, tapping index 2 sets an
        // image as the background.
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        waitFor(() -> grid.getChildCount() == 4);
        grid.getChildAt(2).performClick();
        assertNotNull(DrawingActivity.mainBackImage.getDrawable());

        editor.backColorButton.performClick();
        int colours = editor.getResources().getStringArray(R.array.androidcolors).length;
        // Colour mode gives one cell per entry of R.array.androidcolors. The wait also needs more
        // than 3 children bound, so that index 3 exists.
        waitFor(() -> grid.getAdapter().getItemCount() == colours && grid.getChildCount() > 3);
        grid.getChildAt(3).performClick();
        // A colour cell clears the drawable and sets a ColorDrawable background. The expected
        // value is read from buildColorList() at the same index 3 that was tapped.
        assertNull(DrawingActivity.mainBackImage.getDrawable());
        int third = ContextCompat.getColor(editor, editor.buildColorList().get(3).resourceId);
        assertEquals(third, ((ColorDrawable) DrawingActivity.mainBackImage.getBackground()).getColor());

        // Gradient mode hides the grid and shows two colour lists. Tapping index 1 in the first
        // list, index 2 in the second, then Radial should give a radial gradient from colour 1 to
        // colour 2.
        editor.backGradientButton.performClick();
        assertEquals(View.VISIBLE, editor.backGradientLayout.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        waitFor(() -> editor.backGradientColorRv1.getChildCount() > 2 && editor.backGradientColorRv2.getChildCount() > 2);
        editor.backGradientColorRv1.getChildAt(1).performClick();
        editor.backGradientColorRv2.getChildAt(2).performClick();
        editor.radialButton.performClick();
        GradientDrawable gradient = (GradientDrawable) DrawingActivity.mainBackImage.getBackground();
        assertEquals(GradientDrawable.RADIAL_GRADIENT, gradient.getGradientType());
        int start = ContextCompat.getColor(editor, editor.buildColorList().get(1).resourceId);
        int end = ContextCompat.getColor(editor, editor.buildColorList().get(2).resourceId);
        // The chosen colours are also kept in the static GradientColors fields. The drawable's
        // colour array holds start at index 0 and end at index 1.
        assertEquals(start, GradientColors.START_COLOR);
        assertEquals(end, GradientColors.END_COLOR);
        assertEquals(start, gradient.getColors()[0]);
        assertEquals(end, gradient.getColors()[1]);

        // Opacity mode shows the seek bar in place of the gradient layout. Blank then hides the
        // seek bar and removes the background entirely.
        editor.backOpacityButton.performClick();
        assertEquals(View.VISIBLE, editor.backOpacitySeekBar.getVisibility());
        assertEquals(View.GONE, editor.backGradientLayout.getVisibility());
        editor.blankBackButton.performClick();
        assertEquals(View.GONE, editor.backOpacitySeekBar.getVisibility());
        assertNull(DrawingActivity.mainBackImage.getBackground());
    }
}
