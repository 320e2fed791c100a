/*
 * Builds VerificationChooseMethodController objects. Each get call takes a StringProvider and a
 * ColorProvider from their Providers at that moment and passes both to the constructor.
 */
package im.vector.app.features.crypto.verification.choose;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;

public final class VerificationChooseMethodController_Factory implements Factory<VerificationChooseMethodController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  public VerificationChooseMethodController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public VerificationChooseMethodController get() {
    // Every call builds a new controller. Nothing is cached here, so any sharing between callers
    // comes from how the Providers are scoped.
    return newInstance(stringProvider.get(), colorProvider.get());
  }

  public static VerificationChooseMethodController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider) {
    return new VerificationChooseMethodController_Factory(stringProvider, colorProvider);
  }

  /**
   * A static way to build a controller without Providers, for callers that already hold both
   * dependencies.
   */
  public static VerificationChooseMethodController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider) {
    return new VerificationChooseMethodController(stringProvider, colorProvider);
  }
}
