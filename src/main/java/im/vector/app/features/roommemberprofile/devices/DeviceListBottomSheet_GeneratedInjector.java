package im.vector.app.features.roommemberprofile.devices;

/**
 * Implemented by the fragment component: fills a DeviceListBottomSheet's injected fields.
 */
public interface DeviceListBottomSheet_GeneratedInjector {
  void injectDeviceListBottomSheet(DeviceListBottomSheet deviceListBottomSheet);
}
