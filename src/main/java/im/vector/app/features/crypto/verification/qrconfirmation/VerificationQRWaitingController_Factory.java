/*
 * Builds QR-waiting controllers for Dagger from two providers. Each get call draws one string
 * provider and one color provider and passes them to a new controller, while newInstance lets
 * callers supply both values directly.
 */
package im.vector.app.features.crypto.verification.qrconfirmation;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import im.vector.app.core.resources.ColorProvider;

public final class VerificationQRWaitingController_Factory implements Factory<VerificationQRWaitingController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  public VerificationQRWaitingController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  /**
   * A new controller is built on every call, drawing fresh values from both providers.
   */
  @Override
  public VerificationQRWaitingController get() {
    return newInstance(stringProvider.get(), colorProvider.get());
  }

  /**
   * This static entry point wraps the two providers without drawing from them yet.
   */
  public static VerificationQRWaitingController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider) {
    return new VerificationQRWaitingController_Factory(stringProvider, colorProvider);
  }

  public static VerificationQRWaitingController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider) {
    return new VerificationQRWaitingController(stringProvider, colorProvider);
  }
}
