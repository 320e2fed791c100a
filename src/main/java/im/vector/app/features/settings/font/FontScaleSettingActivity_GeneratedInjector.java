package im.vector.app.features.settings.font;

/**
 * Implemented by its Hilt component: fills a FontScaleSettingActivity's injected fields.
 */
public interface FontScaleSettingActivity_GeneratedInjector {
  void injectFontScaleSettingActivity(FontScaleSettingActivity fontScaleSettingActivity);
}
