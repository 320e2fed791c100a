package im.vector.app.features.settings.devices;

/**
 * Implemented by its Hilt component: fills a VectorSettingsDevicesFragment's injected fields.
 */
public interface VectorSettingsDevicesFragment_GeneratedInjector {
  void injectVectorSettingsDevicesFragment(VectorSettingsDevicesFragment vectorSettingsDevicesFragment);
}
