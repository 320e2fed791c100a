/*
 * Lets one DialogInterface.OnClickListener type serve dialogs in several screens. Each instance
 * stores a target object and a case number. onClick casts the target to the class that case
 * selects and calls that class's static onDialogClick with the dialog and the clicked button
 * index.
 */
package im.vector.app.features.call;

import android.content.DialogInterface;

import im.vector.app.features.crypto.recover.BootstrapBottomSheet;
import im.vector.app.features.login.LoginActivity;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.widgets.WidgetFragment;
import im.vector.app.features.workers.signout.SignOutUiWorker;

// Forwards a dialog click to the handler selected by caseIndex.
public final class DialogClickRouter implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 4 select VectorCallActivity, BootstrapBottomSheet, LoginActivity, RageShake and
     * WidgetFragment, in that order. Any other value, negative ones included, falls through to
     * SignOutUiWorker.
     */
    public final int caseIndex;
    /**
     * Must be an instance of the class that caseIndex selects, or the cast in onClick throws
     * ClassCastException; for example, caseIndex 2 needs a LoginActivity.
     */
    public final Object target;

    public DialogClickRouter(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.caseIndex) {
            case 0:
                VectorCallActivity.onDialogClick((VectorCallActivity)this.target, dialogInterface, which);
                return;
            case 1:
                BootstrapBottomSheet.onDialogClick((BootstrapBottomSheet)this.target, dialogInterface, which);
                return;
            case 2:
                LoginActivity.onDialogClick((LoginActivity)this.target, dialogInterface, which);
                return;
            case 3:
                RageShake.onDialogClick((RageShake)this.target, dialogInterface, which);
                return;
            case 4:
                WidgetFragment.onDialogClick((WidgetFragment)this.target, dialogInterface, which);
                return;
            default:
                SignOutUiWorker.onDialogClick((SignOutUiWorker)this.target, dialogInterface, which);
                return;
        }
    }
}
