/*
 * Controller for work specs that need an unmetered network, reading the shared network-state
 * tracker.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import app.threading2.TaskExecutor;

import model.WorkSpec;

import trackers.Trackers;

import workconstraints.NetworkState;

public final class NetworkUnmeteredController extends ConstraintController<NetworkState> {
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        NetworkType networkType = workSpec.constraints.requiredNetworkType;
        // TEMPORARILY_UNMETERED counts only from API 30; below that such specs are not matched by
        // this controller.
        if (networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isConstraintMet(NetworkState state) {
        boolean z = false;
        if (!state.connected || state.metered) {
            z = true;
        }
        return z;
    }
}
