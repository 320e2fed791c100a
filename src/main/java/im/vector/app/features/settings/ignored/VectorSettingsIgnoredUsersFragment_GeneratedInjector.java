package im.vector.app.features.settings.ignored;

/**
 * Implemented by its Hilt component: fills a VectorSettingsIgnoredUsersFragment's injected fields.
 */
public interface VectorSettingsIgnoredUsersFragment_GeneratedInjector {
  void injectVectorSettingsIgnoredUsersFragment(VectorSettingsIgnoredUsersFragment vectorSettingsIgnoredUsersFragment);
}
