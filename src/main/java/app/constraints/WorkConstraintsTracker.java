/*
 * Combines seven ConstraintControllers into one check over work ids and passes their reports on to
 * a ConstraintsCallback. The controllers report to this tracker once replaceWorkSpecs has set it
 * as their callback. An id reported as met goes to the callback only if no controller currently
 * holds it back, while ids reported as not met are passed on as they are. replaceWorkSpecs gives
 * every controller its ids, and reset empties them again. Each public entry point runs under the
 * single lock object.
 */
package app.constraints;

import android.content.Context;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks sets of {@link WorkSpec}s which have constraints.
 */

public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final ConstraintsCallback callback;
    public final ConstraintController<?>[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback callback) {
        // The parameter is replaced by the application context before it is handed to each
        // controller.
        context = context.getApplicationContext();
        this.callback = callback;
        this.controllers = new ConstraintController[]{
                new BatteryChargingController(context, taskExecutor),
                new BatteryNotLowController(context, taskExecutor),
                new StorageNotLowController(context, taskExecutor),
                new NetworkConnectedController(context, taskExecutor),
                new NetworkUnmeteredController(context, taskExecutor),
                new NetworkNotRoamingController(context, taskExecutor),
                new NetworkMeteredController(context, taskExecutor)
        };
        lock = new Object();
    }

    /**
     * Returns true when no controller holds the id back and false as soon as one does. A
     * controller holds an id back only if its current value is non-null, its isConstrained accepts
     * that value and the id is in its matching set. Example: if the second controller meets all
     * three conditions for "w1", this logs that controller's class name and returns false without
     * checking the other five.
     */
    public boolean isConstrained(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                final Object currentValue = controller.currentValue;
                final boolean constrained = currentValue != null
                        && controller.isConstrained(currentValue)
                        && controller.matchingWorkSpecIds.contains(workSpecId);

                if (constrained) {
                    Logger.get().debug(TAG,
                            String.format("Work %s constrained by %s", workSpecId,
                                    controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Passes on to the callback only those ids that no controller holds back.
     */
    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        // isConstrained takes the same lock again from inside this block, which Java's reentrant
        // monitors allow.
        synchronized (lock) {
            List<String> unconstrained = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (isConstrained(workSpecId)) {
                    unconstrained.add(workSpecId);
                }
            }
            // The callback is called even when every id was held back, with an empty list.
            callback.onAllConstraintsMet(unconstrained);
        }
    }

    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            // Ids are forwarded without filtering, since a single unmet constraint is enough to
            // hold work back.
            callback.onAllConstraintsNotMet(workSpecIds);
        }
    }

    /**
     * Runs in three passes: detach each controller's callback, give every controller the new
     * WorkSpecs, then attach this tracker again. This way no callback is set again until every
     * controller holds the new set. The same Iterable is handed to all seven controllers.
     */
    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                if (controller.callback != null) {
                    controller.callback = null;
                    // unregister.
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            for (ConstraintController<?> controller : controllers) {
                controller.replace(workSpecs);
            }
            for (ConstraintController controller : controllers) {
                if (controller.callback != this) {
                    controller.callback = this;
                    // re-register.
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    /**
     * Clears out all known {@link WorkSpec}s.
     */
    public void reset() {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    // Only controllers that had ids lose their tracker listener; their callback
                    // field is left as it is.
                    controller.tracker.removeListener(controller); // unregister
                }
            }
        }
    }
}
