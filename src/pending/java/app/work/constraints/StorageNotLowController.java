/*
 * Controller for work specs that require storage not low, fed by the shared storage-not-low
 * tracker.
 */
package app.work.constraints;

import android.content.Context;

import app.threading2.TaskExecutor;

import model.WorkSpec;

import trackers.Trackers;

public final class StorageNotLowController extends ConstraintController<Boolean> {
    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).storageNotLowTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.storageNotLow;
    }

    @Override
    public final boolean isConstraintMet(Boolean bool) {
        // True when the tracked value is false, so the matched specs are reported as not met.
        return !bool.booleanValue();
    }
}
