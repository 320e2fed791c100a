/*
 * Builds VectorUncaughtExceptionHandler objects from four Providers: SharedPreferences,
 * BugReporter, VersionProvider and AppInfoProvider. get() resolves them in that order and passes
 * them to newInstance, which calls the handler's constructor, so each call yields a new handler.
 */
package im.vector.app.features.rageshake;

import android.content.SharedPreferences;

import im.vector.app.features.version.VersionProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.AppInfoProvider;

public final class VectorUncaughtExceptionHandler_Factory implements Factory<VectorUncaughtExceptionHandler> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<BugReporter> bugReporterProvider;

  private final Provider<VersionProvider> versionProvider;

  /**
   * Despite the field name, this Provider supplies an AppInfoProvider, which is passed on as the
   * constructor argument named versionCode.
   */
  private final Provider<AppInfoProvider> versionCodeProvider;

  public VectorUncaughtExceptionHandler_Factory(
      Provider<SharedPreferences> preferencesProvider, Provider<BugReporter> bugReporterProvider,
      Provider<VersionProvider> versionProvider, Provider<AppInfoProvider> versionCodeProvider) {
    this.preferencesProvider = preferencesProvider;
    this.bugReporterProvider = bugReporterProvider;
    this.versionProvider = versionProvider;
    this.versionCodeProvider = versionCodeProvider;
  }

  @Override
  public VectorUncaughtExceptionHandler get() {
    // If any of the four Providers throws, the exception propagates and no handler is built.
    return newInstance(preferencesProvider.get(), bugReporterProvider.get(), versionProvider.get(), versionCodeProvider.get());
  }

  public static VectorUncaughtExceptionHandler_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<BugReporter> bugReporterProvider,
      Provider<VersionProvider> versionProvider, Provider<AppInfoProvider> versionCodeProvider) {
    return new VectorUncaughtExceptionHandler_Factory(preferencesProvider, bugReporterProvider, versionProvider, versionCodeProvider);
  }

  /**
   * Lets a caller that already holds the four values build a handler without any Providers.
   */
  public static VectorUncaughtExceptionHandler newInstance(SharedPreferences preferences,
      BugReporter bugReporter, VersionProvider versionProvider, AppInfoProvider versionCode) {
    return new VectorUncaughtExceptionHandler(preferences, bugReporter, versionProvider, versionCode);
  }
}
