/*
 * Builds UploadsMediaController from four providers: an error describer, an image renderer, a
 * string provider and a dimension converter. get asks each provider for one value and passes them
 * to newInstance, which calls the constructor. So every get creates a new controller. The static
 * create and newInstance let callers build the factory or a controller without holding providers.
 */
package im.vector.app.features.roomprofile.uploads.media;

import im.vector.app.core.utils.DimensionConverter;

import app.errors.ErrorDescriber;

import dagger.internal.Factory;

import im.vector.app.features.media.ImageContentRenderer;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

public final class UploadsMediaController_Factory implements Factory<UploadsMediaController> {
  private final Provider<ErrorDescriber> errorFormatterProvider;

  private final Provider<ImageContentRenderer> imageContentRendererProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  /**
   * Only stores the providers; nothing is fetched until get is called.
   */
  public UploadsMediaController_Factory(Provider<ErrorDescriber> errorFormatterProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<StringProvider> stringProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    this.errorFormatterProvider = errorFormatterProvider;
    this.imageContentRendererProvider = imageContentRendererProvider;
    this.stringProvider = stringProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
  }

  @Override
  public UploadsMediaController get() {
    // The arguments must stay in the constructor's order: error describer, renderer, strings,
    // converter.
    return newInstance(errorFormatterProvider.get(), imageContentRendererProvider.get(), stringProvider.get(), dimensionConverterProvider.get());
  }

  public static UploadsMediaController_Factory create(
      Provider<ErrorDescriber> errorFormatterProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<StringProvider> stringProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    return new UploadsMediaController_Factory(errorFormatterProvider, imageContentRendererProvider, stringProvider, dimensionConverterProvider);
  }

  public static UploadsMediaController newInstance(ErrorDescriber errorFormatter,
      ImageContentRenderer imageContentRenderer, StringProvider stringProvider,
      DimensionConverter dimensionConverter) {
    // The order matters because the constructor's four parameters all have different types.
    return new UploadsMediaController(errorFormatter, imageContentRenderer, stringProvider, dimensionConverter);
  }
}
