package im.vector.app.features.settings.notifications;

/**
 * Implemented by its Hilt component: fills a VectorSettingsNotificationPreferenceFragment's injected fields.
 */
public interface VectorSettingsNotificationPreferenceFragment_GeneratedInjector {
  void injectVectorSettingsNotificationPreferenceFragment(VectorSettingsNotificationPreferenceFragment vectorSettingsNotificationPreferenceFragment);
}
