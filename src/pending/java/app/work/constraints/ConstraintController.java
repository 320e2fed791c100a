/*
 * Base for controllers that watch one device condition for a set of work specs. Subclasses decide
 * which specs match and how a tracker value is judged. This class keeps the matching ids, joins a
 * shared ConstraintTracker while any ids match and leaves it when none do. updateTrackedWorkSpecs
 * drives registration, the tracker calls onStateChanged with new values, and both end in
 * notifyListener.
 */
package app.work.constraints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import logging.Logger;

import model.WorkSpec;

import trackers.ConstraintTracker;

import workconstraints.TrackerListener;
import workconstraints.WorkConstraintsCallback;
import workconstraints.WorkConstraintsTracker;

public abstract class ConstraintController<T> implements TrackerListener<T> {
    /**
     * Latest tracker value; null until the first onStateChanged, and notifyListener treats null as
     * not met.
     */
    public T mCurrentValue;
    public ConstraintListener mListener;
    public final ArrayList mMatchingWorkSpecIds = new ArrayList();
    public ConstraintTracker<T> mTracker;

    public interface ConstraintListener {
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    /**
     * A true result means value t holds the matched work back; notifyListener then reports all
     * matched ids as not met.
     */
    public abstract boolean isConstraintMet(T t);

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.mTracker = tracker;
    }

    /**
     * Replaces the matched ids, so an empty or all-unmatched collection leaves the tracker and
     * stops it if no listener remains.
     */
    public final void updateTrackedWorkSpecs(Collection collection) {
        this.mMatchingWorkSpecIds.clear();
        for (WorkSpec workSpec : (Collection<WorkSpec>) collection) {
            if (hasConstraint(workSpec)) {
                this.mMatchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (this.mMatchingWorkSpecIds.isEmpty()) {
            ConstraintTracker<T> tracker = this.mTracker;
            synchronized (tracker.lock) {
                // Stop tracking once the last listener is removed.
                if (tracker.listeners.remove(this) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking();
                }
            }
        } else {
            ConstraintTracker<T> tracker = this.mTracker;
            synchronized (tracker.lock) {
                if (tracker.listeners.add(this)) {
                    // The first listener reads the initial state and starts tracking.
                    if (tracker.listeners.size() == 1) {
                        tracker.currentState = tracker.readInitialState();
                        Logger.get().log(ConstraintTracker.TAG, String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.currentState));
                        tracker.startTracking();
                    }
                    // Runs only for a newly added controller, under the tracker lock, so it
                    // receives the current state at once.
                    onStateChanged(tracker.currentState);
                }
            }
        }
        // Reports again even if registration did not change, so new ids get the last known value.
        notifyListener(this.mListener, this.mCurrentValue);
    }

    @Override
    public final void onStateChanged(T t) {
        this.mCurrentValue = t;
        notifyListener(this.mListener, this.mCurrentValue);
    }

    public final void notifyListener(ConstraintListener constraintListener, T t) {
        // Sends nothing while no ids match or no listener is set; a set listener must be a
        // WorkConstraintsTracker.
        if (!this.mMatchingWorkSpecIds.isEmpty() && constraintListener != null) {
            if (t != null && !isConstraintMet(t)) {
                ArrayList arrayList = this.mMatchingWorkSpecIds;
                WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) constraintListener;
                synchronized (workConstraintsTracker.lock) {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        // Example: with ids [a, b], a non-null value that does not block, and only
                        // a passing areAllConstraintsMet, onAllConstraintsMet receives [a]; a null
                        // or blocking value sends [a, b] to onAllConstraintsNotMet instead.
                        if (workConstraintsTracker.areAllConstraintsMet(str)) {
                            Logger.get().log(WorkConstraintsTracker.TAG, String.format("Constraints met for %s", str));
                            arrayList2.add(str);
                        }
                    }
                    WorkConstraintsCallback callback = workConstraintsTracker.callback;
                    if (callback != null) {
                        callback.onAllConstraintsMet(arrayList2);
                    }
                }
                return;
            }
            ArrayList arrayList3 = this.mMatchingWorkSpecIds;
            WorkConstraintsTracker workConstraintsTracker2 = (WorkConstraintsTracker) constraintListener;
            synchronized (workConstraintsTracker2.lock) {
                WorkConstraintsCallback callback2 = workConstraintsTracker2.callback;
                if (callback2 != null) {
                    callback2.onAllConstraintsNotMet(arrayList3);
                }
            }
        }
    }
}
