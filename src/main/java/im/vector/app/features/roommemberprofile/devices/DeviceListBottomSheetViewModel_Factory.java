/*
 * Builds DeviceListBottomSheetViewModel objects from two inputs. The caller passes the initial
 * state, and the Session comes from a stored Provider. get reads the Provider once on each call
 * and passes both values to newInstance, which calls the constructor. Nothing is cached, so each
 * call yields a new view model.
 */
package im.vector.app.features.roommemberprofile.devices;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class DeviceListBottomSheetViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public DeviceListBottomSheetViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static DeviceListBottomSheetViewModel_Factory create(Provider<Session> sessionProvider) {
    return new DeviceListBottomSheetViewModel_Factory(sessionProvider);
  }

  public static DeviceListBottomSheetViewModel newInstance(DeviceListViewState initialState,
                                                           Session session) {
    return new DeviceListBottomSheetViewModel(initialState, session);
  }

  public DeviceListBottomSheetViewModel get(DeviceListViewState initialState) {
    return newInstance(initialState, sessionProvider.get());
  }
}
