package im.vector.app.features.spaces.invite;

/**
 * Implemented by its Hilt component: fills a SpaceInviteBottomSheet's injected fields.
 */
public interface SpaceInviteBottomSheet_GeneratedInjector {
  void injectSpaceInviteBottomSheet(SpaceInviteBottomSheet spaceInviteBottomSheet);
}
