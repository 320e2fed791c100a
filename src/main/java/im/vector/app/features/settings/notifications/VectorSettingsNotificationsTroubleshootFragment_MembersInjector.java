/*
 * Fills the three fields of a VectorSettingsNotificationsTroubleshootFragment: the bug reporter,
 * the troubleshoot test manager factory and the notification action ids. injectMembers calls get
 * on each stored provider in turn and hands the value to a static setter that assigns the field
 * directly.
 */
package im.vector.app.features.settings.notifications;

import dagger.MembersInjector;

import im.vector.app.features.notifications.NotificationActionIds;
import im.vector.app.features.push.NotificationTroubleshootTestManagerFactory;
import im.vector.app.features.rageshake.BugReporter;

import javax.inject.Provider;

public final class VectorSettingsNotificationsTroubleshootFragment_MembersInjector implements MembersInjector<VectorSettingsNotificationsTroubleshootFragment> {
  /**
   * Providers are kept unresolved; each get happens inside injectMembers, once per call.
   */
  private final Provider<BugReporter> bugReporterProvider;

  private final Provider<NotificationTroubleshootTestManagerFactory> testManagerFactoryProvider;

  private final Provider<NotificationActionIds> actionIdsProvider;

  public VectorSettingsNotificationsTroubleshootFragment_MembersInjector(
      Provider<BugReporter> bugReporterProvider,
      Provider<NotificationTroubleshootTestManagerFactory> testManagerFactoryProvider,
      Provider<NotificationActionIds> actionIdsProvider) {
    // No null checks here, so a null provider surfaces only when injectMembers runs.
    this.bugReporterProvider = bugReporterProvider;
    this.testManagerFactoryProvider = testManagerFactoryProvider;
    this.actionIdsProvider = actionIdsProvider;
  }

  public static MembersInjector<VectorSettingsNotificationsTroubleshootFragment> create(
      Provider<BugReporter> bugReporterProvider,
      Provider<NotificationTroubleshootTestManagerFactory> testManagerFactoryProvider,
      Provider<NotificationActionIds> actionIdsProvider) {
    return new VectorSettingsNotificationsTroubleshootFragment_MembersInjector(bugReporterProvider, testManagerFactoryProvider, actionIdsProvider);
  }

  @Override
  public void injectMembers(VectorSettingsNotificationsTroubleshootFragment instance) {
    // If one get throws, the earlier fields are already set and the later ones keep their old
    // values.
    injectBugReporter(instance, bugReporterProvider.get());
    injectTestManagerFactory(instance, testManagerFactoryProvider.get());
    injectActionIds(instance, actionIdsProvider.get());
  }

  public static void injectActionIds(VectorSettingsNotificationsTroubleshootFragment instance,
      NotificationActionIds actionIds) {
    // Plain assignment that replaces any previous value, so repeated injection keeps the last one.
    instance.actionIds = actionIds;
  }

  public static void injectBugReporter(VectorSettingsNotificationsTroubleshootFragment instance,
      BugReporter bugReporter) {
    instance.bugReporter = bugReporter;
  }

  public static void injectTestManagerFactory(
      VectorSettingsNotificationsTroubleshootFragment instance,
      NotificationTroubleshootTestManagerFactory testManagerFactory) {
    instance.testManagerFactory = testManagerFactory;
  }
}
