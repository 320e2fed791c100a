package im.vector.app.features.roommemberprofile.devices;

/**
 * Implemented by the fragment component: fills a DeviceListFragment's injected fields.
 */
public interface DeviceListFragment_GeneratedInjector {
  void injectDeviceListFragment(DeviceListFragment deviceListFragment);
}
