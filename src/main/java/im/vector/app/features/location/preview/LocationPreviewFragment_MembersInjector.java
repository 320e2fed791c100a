/*
 * Sets the URL map provider and the location pin provider on a LocationPreviewFragment.
 * injectMembers gets one value from each of the two providers and passes it to the static setter
 * of the same name, which assigns the fragment field directly.
 */
package im.vector.app.features.location.preview;

import dagger.MembersInjector;

import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider;
import im.vector.app.features.location.UrlMapProvider;

import javax.inject.Provider;

public final class LocationPreviewFragment_MembersInjector implements MembersInjector<LocationPreviewFragment> {
  private final Provider<UrlMapProvider> urlMapProvider;

  private final Provider<LocationPinProvider> locationPinProvider;

  public LocationPreviewFragment_MembersInjector(Provider<UrlMapProvider> urlMapProvider,
      Provider<LocationPinProvider> locationPinProvider) {
    this.urlMapProvider = urlMapProvider;
    this.locationPinProvider = locationPinProvider;
  }

  @Override
  public void injectMembers(LocationPreviewFragment instance) {
    // The map provider is set before the pin provider; neither value is checked for null.
    injectUrlMapProvider(instance, urlMapProvider.get());
    injectLocationPinProvider(instance, locationPinProvider.get());
  }

  public static MembersInjector<LocationPreviewFragment> create(
      Provider<UrlMapProvider> urlMapProvider, Provider<LocationPinProvider> locationPinProvider) {
    return new LocationPreviewFragment_MembersInjector(urlMapProvider, locationPinProvider);
  }

  /**
   * Both setters assign package-visible fields and can be called on their own to replace one
   * dependency without going through the providers.
   */
  public static void injectUrlMapProvider(LocationPreviewFragment instance,
      UrlMapProvider urlMapProvider) {
    instance.urlMapProvider = urlMapProvider;
  }

  public static void injectLocationPinProvider(LocationPreviewFragment instance,
      LocationPinProvider locationPinProvider) {
    instance.locationPinProvider = locationPinProvider;
  }
}
