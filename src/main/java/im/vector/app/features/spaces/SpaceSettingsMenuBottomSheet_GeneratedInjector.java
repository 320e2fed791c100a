package im.vector.app.features.spaces;

/**
 * Implemented by its Hilt component: fills a SpaceSettingsMenuBottomSheet's injected fields.
 */
public interface SpaceSettingsMenuBottomSheet_GeneratedInjector {
  void injectSpaceSettingsMenuBottomSheet(SpaceSettingsMenuBottomSheet spaceSettingsMenuBottomSheet);
}
