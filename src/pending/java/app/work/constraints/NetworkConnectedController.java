/*
 * Controller for work specs that need a connected network, reading states from the shared
 * network-state tracker.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import app.threading2.TaskExecutor;

import model.WorkSpec;

import trackers.Trackers;

import workconstraints.NetworkState;

public final class NetworkConnectedController extends ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstraintMet(NetworkState state) {
        boolean z = false;
        if (Build.VERSION.SDK_INT < 26) {
            return !state.connected;
        }
        if (state.connected && state.validated) {
            z = true;
        }
        return !z;
    }
}
