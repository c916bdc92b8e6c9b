/*
 * Builds and lays out MainActivity through setup() and takes the size of its window's decor view.
 * It draws that view into an ARGB bitmap of the same size and writes the bitmap as a PNG at
 * quality 100.
 */
package com.FenroLix.EsportsLogoMakerGirls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): brings up the content server stand-in, launches the app's home
 * screen under Robolectric and writes what the screen shows to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {
    @Test
    public void start() throws Exception {
        startServer();
        View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // shot.dir must be set. If it is missing, getProperty returns null and the path becomes
        // "null/home.png".
        try (FileOutputStream out = new FileOutputStream(System.getProperty("shot.dir") + "/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
