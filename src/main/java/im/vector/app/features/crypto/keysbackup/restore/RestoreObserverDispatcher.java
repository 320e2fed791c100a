/*
 * Adapts one Kotlin function to a LiveData Observer and passes each changed value to it along a
 * path picked by kind. Kinds 0 and 1 delegate to static helpers on the restore and setup
 * activities, and any other value invokes the function directly.
 */
package im.vector.app.features.crypto.keysbackup.restore;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupActivity;


public final class RestoreObserverDispatcher implements Observer {
    public final int kind;
    public final Function1 callback;

    public RestoreObserverDispatcher(Function1 clickListener, int kind) {
        this.kind = kind;
        this.callback = clickListener;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                KeysBackupRestoreActivity.invokeObserver(this.callback, obj);
                return;
            case 1:
                KeysBackupSetupActivity.invokeObserver(this.callback, obj);
                return;
            default:
                Function1 clickListener = this.callback;
                // The direct path throws if the stored callback is null before invoking it, rather
                // than failing later inside the call.
                Intrinsics.checkNotNullParameter(clickListener, "$tmp0");
                clickListener.invoke(obj);
                return;
        }
    }
}
