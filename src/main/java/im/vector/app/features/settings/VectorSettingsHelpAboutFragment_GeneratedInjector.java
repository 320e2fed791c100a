package im.vector.app.features.settings;

/**
 * Implemented by its Hilt component: fills a VectorSettingsHelpAboutFragment's injected fields.
 */
public interface VectorSettingsHelpAboutFragment_GeneratedInjector {
  void injectVectorSettingsHelpAboutFragment(VectorSettingsHelpAboutFragment vectorSettingsHelpAboutFragment);
}
