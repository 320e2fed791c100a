package im.vector.app.features.settings.notifications;

/**
 * Implemented by its Hilt component: fills a VectorSettingsNotificationsTroubleshootFragment's injected fields.
 */
public interface VectorSettingsNotificationsTroubleshootFragment_GeneratedInjector {
  void injectVectorSettingsNotificationsTroubleshootFragment(VectorSettingsNotificationsTroubleshootFragment vectorSettingsNotificationsTroubleshootFragment);
}
