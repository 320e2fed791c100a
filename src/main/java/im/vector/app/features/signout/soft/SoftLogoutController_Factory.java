/*
 * Builds SoftLogoutController instances from a StringProvider and an ErrorDescriber. get() pulls
 * both from their providers and hands them to newInstance(), which calls the constructor with them
 * in that order.
 */
package im.vector.app.features.signout.soft;

import dagger.internal.Factory;

import app.errors.ErrorDescriber;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

public final class SoftLogoutController_Factory implements Factory<SoftLogoutController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorDescriber> errorFormatterProvider;

  public SoftLogoutController_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    this.stringProvider = stringProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  @Override
  public SoftLogoutController get() {
    // Every call resolves both providers again and returns a new controller. Nothing is cached
    // here.
    return newInstance(stringProvider.get(), errorFormatterProvider.get());
  }

  public static SoftLogoutController_Factory create(Provider<StringProvider> stringProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    return new SoftLogoutController_Factory(stringProvider, errorFormatterProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build a controller without going through
   * providers.
   */
  public static SoftLogoutController newInstance(StringProvider stringProvider,
      ErrorDescriber errorFormatter) {
    return new SoftLogoutController(stringProvider, errorFormatter);
  }
}
