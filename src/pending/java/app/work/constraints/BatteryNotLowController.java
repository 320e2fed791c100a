/*
 * Controller for work specs that require battery not low, fed by the shared battery-not-low
 * tracker.
 */
package app.work.constraints;

import android.content.Context;

import app.threading2.TaskExecutor;

import model.WorkSpec;

import trackers.Trackers;

public final class BatteryNotLowController extends ConstraintController<Boolean> {
    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).batteryNotLowTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.batteryNotLow;
    }

    @Override
    public final boolean isConstraintMet(Boolean bool) {
        // True when the tracked value is false, so the matched specs are reported as not met.
        return !bool.booleanValue();
    }
}
