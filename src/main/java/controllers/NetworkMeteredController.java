/*
 * Serves work items whose required network type is METERED, using the shared network state
 * tracker.
 */
package controllers;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Holds back work that needs a metered network while not connected or not metered. */
public class NetworkMeteredController extends ConstraintController<NetworkState> {

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    protected boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        // Both connected and metered must hold for the work to run. Example: a connected unmetered
        // network gives false || true, so the work is constrained.
        return !value.isConnected() || !value.isMetered();
    }
}
