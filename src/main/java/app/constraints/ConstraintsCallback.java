package app.constraints;

import java.util.List;

/**
 * Told by a {@link WorkConstraintsTracker} when the constraints of its tracked work are all met,
 * or no longer all met.
 */
public interface ConstraintsCallback {

    /** The constraints of these work items are all met. */
    void onAllConstraintsMet(List<String> workSpecIds);

    /** The constraints of these work items are not all met. */
    void onAllConstraintsNotMet(List<String> workSpecIds);
}
