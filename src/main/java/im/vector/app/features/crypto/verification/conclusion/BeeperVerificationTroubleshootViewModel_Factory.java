/*
 * Builds BeeperVerificationTroubleshootViewModel instances from an initial view state that the
 * caller supplies plus injected dependencies. The Session goes to the constructor, and the
 * BugReporter is set afterwards through the members injector. A view model is therefore complete
 * only after get has run both steps. Each get call asks both providers again rather than caching
 * their results.
 */
package im.vector.app.features.crypto.verification.conclusion;

import im.vector.app.features.rageshake.BugReporter;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class BeeperVerificationTroubleshootViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<BugReporter> bugReporterProvider;

  public BeeperVerificationTroubleshootViewModel_Factory(Provider<Session> sessionProvider,
      Provider<BugReporter> bugReporterProvider) {
    this.sessionProvider = sessionProvider;
    this.bugReporterProvider = bugReporterProvider;
  }

  public static BeeperVerificationTroubleshootViewModel_Factory create(
      Provider<Session> sessionProvider, Provider<BugReporter> bugReporterProvider) {
    return new BeeperVerificationTroubleshootViewModel_Factory(sessionProvider, bugReporterProvider);
  }

  public static BeeperVerificationTroubleshootViewModel newInstance(
      BeeperVerificationTroubleshootViewState initialState, Session session) {
    return new BeeperVerificationTroubleshootViewModel(initialState, session);
  }

  public BeeperVerificationTroubleshootViewModel get(
      BeeperVerificationTroubleshootViewState initialState) {
    BeeperVerificationTroubleshootViewModel instance = newInstance(initialState, sessionProvider.get());
    // This runs after construction, so code in the view model's constructor or init cannot use
    // bugReporter yet.
    BeeperVerificationTroubleshootViewModel_MembersInjector.injectBugReporter(instance, bugReporterProvider.get());
    return instance;
  }
}
