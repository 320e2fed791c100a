/*
 * Single dialog click listener that forwards a click to a static handler on one of four screens.
 * The screen is chosen by an integer kind, and the dialog and clicked position are passed through
 * unchanged.
 */
package im.vector.app.features;

import android.content.DialogInterface;

import im.vector.app.features.link.LinkHandlerActivity;
import im.vector.app.features.login.AbstractLoginFragment;
import im.vector.app.features.login.LoginSplashFragment;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {

    // Selects which screen's handler receives the click.
    public final int kind;
    /**
     * Must be an instance of the class that kind selects, or the cast in onClick throws.
     */
    public final Object target;

    public DialogClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                MainActivity.onDialogClick((MainActivity) this.target, dialogInterface, i);
                return;
            case 1:
                LinkHandlerActivity.onLinkDialogClick((LinkHandlerActivity) this.target, dialogInterface, i);
                return;
            case 2:
                AbstractLoginFragment.onLoginDialogClick((AbstractLoginFragment) this.target, dialogInterface, i);
                return;
            // Any kind other than 0, 1 or 2 lands here, negative values included.
            default:
                LoginSplashFragment.onSplashDialogClick((LoginSplashFragment) this.target, dialogInterface, i);
                return;
        }
    }
}
