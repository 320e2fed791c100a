/*
 * Captures a fragment and an EventSharedAction.Cancel so a dialog click can pass the cancel
 * action, the dialog and the clicked button code to the timeline fragment's static
 * onCancelEventConfirmed handler.
 */
package im.vector.app.features.home.room.detail;

import android.content.DialogInterface;

import im.vector.app.core.platform.VectorBaseFragment;
import im.vector.app.features.home.room.detail.timeline.action.EventSharedAction;

// Forwards a dialog click to the fragment selected by kind.
public final class SharedActionDialogClickListener implements DialogInterface.OnClickListener {
    public final EventSharedAction.Cancel action;
    public final VectorBaseFragment fragment;
    public final int kind;

    public SharedActionDialogClickListener(VectorBaseFragment vectorBaseFragment, EventSharedAction.Cancel cancel, int kind) {
        this.kind = kind;
        this.fragment = vectorBaseFragment;
        this.action = cancel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 needs a BeeperTimelineFragment and any other kind a
        // NativeSMSRoomTimelineFragment, so a listener built with a fragment that disagrees with
        // its kind fails with ClassCastException only once the user clicks.
        switch (this.kind) {
            case 0:
                BeeperTimelineFragment.onCancelEventConfirmed((BeeperTimelineFragment) this.fragment, this.action, dialogInterface, i);
                return;
            default:
                NativeSMSRoomTimelineFragment.onCancelEventConfirmed((NativeSMSRoomTimelineFragment) this.fragment, this.action, dialogInterface, i);
                return;
        }
    }
}
