/*
 * Routes a dialog button click to one of four static handlers on different screens, chosen by the
 * integer kind fixed at construction. Target and argument are cast to the types that handler
 * expects. Kind 0 goes to the conference activity, 1 to the timeline fragment, 2 to the alias
 * fragment, and any other value to the account data fragment.
 */
package im.vector.app.features.call.conference;

import android.content.DialogInterface;

import im.vector.app.features.home.room.detail.BeeperTimelineFragment;
import im.vector.app.features.roomprofile.alias.RoomAliasFragment;
import im.vector.app.features.settings.devtools.AccountDataFragment;

import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent;

// Shared dialog click listener; kind selects which screen handles the click.
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DialogClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The casts are unchecked, so pairing a kind with a target or argument of another type
        // throws ClassCastException when the button is clicked, not when the listener is built.
        switch (kind) {
            case 0:
                VectorJitsiActivity.onCallHangUp((VectorJitsiActivity) target,
                        (JitsiCallViewEvents.ConfirmSwitchingConference) argument, dialogInterface, i);
                return;
            case 1:
                BeeperTimelineFragment.onConfirmDialogClick((BeeperTimelineFragment) target, (String) argument,
                        dialogInterface, i);
                return;
            case 2:
                RoomAliasFragment.onAliasDialogClick((RoomAliasFragment) target, (String) argument, dialogInterface, i);
                return;
            // Every kind other than 0, 1 and 2, including negative values, lands here.
            default:
                AccountDataFragment.onAccountDataDialogClick((AccountDataFragment) target,
                        (UserAccountDataEvent) argument, dialogInterface, i);
                return;
        }
    }
}
