package im.vector.app.features.settings;

/**
 * Implemented by its Hilt component: fills a VectorSettingsPreferencesFragment's injected fields.
 */
public interface VectorSettingsPreferencesFragment_GeneratedInjector {
  void injectVectorSettingsPreferencesFragment(VectorSettingsPreferencesFragment vectorSettingsPreferencesFragment);
}
