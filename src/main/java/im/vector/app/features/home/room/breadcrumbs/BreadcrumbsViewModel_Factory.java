/*
 * Holds the Session provider for building BreadcrumbsViewModel objects whose initial state is
 * known only at call time. get() takes that state from the caller and a new Session from the
 * provider, then passes both to newInstance(). It implements no Dagger interface itself.
 */
package im.vector.app.features.home.room.breadcrumbs;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class BreadcrumbsViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public BreadcrumbsViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public BreadcrumbsViewModel get(BreadcrumbsViewState initialState) {
    return newInstance(initialState, sessionProvider.get());
  }

  public static BreadcrumbsViewModel_Factory create(Provider<Session> sessionProvider) {
    return new BreadcrumbsViewModel_Factory(sessionProvider);
  }

  public static BreadcrumbsViewModel newInstance(BreadcrumbsViewState initialState,
      Session session) {
    return new BreadcrumbsViewModel(initialState, session);
  }
}
