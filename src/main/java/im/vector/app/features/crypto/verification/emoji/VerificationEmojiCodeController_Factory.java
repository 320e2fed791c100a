/*
 * Provides VerificationEmojiCodeController instances built from a StringProvider, a ColorProvider
 * and an ErrorDescriber. get draws one value from each provider per call and passes them to
 * newInstance, so each call yields a new controller. The ErrorDescriber arrives through the field
 * named errorFormatterProvider.
 */
package im.vector.app.features.crypto.verification.emoji;

import app.errors.ErrorDescriber;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import im.vector.app.core.resources.ColorProvider;

public final class VerificationEmojiCodeController_Factory implements Factory<VerificationEmojiCodeController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<ErrorDescriber> errorFormatterProvider;

  public VerificationEmojiCodeController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider, Provider<ErrorDescriber> errorFormatterProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  @Override
  public VerificationEmojiCodeController get() {
    // Arguments are fetched in the constructor's parameter order, which newInstance's signature
    // must match.
    return newInstance(stringProvider.get(), colorProvider.get(), errorFormatterProvider.get());
  }

  public static VerificationEmojiCodeController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    return new VerificationEmojiCodeController_Factory(stringProvider, colorProvider, errorFormatterProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a controller without creating a factory.
   */
  public static VerificationEmojiCodeController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider, ErrorDescriber errorFormatter) {
    return new VerificationEmojiCodeController(stringProvider, colorProvider, errorFormatter);
  }
}
