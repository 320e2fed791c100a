/*
 * Passes each value the observer receives to a Function1 callback, along a route chosen by the
 * type given at construction. Type and callback are final, so one instance always takes the same
 * route. Types 1 to 3 and every other type hand both the callback and the value to static helpers
 * on fragment classes.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import im.vector.app.features.crypto.keysbackup.restore.KeysBackupRestoreFromKeyFragment;
import im.vector.app.features.home.room.list.RoomListFragment;
import im.vector.app.features.reactions.EmojiChooserFragment;
import im.vector.app.features.spaces.manage.SpaceAddRoomFragment;

/**
 * The type selects which route receives each changed value. Type 0 invokes the callback directly.
 */
public final class CallbackObserver implements Observer {

    public final int type;
    public final kotlin.jvm.functions.Function1 callback;

    public CallbackObserver(final kotlin.jvm.functions.Function1 callback, final int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                final kotlin.jvm.functions.Function1 callback = this.callback;
                // If the callback is null, this check fails before invoke is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 1:
                // Here the callback is passed through unchecked, and the helper decides how it is
                // applied.
                KeysBackupRestoreFromKeyFragment.invokeCallbackWithValue(this.callback, obj);
                return;
            case 2:
                RoomListFragment.invokeCallbackWithValueAlt(this.callback, obj);
                return;
            case 3:
                EmojiChooserFragment.invokeCallbackWithValue(this.callback, obj);
                return;
        }

        // Any type other than 0 to 3 reaches this line.
        SpaceAddRoomFragment.invokeCallbackWithValueAlt(this.callback, obj);
    }
}
