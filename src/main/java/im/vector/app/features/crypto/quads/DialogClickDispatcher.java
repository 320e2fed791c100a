/*
 * Routes one dialog button press to one of five static handlers, chosen by an integer fixed at
 * construction. The two stored objects are cast to the types that handler expects and passed on
 * together with the dialog and the pressed button index.
 */
package im.vector.app.features.crypto.quads;

import android.content.DialogInterface;

import im.vector.app.features.home.room.detail.BeeperTimelineFragment;
import im.vector.app.features.home.room.detail.NativeSMSRoomTimelineFragment;
import im.vector.app.features.home.room.detail.RoomDetailAction;
import im.vector.app.features.home.room.list.RoomListFragment;
import im.vector.app.features.roomprofile.alias.RoomAliasFragment;

/**
 * Dialog click listener shared by several screens; the dispatch id selects which handler
 * receives the click together with its two arguments.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
  /**
   * Selects the handler. 0 goes to the secure storage activity, 1 and 2 to the two timeline
   * fragments, and 3 to leaving a room from the room list. Any other value, negative included,
   * goes to alias deletion.
   */
  public final int dispatchId;

  public final Object param1;

  public final Object param2;

  public DialogClickDispatcher(int dispatchId, Object param1, Object param2) {
    this.dispatchId = dispatchId;
    this.param1 = param1;
    this.param2 = param2;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // If param1 and param2 do not match the types for the chosen id, the casts throw
    // ClassCastException. For example, id 3 needs a RoomListFragment and a String.
    switch (this.dispatchId) {
      case 0: {
        SharedSecureStorageActivity.handleDialogClick((SharedSecureStorageViewEvent) this.param1, (SharedSecureStorageActivity) this.param2, dialogInterface, i);
        return;
      }
      case 1: {
        BeeperTimelineFragment.confirmRoomDetailAction((BeeperTimelineFragment) this.param1, (RoomDetailAction) this.param2, dialogInterface, i);
        return;
      }
      case 2: {
        NativeSMSRoomTimelineFragment.confirmRoomDetailAction((NativeSMSRoomTimelineFragment) this.param1, (RoomDetailAction) this.param2, dialogInterface, i);
        return;
      }
      case 3: {
        RoomListFragment.promptLeaveRoomConfirmed((RoomListFragment) this.param1, (String) this.param2, dialogInterface, i);
        return;
      }
    default: {
        RoomAliasFragment.confirmAliasDeletion((RoomAliasFragment) this.param1, (String) this.param2, dialogInterface, i);
      }
    }
  }
}
