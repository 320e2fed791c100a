package im.vector.app.features.spaces;

/**
 * Implemented by its Hilt component: fills an InviteRoomSpaceChooserBottomSheet's injected fields.
 */
public interface InviteRoomSpaceChooserBottomSheet_GeneratedInjector {
  void injectInviteRoomSpaceChooserBottomSheet(InviteRoomSpaceChooserBottomSheet inviteRoomSpaceChooserBottomSheet);
}
