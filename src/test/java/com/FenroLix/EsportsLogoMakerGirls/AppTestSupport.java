/*
 * Base for the app's Robolectric tests. startServer must run before an activity is built if that
 * activity fetches from the server. waitFor drives the main looper until a condition holds. The
 * @After tearDown stops the server only if one was started, resets Glide and empties
 * FileProvider's static cache, so no state carries over to the next test.
 */
package com.FenroLix.EsportsLogoMakerGirls;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import contentserver.ContentServer;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shared by the app's tests: the content server stand-in, waiting for what Volley and Glide
 * deliver on the main looper, and resetting what outlives a test.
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
        // FileProvider keeps each authority's folders for good; each test has its own data folder.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * Polls every 10 ms for up to 15 seconds, idling the main looper each round so posted
     * callbacks can run. It throws AssertionError when time runs out. A condition that is already
     * true returns at once, without idling.
     */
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
