/*
 * Holds a fragment, a value and a kind code, and on a dialog click hands all of them, with the
 * dialog and the clicked button or item code, to one static handler. The kind picks both the
 * handler and the casts applied to fragment and value.
 */
package im.vector.app.features.home.room.detail;

import android.content.DialogInterface;

import im.vector.app.core.platform.VectorBaseFragment;
import im.vector.app.features.roomprofile.members.RoomMemberListFragment;

// Forwards a dialog click to the fragment selected by kind.
public final class FragmentActionDialogClickListener implements DialogInterface.OnClickListener {
    public final VectorBaseFragment fragment;
    public final int kind;
    public final Object value;

    public FragmentActionDialogClickListener(VectorBaseFragment vectorBaseFragment, Object value, int kind) {
        this.kind = kind;
        this.fragment = vectorBaseFragment;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kinds 0 and 1 expect a RoomDetailAction value; any other kind, such as 2 or -1, reaches
        // the member-list branch and expects a String, and a mismatched fragment or value type
        // throws ClassCastException here.
        switch (this.kind) {
            case 0:
                BeeperTimelineFragment.onActionDialogClicked((BeeperTimelineFragment) this.fragment, (RoomDetailAction) this.value, dialogInterface, i);
                return;
            case 1:
                NativeSMSRoomTimelineFragment.onActionDialogClicked((NativeSMSRoomTimelineFragment) this.fragment, (RoomDetailAction) this.value, dialogInterface, i);
                return;
            default:
                RoomMemberListFragment.onMemberDialogClicked((RoomMemberListFragment) this.fragment, (String) this.value, dialogInterface, i);
                return;
        }
    }
}
