/*
 * Builds VerificationCancelController objects. Each get call takes a StringProvider and a
 * ColorProvider from their Providers at that moment and passes both to the constructor.
 */
package im.vector.app.features.crypto.verification.cancel;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;

public final class VerificationCancelController_Factory implements Factory<VerificationCancelController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  public VerificationCancelController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public VerificationCancelController get() {
    // Every call builds a new controller. Nothing is cached here, so any sharing comes from how
    // the Providers are scoped.
    return newInstance(stringProvider.get(), colorProvider.get());
  }

  public static VerificationCancelController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider) {
    return new VerificationCancelController_Factory(stringProvider, colorProvider);
  }

  /**
   * A static way to build a controller without Providers, for callers that already hold both
   * dependencies.
   */
  public static VerificationCancelController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider) {
    return new VerificationCancelController(stringProvider, colorProvider);
  }
}
