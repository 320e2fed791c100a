/*
 * Routes each changed value, together with the stored callback, to one of four static handlers.
 * The handler is chosen by the kind given at construction, so screens from several features can
 * share one Observer class.
 */
package im.vector.app.features.crypto.keysbackup.setup;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import im.vector.app.features.reactions.EmojiChooserFragment;
import im.vector.app.features.settings.notifications.VectorSettingsKeywordAndMentionsNotificationPreferenceFragment;
import im.vector.app.features.spaces.manage.SpaceAddRoomFragment;

// Forwards each observed value to the handler selected by kind.
public final class MultiTargetObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public MultiTargetObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // kind is final, so a given instance always sends its values to the same handler.
        switch (this.kind) {
            case 0:
                KeysBackupSetupStep3Fragment.handleObservedValue(this.callback, obj);
                return;
            case 1:
                EmojiChooserFragment.handleObservedValue(this.callback, obj);
                return;
            case 2:
                VectorSettingsKeywordAndMentionsNotificationPreferenceFragment.handleObservedValue(this.callback, obj);
                return;
            // Any kind outside 0 to 2 lands here. This branch calls dispatchObservedValue rather
            // than handleObservedValue on SpaceAddRoomFragment.
            default:
                SpaceAddRoomFragment.dispatchObservedValue(this.callback, obj);
                return;
        }
    }
}
