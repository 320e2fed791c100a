package im.vector.app.features.location;

/**
 * Implemented by its Hilt component: fills a LocationSharingFragment's injected fields.
 */
public interface LocationSharingFragment_GeneratedInjector {
  void injectLocationSharingFragment(LocationSharingFragment locationSharingFragment);
}
