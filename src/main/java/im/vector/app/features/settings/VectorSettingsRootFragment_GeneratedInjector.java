package im.vector.app.features.settings;

/**
 * Implemented by its Hilt component: fills a VectorSettingsRootFragment's injected fields.
 */
public interface VectorSettingsRootFragment_GeneratedInjector {
  void injectVectorSettingsRootFragment(VectorSettingsRootFragment vectorSettingsRootFragment);
}
