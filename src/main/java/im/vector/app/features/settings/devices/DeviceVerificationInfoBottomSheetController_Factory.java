/*
 * Builds DeviceVerificationInfoBottomSheetController objects for Dagger. The injection graph hands
 * in two providers once, and each get call pulls a StringProvider and a ColorProvider from them
 * and passes both to the controller constructor through newInstance.
 */
package im.vector.app.features.settings.devices;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;

public final class DeviceVerificationInfoBottomSheetController_Factory implements Factory<DeviceVerificationInfoBottomSheetController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  public DeviceVerificationInfoBottomSheetController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public DeviceVerificationInfoBottomSheetController get() {
    // Constructs a new controller on every call; whether the two resources are shared between
    // controllers depends on how the supplied providers are scoped.
    return newInstance(stringProvider.get(), colorProvider.get());
  }

  public static DeviceVerificationInfoBottomSheetController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider) {
    return new DeviceVerificationInfoBottomSheetController_Factory(stringProvider, colorProvider);
  }

  public static DeviceVerificationInfoBottomSheetController newInstance(
      StringProvider stringProvider, ColorProvider colorProvider) {
    return new DeviceVerificationInfoBottomSheetController(stringProvider, colorProvider);
  }
}
