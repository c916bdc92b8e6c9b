/*
 * Drives a WorkConstraintsTracker through Robolectric's fake connectivity and battery broadcasts,
 * recording every callback as text in heard, such as "met [charge]". Each test clears the Trackers
 * singleton before and after it runs and resets the tracker afterwards, so listeners from one test
 * never fire in the next. The tests also pin down what isConstrained means: they expect true once
 * all of an item's constraints are met, and false while any is not.
 */
package app.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import controllers.ConstraintController;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTrackerTest {
    private final List<String> heard = new ArrayList<>();
    private Context context;
    private WorkConstraintsTracker tracker;

    @Before
    public void setUp() {
        Trackers.setInstance(null); // process-wide singleton holding the previous test's context
        context = RuntimeEnvironment.getApplication();
        // Runnable::run runs the executor's background tasks on the calling thread, so only the
        // main looper needs idling.
        tracker = new WorkConstraintsTracker(context, new WorkManagerTaskExecutor(Runnable::run),
                new ConstraintsCallback() {
                    public void onAllConstraintsMet(List<String> ids) { heard.add("met " + ids); }
                    public void onAllConstraintsNotMet(List<String> ids) { heard.add("not met " + ids); }
                });
    }

    @After
    public void tearDown() {
        // Empties every controller's ids, as the first test checks, so no callbacks follow.
        tracker.reset();
        Trackers.setInstance(null);
    }

    private static WorkSpec spec(String id, Constraints constraints) {
        WorkSpec spec = new WorkSpec(id, "Worker");
        spec.constraints = constraints;
        return spec;
    }

    private void setNetwork(int type) {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                        NetworkInfo.State.CONNECTED));
    }

    private void battery(boolean plugged) {
        // The sticky broadcast supplies the battery state that a tracker reads when it starts.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged ? BatteryManager.BATTERY_PLUGGED_AC : 0)
                .putExtra(BatteryManager.EXTRA_STATUS, plugged
                        ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING));
        // From API 23 the running tracker listens to ACTION_CHARGING / ACTION_DISCHARGING only.
        context.sendBroadcast(new Intent(plugged
                ? BatteryManager.ACTION_CHARGING : BatteryManager.ACTION_DISCHARGING));
        // Delivers the queued broadcasts so the callbacks land before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chargingItemWaitsForPowerAndResetStopsTracking() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        battery(false);
        tracker.replaceWorkSpecs(Arrays.asList(
                spec("charge", new Constraints.Builder().setRequiresCharging(true).build()),
                spec("wifi", new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.UNMETERED).build())));
        // Lets the trackers' first readings reach the controllers before the checks run.
        shadowOf(Looper.getMainLooper()).idle();
        // Uses contains because other callbacks, such as one for the wifi item, may also arrive.
        assertTrue(heard.contains("not met [charge]"));
        assertFalse(tracker.isConstrained("charge"));
        assertTrue(tracker.isConstrained("wifi"));

        heard.clear();
        battery(true);
        // Only the charging value changed, so exactly one callback arrives, naming the charge item
        // alone.
        assertEquals(Arrays.asList("met [charge]"), heard);
        assertTrue(tracker.isConstrained("charge"));

        tracker.reset();
        for (ConstraintController<?> controller : tracker.controllers) {
            assertTrue(controller.matchingWorkSpecIds.isEmpty());
        }
        heard.clear();
        battery(false);
        // Nothing is heard after reset: with no ids left, updateCallback returns early.
        assertTrue(heard.isEmpty());
    }

    @Test
    public void meteredNetworkHoldsBackUnmeteredItem() {
        setNetwork(ConnectivityManager.TYPE_MOBILE); // Robolectric: mobile is metered
        tracker.replaceWorkSpecs(Arrays.asList(spec("wifi", new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED).build())));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one callback arrives: controllers with no matching items stay silent, and the
        // metered mobile network holds back the unmetered item.
        assertEquals(Arrays.asList("not met [wifi]"), heard);
        assertFalse(tracker.isConstrained("wifi"));
    }
}
