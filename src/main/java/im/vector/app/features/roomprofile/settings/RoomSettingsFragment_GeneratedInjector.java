package im.vector.app.features.roomprofile.settings;

/**
 * Implemented by its Hilt component: fills a RoomSettingsFragment's injected fields.
 */
public interface RoomSettingsFragment_GeneratedInjector {
  void injectRoomSettingsFragment(RoomSettingsFragment roomSettingsFragment);
}
