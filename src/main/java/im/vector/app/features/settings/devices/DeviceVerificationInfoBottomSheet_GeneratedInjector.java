package im.vector.app.features.settings.devices;

/**
 * Implemented by the fragment component: fills a DeviceVerificationInfoBottomSheet's injected fields.
 */
public interface DeviceVerificationInfoBottomSheet_GeneratedInjector {
  void injectDeviceVerificationInfoBottomSheet(DeviceVerificationInfoBottomSheet deviceVerificationInfoBottomSheet);
}
