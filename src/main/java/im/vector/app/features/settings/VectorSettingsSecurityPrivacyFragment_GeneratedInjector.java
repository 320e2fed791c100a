package im.vector.app.features.settings;

/**
 * Implemented by its Hilt component: fills a VectorSettingsSecurityPrivacyFragment's injected fields.
 */
public interface VectorSettingsSecurityPrivacyFragment_GeneratedInjector {
  void injectVectorSettingsSecurityPrivacyFragment(VectorSettingsSecurityPrivacyFragment vectorSettingsSecurityPrivacyFragment);
}
