package im.vector.app.features.roommemberprofile.devices;

/**
 * Implemented by the fragment component: fills a DeviceTrustInfoActionFragment's injected fields.
 */
public interface DeviceTrustInfoActionFragment_GeneratedInjector {
  void injectDeviceTrustInfoActionFragment(DeviceTrustInfoActionFragment deviceTrustInfoActionFragment);
}
