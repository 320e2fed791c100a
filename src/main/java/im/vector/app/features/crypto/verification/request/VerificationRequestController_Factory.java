/*
 * Builds a new VerificationRequestController for Dagger on each get call, pulling a StringProvider
 * and a ColorProvider from their providers at that moment.
 */
package im.vector.app.features.crypto.verification.request;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;

public final class VerificationRequestController_Factory implements Factory<VerificationRequestController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  public VerificationRequestController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public VerificationRequestController get() {
    // Both providers are asked afresh each time, so whether the string and color helpers are
    // shared depends on how those providers are scoped. The controller itself is always new.
    return newInstance(stringProvider.get(), colorProvider.get());
  }

  public static VerificationRequestController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider) {
    return new VerificationRequestController_Factory(stringProvider, colorProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and so need no providers.
   */
  public static VerificationRequestController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider) {
    return new VerificationRequestController(stringProvider, colorProvider);
  }
}
