/*
 * Fills the two injected fields of VectorSettingsHelpAboutFragment, a version source and build
 * metadata. injectMembers reads each provider once and passes the values to static helpers that
 * each set one field.
 */
package im.vector.app.features.settings;

import dagger.MembersInjector;

import im.vector.app.features.version.VersionProvider;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

public final class VectorSettingsHelpAboutFragment_MembersInjector implements MembersInjector<VectorSettingsHelpAboutFragment> {
  private final Provider<VersionProvider> versionProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  public VectorSettingsHelpAboutFragment_MembersInjector(Provider<VersionProvider> versionProvider,
      Provider<BuildMeta> buildMetaProvider) {
    this.versionProvider = versionProvider;
    this.buildMetaProvider = buildMetaProvider;
  }

  public static MembersInjector<VectorSettingsHelpAboutFragment> create(
      Provider<VersionProvider> versionProvider, Provider<BuildMeta> buildMetaProvider) {
    return new VectorSettingsHelpAboutFragment_MembersInjector(versionProvider, buildMetaProvider);
  }

  @Override
  public void injectMembers(VectorSettingsHelpAboutFragment instance) {
    // The version source is set before the build metadata; a repeat call reads both providers
    // again.
    injectVersionProvider(instance, versionProvider.get());
    injectBuildMeta(instance, buildMetaProvider.get());
  }

  /**
   * Sets only versionProvider, so it can be used without a build metadata provider.
   */
  public static void injectVersionProvider(VectorSettingsHelpAboutFragment instance,
      VersionProvider versionProvider) {
    instance.versionProvider = versionProvider;
  }

  /**
   * Sets only buildMeta and leaves versionProvider unchanged.
   */
  public static void injectBuildMeta(VectorSettingsHelpAboutFragment instance,
      BuildMeta buildMeta) {
    instance.buildMeta = buildMeta;
  }
}
