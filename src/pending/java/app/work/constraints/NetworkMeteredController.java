/*
 * Controller for work specs whose required network type is METERED, using the shared network-state
 * tracker; TAG labels its log output.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import app.threading2.TaskExecutor;

import logging.Logger;

import model.WorkSpec;

import trackers.Trackers;

import workconstraints.NetworkState;

public final class NetworkMeteredController extends ConstraintController<NetworkState> {
    public static final String TAG = Logger.tag("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConstraintMet(NetworkState state) {
        boolean z = false;
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().log(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !state.connected;
        }
        if (state.connected && state.metered) {
            z = true;
        }
        return !z;
    }
}
