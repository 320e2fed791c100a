/*
 * Sets the bugReporter field on a BeeperVerificationTroubleshootViewModel. injectMembers fetches a
 * BugReporter from the provider on each call and passes it to the static injectBugReporter. The
 * view model factory also calls injectBugReporter directly, right after construction.
 */
package im.vector.app.features.crypto.verification.conclusion;

import dagger.MembersInjector;

import im.vector.app.features.rageshake.BugReporter;

import javax.inject.Provider;

public final class BeeperVerificationTroubleshootViewModel_MembersInjector implements MembersInjector<BeeperVerificationTroubleshootViewModel> {
  private final Provider<BugReporter> bugReporterProvider;

  public BeeperVerificationTroubleshootViewModel_MembersInjector(
      Provider<BugReporter> bugReporterProvider) {
    this.bugReporterProvider = bugReporterProvider;
  }

  public static MembersInjector<BeeperVerificationTroubleshootViewModel> create(
      Provider<BugReporter> bugReporterProvider) {
    return new BeeperVerificationTroubleshootViewModel_MembersInjector(bugReporterProvider);
  }

  @Override
  public void injectMembers(BeeperVerificationTroubleshootViewModel instance) {
    injectBugReporter(instance, bugReporterProvider.get());
  }

  public static void injectBugReporter(BeeperVerificationTroubleshootViewModel instance,
      BugReporter bugReporter) {
    // This is a direct field write, so bugReporter must stay visible to this package.
    instance.bugReporter = bugReporter;
  }
}
