/*
 * Holds providers for SoftLogoutViewModel's four injected dependencies and builds a view model
 * once given its initial state, which the caller supplies. get() resolves each provider and passes
 * everything to newInstance(): the state first, then the session, the active-session holder, the
 * authentication service and the notification listener. It implements no factory interface itself.
 * SoftLogoutViewModel_Factory_Impl adapts it to SoftLogoutViewModel.Factory.
 */
package im.vector.app.features.signout.soft;

import org.gallarel.android.sdk.api.auth.AuthenticationService;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.notifications.v2.extras.NotificationEventDecryptionListener;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class SoftLogoutViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  /**
   * The name says authentication service, but the type is AuthenticationService. It is passed
   * as the authenticationService constructor argument.
   */
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<NotificationEventDecryptionListener> notificationEventDecryptionListenerProvider;

  /**
   * Only stores the providers. They are resolved on each get() call.
   */
  public SoftLogoutViewModel_Factory(Provider<Session> sessionProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<NotificationEventDecryptionListener> notificationEventDecryptionListenerProvider) {
    this.sessionProvider = sessionProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.notificationEventDecryptionListenerProvider = notificationEventDecryptionListenerProvider;
  }

  /**
   * Each call builds a new view model and calls get() on all four providers again. Two view models
   * therefore share a dependency only if its provider returns the same object. initialState is
   * passed through unchanged.
   */
  public SoftLogoutViewModel get(SoftLogoutViewState initialState) {
    return newInstance(initialState, sessionProvider.get(), activeSessionHolderProvider.get(), authenticationServiceProvider.get(), notificationEventDecryptionListenerProvider.get());
  }

  public static SoftLogoutViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<NotificationEventDecryptionListener> notificationEventDecryptionListenerProvider) {
    return new SoftLogoutViewModel_Factory(sessionProvider, activeSessionHolderProvider, authenticationServiceProvider, notificationEventDecryptionListenerProvider);
  }

  /**
   * The argument order must match the SoftLogoutViewModel constructor, which takes the state
   * first.
   */
  public static SoftLogoutViewModel newInstance(SoftLogoutViewState initialState, Session session,
      ActiveSessionHolder activeSessionHolder, AuthenticationService authenticationService,
      NotificationEventDecryptionListener notificationEventDecryptionListener) {
    return new SoftLogoutViewModel(initialState, session, activeSessionHolder, authenticationService, notificationEventDecryptionListener);
  }
}
