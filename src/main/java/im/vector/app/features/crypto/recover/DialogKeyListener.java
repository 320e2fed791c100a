/*
 * Routes key events from a dialog to one of two static handlers, chosen by the kind value fixed
 * when the listener is built.
 */
package im.vector.app.features.crypto.recover;

import android.content.DialogInterface;
import android.view.KeyEvent;

import im.vector.app.features.roommemberprofile.powerlevel.EditPowerLevelDialogs;

public final class DialogKeyListener
        implements android.content.DialogInterface.OnKeyListener {

    public DialogKeyListener(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the chosen handler's result unchanged, which tells the dialog whether the key event
     * was consumed.
     */
    @Override
    public final boolean onKey(
            DialogInterface dialoginterface, int i,
            KeyEvent keyevent) {
        // 0 selects the KeepItSafeDialog handler, any other value the power level dialog handler
        switch (kind) {
            case 0:
                return KeepItSafeDialog.onDialogKey(dialoginterface, i, keyevent);

            default:
                return EditPowerLevelDialogs.onDialogKey(dialoginterface, i, keyevent);
        }
    }

    public final int kind;
}
