/*
 * Sets three fields on an existing LiveLocationMapViewFragment: its UrlMapProvider,
 * LiveLocationBottomSheetController and DimensionConverter. injectMembers resolves each provider
 * and hands the value to a static setter, which writes the fragment field directly, so those
 * fields must be accessible from this package.
 */
package im.vector.app.features.location.live.map;

import dagger.MembersInjector;

import im.vector.app.features.location.UrlMapProvider;

import javax.inject.Provider;

import im.vector.app.core.utils.DimensionConverter;

public final class LiveLocationMapViewFragment_MembersInjector implements MembersInjector<LiveLocationMapViewFragment> {
  private final Provider<UrlMapProvider> urlMapProvider;

  private final Provider<LiveLocationBottomSheetController> bottomSheetControllerProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  public LiveLocationMapViewFragment_MembersInjector(Provider<UrlMapProvider> urlMapProvider,
      Provider<LiveLocationBottomSheetController> bottomSheetControllerProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    this.urlMapProvider = urlMapProvider;
    this.bottomSheetControllerProvider = bottomSheetControllerProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
  }

  public static MembersInjector<LiveLocationMapViewFragment> create(
      Provider<UrlMapProvider> urlMapProvider,
      Provider<LiveLocationBottomSheetController> bottomSheetControllerProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    // create just stores the providers.
    return new LiveLocationMapViewFragment_MembersInjector(urlMapProvider, bottomSheetControllerProvider, dimensionConverterProvider);
  }

  @Override
  public void injectMembers(LiveLocationMapViewFragment instance) {
    // Each provider is resolved at injection time, so the fragment gets whatever instance the
    // binding supplies then, not one cached here.
    injectUrlMapProvider(instance, urlMapProvider.get());
    injectBottomSheetController(instance, bottomSheetControllerProvider.get());
    injectDimensionConverter(instance, dimensionConverterProvider.get());
  }

  /**
   * The static setters let other injection code assign one field without building this injector.
   */
  public static void injectUrlMapProvider(LiveLocationMapViewFragment instance,
      UrlMapProvider urlMapProvider) {
    instance.urlMapProvider = urlMapProvider;
  }

  public static void injectBottomSheetController(LiveLocationMapViewFragment instance,
      LiveLocationBottomSheetController bottomSheetController) {
    // Assigns straight to the field, overwriting any earlier value if injection runs again.
    instance.bottomSheetController = bottomSheetController;
  }

  public static void injectDimensionConverter(LiveLocationMapViewFragment instance,
      DimensionConverter dimensionConverter) {
    instance.dimensionConverter = dimensionConverter;
  }
}
