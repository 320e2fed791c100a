/*
 * Builds LiveLocationMapViewModel instances. The constructor stores a provider for each of the
 * three injected dependencies. get takes the initial state of the screen and asks each provider
 * for its dependency at the moment the view model is made.
 */
package im.vector.app.features.location.live.map;

import im.vector.app.features.location.live.StopLiveLocationShareUseCase;
import im.vector.app.features.location.live.tracking.LocationSharingServiceConnection;

import javax.inject.Provider;

/**
 * The delegate of {@link LiveLocationMapViewModel_Factory_Impl}: builds the view model from the initial state and the
 * providers of its other dependencies.
 */
public final class LiveLocationMapViewModel_Factory {
  /**
   * The class keeps providers rather than instances, so each get asks for its dependencies afresh.
   * Whether a provider returns a new object depends on the scope of its binding.
   */
  private final Provider<GetListOfUserLiveLocationUseCase> getListOfUserLiveLocationUseCaseProvider;

  private final Provider<LocationSharingServiceConnection> locationSharingServiceConnectionProvider;

  private final Provider<StopLiveLocationShareUseCase> stopLiveLocationShareUseCaseProvider;

  public LiveLocationMapViewModel_Factory(
      Provider<GetListOfUserLiveLocationUseCase> getListOfUserLiveLocationUseCaseProvider,
      Provider<LocationSharingServiceConnection> locationSharingServiceConnectionProvider,
      Provider<StopLiveLocationShareUseCase> stopLiveLocationShareUseCaseProvider) {
    this.getListOfUserLiveLocationUseCaseProvider = getListOfUserLiveLocationUseCaseProvider;
    this.locationSharingServiceConnectionProvider = locationSharingServiceConnectionProvider;
    this.stopLiveLocationShareUseCaseProvider = stopLiveLocationShareUseCaseProvider;
  }

  /**
   * The argument order must match the view model's constructor: the state first, then the list use
   * case, the service connection and the stop use case.
   */
  public LiveLocationMapViewModel get(LiveLocationMapViewState initialState) {
    return new LiveLocationMapViewModel(initialState, getListOfUserLiveLocationUseCaseProvider.get(), locationSharingServiceConnectionProvider.get(), stopLiveLocationShareUseCaseProvider.get());
  }
}
