/*
 * Creates VersionProvider objects from an AppInfoProvider and a BuildMeta, each drawn from its own
 * injected provider. The static create and newInstance let callers build either the factory itself
 * or a VersionProvider directly from ready objects.
 */
package im.vector.app.features.version;

import dagger.internal.Factory;

import javax.inject.Provider;

import im.vector.app.core.resources.AppInfoProvider;
import im.vector.app.core.resources.BuildMeta;

public final class VersionProvider_Factory implements Factory<VersionProvider> {
  /**
   * Supplies the AppInfoProvider that newInstance receives under the parameter name versionCode.
   */
  private final Provider<AppInfoProvider> versionCodeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  public VersionProvider_Factory(Provider<AppInfoProvider> versionCodeProvider,
      Provider<BuildMeta> buildMetaProvider) {
    this.versionCodeProvider = versionCodeProvider;
    this.buildMetaProvider = buildMetaProvider;
  }

  /**
   * Both providers are queried on each get. Whether callers share a AppInfoProvider or BuildMeta
   * depends on how those providers are bound.
   */
  @Override
  public VersionProvider get() {
    return newInstance(versionCodeProvider.get(), buildMetaProvider.get());
  }

  public static VersionProvider_Factory create(Provider<AppInfoProvider> versionCodeProvider,
      Provider<BuildMeta> buildMetaProvider) {
    return new VersionProvider_Factory(versionCodeProvider, buildMetaProvider);
  }

  /**
   * Skips the stored providers entirely and builds the VersionProvider from the two objects given.
   */
  public static VersionProvider newInstance(AppInfoProvider versionCode, BuildMeta buildMeta) {
    return new VersionProvider(versionCode, buildMeta);
  }
}
