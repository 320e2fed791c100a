/*
 * Provides VerificationConclusionController instances built from a StringProvider, a ColorProvider
 * and an EventHtmlRenderer. get pulls one value from each provider and passes them to newInstance,
 * so every get call constructs a new controller. The static create only stores the three providers
 * and does not fetch from them.
 */
package im.vector.app.features.crypto.verification.conclusion;

import im.vector.app.features.html.EventHtmlRenderer;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import im.vector.app.core.resources.ColorProvider;

public final class VerificationConclusionController_Factory implements Factory<VerificationConclusionController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<EventHtmlRenderer> eventHtmlRendererProvider;

  public VerificationConclusionController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider, Provider<EventHtmlRenderer> eventHtmlRendererProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.eventHtmlRendererProvider = eventHtmlRendererProvider;
  }

  @Override
  public VerificationConclusionController get() {
    // The values are fetched in the constructor's parameter order. This order must match
    // newInstance's signature.
    return newInstance(stringProvider.get(), colorProvider.get(), eventHtmlRendererProvider.get());
  }

  public static VerificationConclusionController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<EventHtmlRenderer> eventHtmlRendererProvider) {
    return new VerificationConclusionController_Factory(stringProvider, colorProvider, eventHtmlRendererProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build a controller without a
   * factory instance.
   */
  public static VerificationConclusionController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider, EventHtmlRenderer eventHtmlRenderer) {
    return new VerificationConclusionController(stringProvider, colorProvider, eventHtmlRenderer);
  }
}
