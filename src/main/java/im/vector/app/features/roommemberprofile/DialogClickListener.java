/*
 * Sends dialog button clicks to a static onDialogClick handler on one of two fragment types.
 * listenerType picks the type, and the handler receives the stored fragment, the string argument,
 * the dialog and the clicked button index.
 */
package im.vector.app.features.roommemberprofile;

import android.content.DialogInterface;

import im.vector.app.core.platform.VectorBaseFragment;
import im.vector.app.features.settings.ignored.VectorSettingsIgnoredUsersFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  // 0 routes to RoomMemberProfileFragment, any other value to VectorSettingsIgnoredUsersFragment.
  public final int listenerType;

  public final VectorBaseFragment fragment;

  public final String argument;

  public DialogClickListener(VectorBaseFragment fragment, String argument, int listenerType) {
    this.listenerType = listenerType;
    this.fragment = fragment;
    this.argument = argument;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (this.listenerType) {
      case 0:
        // The cast assumes the stored fragment matches listenerType. For example, type 0 paired
        // with a VectorSettingsIgnoredUsersFragment would throw ClassCastException here; the
        // default branch has the reverse requirement.
        RoomMemberProfileFragment.onDialogClick((RoomMemberProfileFragment) this.fragment, this.argument, dialogInterface, i);
        return;
      default:
        VectorSettingsIgnoredUsersFragment.onDialogClick((VectorSettingsIgnoredUsersFragment) this.fragment, this.argument, dialogInterface, i);
        return;
    }
  }
}
