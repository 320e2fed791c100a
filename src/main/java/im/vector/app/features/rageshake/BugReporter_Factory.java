/*
 * Builds BugReporter objects from eleven Providers, one for each BugReporter constructor
 * parameter. The constructor only stores the Providers. Each get() call asks every Provider for a
 * value and hands the eleven values to newInstance, which calls the BugReporter constructor in the
 * same order. Whether a dependency is fresh or shared on each call is decided by its Provider, not
 * by this class. The static create builds the factory itself, and newInstance lets a caller build
 * a BugReporter directly from values it already holds.
 */
package im.vector.app.features.rageshake;

import android.content.Context;

import org.gallarel.android.sdk.api.Matrix;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.settings.VectorLocaleProvider;
import im.vector.app.features.settings.VectorPreferences;
import im.vector.app.features.settings.locale.SystemLocaleProvider;
import im.vector.app.features.version.VersionProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.BuildMeta;

import im.vector.app.core.platform.SdkIntProvider;

public final class BugReporter_Factory implements Factory<BugReporter> {
  /**
   * Each field keeps one Provider unresolved until get() needs its value.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<VersionProvider> versionProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<VectorFileLogger> vectorFileLoggerProvider;

  private final Provider<SystemLocaleProvider> systemLocaleProvider;

  /**
   * Provides the Matrix dependency, which is passed on under the name matrix.
   */
  private final Provider<Matrix> matrixProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<ProcessInfo> processInfoProvider;

  private final Provider<SdkIntProvider> sdkIntProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  public BugReporter_Factory(Provider<Context> contextProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<VersionProvider> versionProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<VectorFileLogger> vectorFileLoggerProvider,
      Provider<SystemLocaleProvider> systemLocaleProvider,
      Provider<Matrix> matrixProvider, Provider<BuildMeta> buildMetaProvider,
      Provider<ProcessInfo> processInfoProvider, Provider<SdkIntProvider> sdkIntProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider) {
    // The constructor stores the Providers without calling them, so no dependency is created while
    // the factory is being built.
    this.contextProvider = contextProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.versionProvider = versionProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.vectorFileLoggerProvider = vectorFileLoggerProvider;
    this.systemLocaleProvider = systemLocaleProvider;
    this.matrixProvider = matrixProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.processInfoProvider = processInfoProvider;
    this.sdkIntProvider = sdkIntProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
  }

  @Override
  public BugReporter get() {
    // The eleven dependencies are resolved left to right in declaration order, context first and
    // vectorLocaleProvider last; if any Provider throws, the exception propagates and no
    // BugReporter is built. Every call builds a new BugReporter.
    return newInstance(contextProvider.get(), activeSessionHolderProvider.get(), versionProvider.get(), vectorPreferencesProvider.get(), vectorFileLoggerProvider.get(), systemLocaleProvider.get(), matrixProvider.get(), buildMetaProvider.get(), processInfoProvider.get(), sdkIntProvider.get(), vectorLocaleProvider.get());
  }

  /**
   * Takes the same eleven Providers as the constructor and resolves none of them here.
   */
  public static BugReporter_Factory create(Provider<Context> contextProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<VersionProvider> versionProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<VectorFileLogger> vectorFileLoggerProvider,
      Provider<SystemLocaleProvider> systemLocaleProvider,
      Provider<Matrix> matrixProvider, Provider<BuildMeta> buildMetaProvider,
      Provider<ProcessInfo> processInfoProvider, Provider<SdkIntProvider> sdkIntProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider) {
    return new BugReporter_Factory(contextProvider, activeSessionHolderProvider, versionProvider, vectorPreferencesProvider, vectorFileLoggerProvider, systemLocaleProvider, matrixProvider, buildMetaProvider, processInfoProvider, sdkIntProvider, vectorLocaleProvider);
  }

  /**
   * Builds a BugReporter straight from ready values, bypassing the Providers; the arguments reach
   * the BugReporter constructor in the same positions, with matrix seventh and
   * vectorLocaleProvider last, which is the order get() also uses.
   */
  public static BugReporter newInstance(Context context,
      ActiveSessionHolder activeSessionHolder, VersionProvider versionProvider,
      VectorPreferences vectorPreferences, VectorFileLogger vectorFileLogger,
      SystemLocaleProvider systemLocaleProvider, Matrix matrix, BuildMeta buildMeta,
      ProcessInfo processInfo, SdkIntProvider sdkIntProvider,
      VectorLocaleProvider vectorLocaleProvider) {
    return new BugReporter(context, activeSessionHolder, versionProvider, vectorPreferences, vectorFileLogger, systemLocaleProvider, matrix, buildMeta, processInfo, sdkIntProvider, vectorLocaleProvider);
  }
}
