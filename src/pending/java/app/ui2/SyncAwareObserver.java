/*
 * LiveData observer whose type picks how each changed value is handled. Types 1 to 3 pass the
 * callback and value to static helpers on three fragments, and type 0 invokes the callback
 * directly. Any other type treats target as a SyncThread and the value as a List.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import im.vector.app.features.crypto.keysbackup.restore.KeysBackupRestoreFromPassphraseFragment;
import im.vector.app.features.home.room.list.RoomListFragment;
import im.vector.app.features.spaces.manage.SpaceAddRoomFragment;

import java.util.List;

import org.gallarel.android.sdk.internal.session.sync.job.SyncThread;

public final class SyncAwareObserver implements Observer {

    public final int type;
    /**
     * For types 0 to 3 this is an kotlin.jvm.functions.Function1 callback; for any other type it is a SyncThread.
     */
    public final Object target;

    public SyncAwareObserver(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged(final Object obj) {
        switch (this.type) {
            case 1:
                KeysBackupRestoreFromPassphraseFragment.invokeCallbackWithValue((kotlin.jvm.functions.Function1) this.target, obj);
                return;
            case 2:
                RoomListFragment.invokeCallbackWithValue((kotlin.jvm.functions.Function1) this.target, obj);
                return;
            case 3:
                SpaceAddRoomFragment.invokeCallbackWithValue((kotlin.jvm.functions.Function1) this.target, obj);
                return;
        }

        // Type 0 is absent from the switch above, so it reaches this check and is the last
        // Function1 case before the SyncThread path.
        if (this.type == 0) {
            final kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(obj);
            return;
        }

        // An empty list lets the sync thread react when its state flag is set.
        final SyncThread syncThread = (SyncThread) this.target;
        // A value that is not a List throws ClassCastException. A non-empty list, or an empty one
        // while the flag is unset, leaves the sync thread untouched.
        final List list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(syncThread, "this$0");
        if (list.isEmpty()) {
            if (syncThread.stateObserver.isFlagSet()) {
                syncThread.onListEmptied();
            }
        }
    }
}
