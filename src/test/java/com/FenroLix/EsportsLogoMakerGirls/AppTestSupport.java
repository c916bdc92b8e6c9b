package com.FenroLix.EsportsLogoMakerGirls;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;

import contentserver.ContentServer;

import java.util.function.BooleanSupplier;

import org.junit.After;

/**
 * Shared by the app's tests: the content server stand-in, and waiting for what Volley and Glide
 * deliver on the main looper.
 */
public abstract class AppTestSupport {
    public ContentServer server;

    public void startServer() throws Exception {
        server = ContentServer.start();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        Glide.tearDown();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
