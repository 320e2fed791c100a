/*
 * Controller for work specs that require charging, fed by the shared battery-charging tracker for
 * the context.
 */
package app.work.constraints;

import android.content.Context;

import app.threading2.TaskExecutor;

import model.WorkSpec;

import trackers.Trackers;

public final class BatteryChargingController extends ConstraintController<Boolean> {
    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).batteryChargingTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.charging;
    }

    @Override
    public final boolean isConstraintMet(Boolean bool) {
        // True when the tracked value is false, so the matched specs are reported as not met.
        return !bool.booleanValue();
    }
}
