package im.vector.app.features.location;

/**
 * Implemented by its Hilt component: fills a LocationSharingActivity's injected fields.
 */
public interface LocationSharingActivity_GeneratedInjector {
  void injectLocationSharingActivity(LocationSharingActivity locationSharingActivity);
}
