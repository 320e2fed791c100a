/*
 * Sets the two injected fields of RoomUploadsMediaFragment, controller and dimensionConverter,
 * from their providers. injectMembers asks each provider for a value on every call, and the static
 * helpers perform the assignments, so the helpers can also be used on their own.
 */
package im.vector.app.features.roomprofile.uploads.media;

import im.vector.app.core.utils.DimensionConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomUploadsMediaFragment_MembersInjector implements MembersInjector<RoomUploadsMediaFragment> {
  private final Provider<UploadsMediaController> controllerProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  public RoomUploadsMediaFragment_MembersInjector(Provider<UploadsMediaController> controllerProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    this.controllerProvider = controllerProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
  }

  public static MembersInjector<RoomUploadsMediaFragment> create(
      Provider<UploadsMediaController> controllerProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    return new RoomUploadsMediaFragment_MembersInjector(controllerProvider, dimensionConverterProvider);
  }

  @Override
  public void injectMembers(RoomUploadsMediaFragment instance) {
    // The controller is set first and the converter second; since get runs on every injection,
    // whether instances are shared depends on each provider's scope.
    injectController(instance, controllerProvider.get());
    injectDimensionConverter(instance, dimensionConverterProvider.get());
  }

  public static void injectController(RoomUploadsMediaFragment instance,
      UploadsMediaController controller) {
    // Writes the field directly, so it must be visible to this package.
    instance.controller = controller;
  }

  public static void injectDimensionConverter(RoomUploadsMediaFragment instance,
      DimensionConverter dimensionConverter) {
    instance.dimensionConverter = dimensionConverter;
  }
}
