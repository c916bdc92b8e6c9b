/*
 * Base for watchers of a single constraint: subclasses choose the work items they serve and say
 * when a tracker value holds them back. replace rebuilds the set of served ids and subscribes to
 * the tracker only while any exist. onConstraintChanged caches each new value. Both report through
 * updateCallback, which does nothing while callback is null, so callback must be assigned before
 * any report can be heard.
 */
package controllers;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches one {@link ConstraintTracker} on behalf of the work items that need its constraint, and
 * tells its {@link OnConstraintUpdatedCallback} whether that constraint is met for them.
 */
public abstract class ConstraintController<T> implements ConstraintListener<T> {

    /**
     * The callback is handed this list itself, so its contents change on the next replace.
     */
    public final List<String> matchingWorkSpecIds = new ArrayList<>();
    /**
     * Null until the tracker first reports, and null is read as not met.
     */
    public T currentValue;
    public ConstraintTracker<T> tracker;
    public OnConstraintUpdatedCallback callback;

    protected ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /** Whether this controller serves a constraint of the given work item. */
    protected abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the tracker's value holds the work back. */
    public abstract boolean isConstrained(T value);

    /**
     * Keeps the ids of the work items this controller serves, listens to the tracker while there
     * are any and stops listening when there are none, then tells the callback.
     */
    public void replace(Iterable<WorkSpec> workSpecs) {
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        // Example: one item requires charging and no value has arrived yet, so this reports
        // onConstraintNotMet with that one id.
        updateCallback(callback, currentValue);
    }

    public void updateCallback(OnConstraintUpdatedCallback callback, T value) {
        if (matchingWorkSpecIds.isEmpty() || callback == null) {
            return;
        }
        // The null check comes first because subclasses dereference or unbox the value.
        if (value == null || isConstrained(value)) {
            callback.onConstraintNotMet(matchingWorkSpecIds);
        } else {
            callback.onConstraintMet(matchingWorkSpecIds);
        }
    }

    @Override
    public void onConstraintChanged(T newValue) {
        currentValue = newValue;
        updateCallback(callback, currentValue);
    }

    /** Told whether this controller's constraint is met for its work items. */
    public interface OnConstraintUpdatedCallback {
        void onConstraintMet(List<String> workSpecIds);

        void onConstraintNotMet(List<String> workSpecIds);
    }
}
