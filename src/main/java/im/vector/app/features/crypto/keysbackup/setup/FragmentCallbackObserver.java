/*
 * Lets one Observer class serve several screens: the kind fixed at construction picks which static
 * handler receives the stored callback together with each changed value.
 */
package im.vector.app.features.crypto.keysbackup.setup;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import im.vector.app.features.reactions.EmojiReactionPickerActivity;
import im.vector.app.features.spaces.manage.SpaceAddRoomFragment;

// Forwards each observed value to the handler selected by kind.
public final class FragmentCallbackObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public FragmentCallbackObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // kind is final, so a given instance always routes to the same handler.
        switch (this.kind) {
            case 0:
                KeysBackupSetupStep1Fragment.handleObservedValue(this.callback, obj);
                return;
            case 1:
                EmojiReactionPickerActivity.handleObservedValue(this.callback, obj);
                return;
            // Any kind other than 0 or 1, negative values included, falls through to
            // SpaceAddRoomFragment, so an unexpected kind is never rejected.
            default:
                SpaceAddRoomFragment.handleObservedValue(this.callback, obj);
                return;
        }
    }
}
