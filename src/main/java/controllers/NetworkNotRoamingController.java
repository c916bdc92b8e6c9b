/*
 * Serves work items whose required network type is NOT_ROAMING, using the shared network state
 * tracker.
 */
package controllers;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Holds back work that needs a network that is not roaming while not connected or roaming. */
public class NetworkNotRoamingController extends ConstraintController<NetworkState> {

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    protected boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        // Example: connected while roaming makes isNotRoaming false, so this returns true and the
        // items are reported as not met; a disconnected network is always constrained.
        return !value.isConnected() || !value.isNotRoaming();
    }
}
