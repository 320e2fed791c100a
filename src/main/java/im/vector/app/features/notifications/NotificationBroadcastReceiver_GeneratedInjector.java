package im.vector.app.features.notifications;

/**
 * Entry point that takes the receiver whose members are to be filled.
 */
public interface NotificationBroadcastReceiver_GeneratedInjector {
  void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver notificationBroadcastReceiver);
}
