package im.vector.app.features.settings;

/**
 * Implemented by its Hilt component: fills a VectorSettingsGeneralFragment's injected fields.
 */
public interface VectorSettingsGeneralFragment_GeneratedInjector {
  void injectVectorSettingsGeneralFragment(VectorSettingsGeneralFragment vectorSettingsGeneralFragment);
}
