package im.vector.app.features.settings.font;

/**
 * Implemented by its Hilt component: fills a FontScaleSettingFragment's injected fields.
 */
public interface FontScaleSettingFragment_GeneratedInjector {
  void injectFontScaleSettingFragment(FontScaleSettingFragment fontScaleSettingFragment);
}
