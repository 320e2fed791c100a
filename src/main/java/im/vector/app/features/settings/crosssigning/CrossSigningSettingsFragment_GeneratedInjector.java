package im.vector.app.features.settings.crosssigning;

/**
 * Implemented by its Hilt component: fills a CrossSigningSettingsFragment's injected fields.
 */
public interface CrossSigningSettingsFragment_GeneratedInjector {
  void injectCrossSigningSettingsFragment(CrossSigningSettingsFragment crossSigningSettingsFragment);
}
