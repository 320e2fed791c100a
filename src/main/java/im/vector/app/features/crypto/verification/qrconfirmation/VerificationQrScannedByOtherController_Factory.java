/*
 * Builds controllers for the scanned-by-other QR screen on Dagger's behalf. Every get call draws
 * one string provider and one color provider and hands them to a new controller, while the static
 * newInstance accepts both values already resolved.
 */
package im.vector.app.features.crypto.verification.qrconfirmation;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import im.vector.app.core.resources.ColorProvider;

public final class VerificationQrScannedByOtherController_Factory implements Factory<VerificationQrScannedByOtherController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  public VerificationQrScannedByOtherController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  /**
   * A fresh controller is built per call, drawing once from each of the two providers.
   */
  @Override
  public VerificationQrScannedByOtherController get() {
    return newInstance(stringProvider.get(), colorProvider.get());
  }

  /**
   * The two providers are only stored here; nothing is drawn from them until get is called.
   */
  public static VerificationQrScannedByOtherController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider) {
    return new VerificationQrScannedByOtherController_Factory(stringProvider, colorProvider);
  }

  public static VerificationQrScannedByOtherController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider) {
    return new VerificationQrScannedByOtherController(stringProvider, colorProvider);
  }
}
