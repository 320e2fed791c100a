package im.vector.app.features.location.live.tracking;

/**
 * Implemented by its Hilt component: fills a LocationSharingAndroidService's injected fields.
 */
public interface LocationSharingAndroidService_GeneratedInjector {
  void injectLocationSharingAndroidService(LocationSharingAndroidService locationSharingAndroidService);
}
