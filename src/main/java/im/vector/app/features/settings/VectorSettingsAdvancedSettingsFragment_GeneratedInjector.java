package im.vector.app.features.settings;

/**
 * Implemented by its Hilt component: fills a VectorSettingsAdvancedSettingsFragment's injected fields.
 */
public interface VectorSettingsAdvancedSettingsFragment_GeneratedInjector {
  void injectVectorSettingsAdvancedSettingsFragment(VectorSettingsAdvancedSettingsFragment vectorSettingsAdvancedSettingsFragment);
}
