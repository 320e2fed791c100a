/*
 * Builds ViewEditHistoryViewModel objects from an initial state given at call time and a session.
 * get pairs the ViewEditHistoryViewState it receives with a session taken from the provider on
 * that same call, and newInstance passes both to the view model constructor.
 */
package im.vector.app.features.home.room.detail.timeline.edithistory;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class ViewEditHistoryViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public ViewEditHistoryViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static ViewEditHistoryViewModel_Factory create(Provider<Session> sessionProvider) {
    return new ViewEditHistoryViewModel_Factory(sessionProvider);
  }

  public static ViewEditHistoryViewModel newInstance(ViewEditHistoryViewState initialState,
      Session session) {
    return new ViewEditHistoryViewModel(initialState, session);
  }

  public ViewEditHistoryViewModel get(ViewEditHistoryViewState initialState) {
    return newInstance(initialState, sessionProvider.get());
  }
}
