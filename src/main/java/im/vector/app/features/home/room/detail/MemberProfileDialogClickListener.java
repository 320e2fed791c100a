/*
 * Stores two untyped objects with a kind code and, when the dialog is clicked, casts them to the
 * types the chosen static handler takes and passes them on with the dialog and the clicked button
 * or item code.
 */
package im.vector.app.features.home.room.detail;

import android.content.DialogInterface;

import im.vector.app.features.command.ParsedCommand;
import im.vector.app.features.roommemberprofile.RoomMemberProfileFragment;
import im.vector.app.features.roommemberprofile.RoomMemberProfileViewEvents;

// Forwards a dialog click to the handler selected by kind.
public final class MemberProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final Object extra;
    public final int kind;
    public final Object target;

    public MemberProfileDialogClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The roles of target and extra swap by kind: for 0 target is the BeeperTimelineFragment
        // and extra the ParsedCommand.UnignoreUser, while any other kind needs a StartVerification
        // in target and a RoomMemberProfileFragment in extra.
        switch (this.kind) {
            case 0:
                BeeperTimelineFragment.onUnignoreUserConfirmed((BeeperTimelineFragment) this.target, (ParsedCommand.UnignoreUser) this.extra, dialogInterface, i);
                return;
            default:
                RoomMemberProfileFragment.onStartVerificationConfirmed((RoomMemberProfileViewEvents.StartVerification) this.target, (RoomMemberProfileFragment) this.extra, dialogInterface, i);
                return;
        }
    }
}
