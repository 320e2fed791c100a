/*
 * Routes the keyboard action from a text field to one of two fragments' static handlers, picked by
 * the integer kind fixed at construction, so one listener class serves both screens.
 */
package im.vector.app.features.crypto.keysbackup.restore;

import android.view.KeyEvent;
import android.widget.TextView;

import im.vector.app.core.platform.VectorBaseFragment;
import im.vector.app.features.login.LoginFragment;

public final class RestoreEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final VectorBaseFragment fragment;

    public RestoreEditorActionListener(VectorBaseFragment vectorBaseFragment, int kind) {
        this.kind = kind;
        this.fragment = vectorBaseFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Kind 0 casts the fragment to KeysBackupRestoreFromKeyFragment and any other value casts
        // it to LoginFragment, so a kind paired with the wrong fragment fails with
        // ClassCastException on the first action; the handler's boolean tells the TextView whether
        // the action was consumed.
        switch (this.kind) {
            case 0:
                return KeysBackupRestoreFromKeyFragment.handleEditorAction((KeysBackupRestoreFromKeyFragment) this.fragment, textView, actionId, keyEvent);
            default:
                return LoginFragment.handleEditorAction((LoginFragment) this.fragment, textView, actionId, keyEvent);
        }
    }
}
