package im.vector.app.features.location.preview;

import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider;

import javax.inject.Provider;

/**
 * The delegate of {@link LocationPreviewViewModel_Factory_Impl}: builds the view model from the initial state and the
 * provider of its pin provider.
 */
public final class LocationPreviewViewModel_Factory {
  private final Provider<LocationPinProvider> locationPinProviderProvider;

  public LocationPreviewViewModel_Factory(Provider<LocationPinProvider> locationPinProviderProvider) {
    this.locationPinProviderProvider = locationPinProviderProvider;
  }

  public LocationPreviewViewModel get(LocationPreviewViewState initialState) {
    return new LocationPreviewViewModel(initialState, locationPinProviderProvider.get());
  }
}
