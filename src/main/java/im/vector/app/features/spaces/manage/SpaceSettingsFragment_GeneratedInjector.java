package im.vector.app.features.spaces.manage;

/**
 * Implemented by its Hilt component: fills a SpaceSettingsFragment's injected fields.
 */
public interface SpaceSettingsFragment_GeneratedInjector {
  void injectSpaceSettingsFragment(SpaceSettingsFragment spaceSettingsFragment);
}
