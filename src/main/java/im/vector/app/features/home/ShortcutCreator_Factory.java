/*
 * Supplies ShortcutCreator instances from four providers: an Android Context, an avatar renderer,
 * a dimension converter and build metadata. get fetches one value from each provider on every
 * call, in constructor order, and passes them to newInstance, which only calls the constructor.
 * create and the constructor only store the providers, so nothing is resolved until get runs.
 */
package im.vector.app.features.home;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.BuildMeta;

import im.vector.app.core.utils.DimensionConverter;

public final class ShortcutCreator_Factory implements Factory<ShortcutCreator> {
  private final Provider<Context> contextProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  /**
   * Only stores the providers, so a provider that fails does so during get, not while the factory
   * is built.
   */
  public ShortcutCreator_Factory(Provider<Context> contextProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<BuildMeta> buildMetaProvider) {
    this.contextProvider = contextProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.buildMetaProvider = buildMetaProvider;
  }

  @Override
  public ShortcutCreator get() {
    // All four values are fetched as arguments before the constructor runs, so an exception from
    // any provider means no ShortcutCreator is built.
    return newInstance(contextProvider.get(), avatarRendererProvider.get(), dimensionConverterProvider.get(), buildMetaProvider.get());
  }

  public static ShortcutCreator_Factory create(Provider<Context> contextProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<BuildMeta> buildMetaProvider) {
    return new ShortcutCreator_Factory(contextProvider, avatarRendererProvider, dimensionConverterProvider, buildMetaProvider);
  }

  /**
   * The parameter order must match the ShortcutCreator constructor, because get passes its values
   * by position.
   */
  public static ShortcutCreator newInstance(Context context, AvatarRenderer avatarRenderer,
      DimensionConverter dimensionConverter, BuildMeta buildMeta) {
    return new ShortcutCreator(context, avatarRenderer, dimensionConverter, buildMeta);
  }
}
