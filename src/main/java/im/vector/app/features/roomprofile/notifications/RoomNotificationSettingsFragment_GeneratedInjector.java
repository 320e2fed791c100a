package im.vector.app.features.roomprofile.notifications;

/**
 * Implemented by its Hilt component: fills a RoomNotificationSettingsFragment's injected fields.
 */
public interface RoomNotificationSettingsFragment_GeneratedInjector {
  void injectRoomNotificationSettingsFragment(RoomNotificationSettingsFragment roomNotificationSettingsFragment);
}
