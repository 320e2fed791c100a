package im.vector.app.features.settings;

/**
 * Implemented by its Hilt component: fills a VectorSettingsLabsFragment's injected fields.
 */
public interface VectorSettingsLabsFragment_GeneratedInjector {
  void injectVectorSettingsLabsFragment(VectorSettingsLabsFragment vectorSettingsLabsFragment);
}
