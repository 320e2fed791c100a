/*
 * Passes each changed value and the stored callback to forwardObservedValue on one of two screens,
 * picked by kind.
 */
package im.vector.app.features.crypto.keysbackup.setup;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import im.vector.app.features.spaces.manage.SpaceAddRoomFragment;

// Forwards each observed value to the handler selected by kind.
public final class SpaceRoomObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public SpaceRoomObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                KeysBackupSetupStep2Fragment.forwardObservedValue(this.callback, obj);
                return;
            // Every kind except 0, negative values included, goes to SpaceAddRoomFragment.
            default:
                SpaceAddRoomFragment.forwardObservedValue(this.callback, obj);
                return;
        }
    }
}
