/*
 * Serves work items that require charging and reports them as not met while the charging tracker
 * reads false.
 */
package controllers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Holds back work that needs charging while the device is not charging. */
public class BatteryChargingController extends ConstraintController<Boolean> {

    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryChargingTracker());
    }

    @Override
    protected boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    @Override
    public boolean isConstrained(Boolean value) {
        // Example: the tracker reads false, so this returns true and the items are reported as not
        // met.
        return !value;
    }
}
