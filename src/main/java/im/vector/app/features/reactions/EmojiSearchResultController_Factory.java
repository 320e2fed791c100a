/*
 * Builds EmojiSearchResultController instances for Dagger from a string provider and a font
 * provider, both captured once by create or the constructor. Each get resolves both dependencies
 * again and passes them to the controller's constructor.
 */
package im.vector.app.features.reactions;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import app.di3.FontProvider;

public final class EmojiSearchResultController_Factory implements Factory<EmojiSearchResultController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<FontProvider> fontProvider;

  public EmojiSearchResultController_Factory(Provider<StringProvider> stringProvider,
      Provider<FontProvider> fontProvider) {
    this.stringProvider = stringProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public EmojiSearchResultController get() {
    // The controller constructor takes the string provider first and the font provider second;
    // newInstance keeps that order.
    return newInstance(stringProvider.get(), fontProvider.get());
  }

  public static EmojiSearchResultController_Factory create(
      Provider<StringProvider> stringProvider, Provider<FontProvider> fontProvider) {
    return new EmojiSearchResultController_Factory(stringProvider, fontProvider);
  }

  /**
   * Static so callers holding both dependencies can build a controller without the providers.
   */
  public static EmojiSearchResultController newInstance(StringProvider stringProvider,
      FontProvider fontProvider) {
    return new EmojiSearchResultController(stringProvider, fontProvider);
  }
}
