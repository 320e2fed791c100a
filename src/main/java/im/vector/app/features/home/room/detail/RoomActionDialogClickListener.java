/*
 * Captures a fragment and a RoomDetailAction so that a dialog click can later hand both, with the
 * dialog and the clicked button or item code, to a static handler on the matching timeline
 * fragment.
 */
package im.vector.app.features.home.room.detail;

import android.content.DialogInterface;

import im.vector.app.core.platform.VectorBaseFragment;

// Forwards a dialog click to the fragment selected by kind.
public final class RoomActionDialogClickListener implements DialogInterface.OnClickListener {
    public final RoomDetailAction action;
    public final VectorBaseFragment fragment;
    public final int kind;

    public RoomActionDialogClickListener(VectorBaseFragment vectorBaseFragment, RoomDetailAction roomDetailAction, int kind) {
        this.kind = kind;
        this.fragment = vectorBaseFragment;
        this.action = roomDetailAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only kind 0 goes to BeeperTimelineFragment; any other value selects
        // NativeSMSRoomTimelineFragment, and the cast throws ClassCastException if the stored
        // fragment is the other type.
        switch (this.kind) {
            case 0:
                BeeperTimelineFragment.onRoomActionConfirmed((BeeperTimelineFragment) this.fragment, this.action, dialogInterface, i);
                return;
            default:
                NativeSMSRoomTimelineFragment.onRoomActionConfirmed((NativeSMSRoomTimelineFragment) this.fragment, this.action, dialogInterface, i);
                return;
        }
    }
}
