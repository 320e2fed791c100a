/*
 * Builds VerificationNotMeController objects from three dependencies: a StringProvider, a
 * ColorProvider and an EventHtmlRenderer. Each one is taken from its own Provider whenever get is
 * called. The static newInstance method lets a caller that already holds the dependencies skip the
 * Providers.
 */
package im.vector.app.features.crypto.verification.cancel;

import im.vector.app.features.html.EventHtmlRenderer;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;

public final class VerificationNotMeController_Factory implements Factory<VerificationNotMeController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<EventHtmlRenderer> eventHtmlRendererProvider;

  public VerificationNotMeController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider,
      Provider<EventHtmlRenderer> eventHtmlRendererProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.eventHtmlRendererProvider = eventHtmlRendererProvider;
  }

  @Override
  public VerificationNotMeController get() {
    // The Providers are read in the same order as the constructor's parameters: strings, colors,
    // then the HTML renderer. Each call builds a new controller, and nothing is cached here.
    return newInstance(stringProvider.get(), colorProvider.get(), eventHtmlRendererProvider.get());
  }

  public static VerificationNotMeController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<EventHtmlRenderer> eventHtmlRendererProvider) {
    // Only stores the three Providers. No dependency is fetched until get is called.
    return new VerificationNotMeController_Factory(stringProvider, colorProvider, eventHtmlRendererProvider);
  }

  public static VerificationNotMeController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider, EventHtmlRenderer eventHtmlRenderer) {
    return new VerificationNotMeController(stringProvider, colorProvider, eventHtmlRenderer);
  }
}
