/*
 * Builds an AutocompleteEmojiController from a FontProvider. get reads the provider anew on each
 * call and passes the result to newInstance, so every call yields a new controller. The static
 * create only wraps the provider.
 */
package im.vector.app.features.autocomplete.emoji;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.di3.FontProvider;

public final class AutocompleteEmojiController_Factory implements Factory<AutocompleteEmojiController> {
  private final Provider<FontProvider> fontProvider;

  public AutocompleteEmojiController_Factory(Provider<FontProvider> fontProvider) {
    this.fontProvider = fontProvider;
  }

  @Override
  public AutocompleteEmojiController get() {
    return newInstance(fontProvider.get());
  }

  public static AutocompleteEmojiController_Factory create(Provider<FontProvider> fontProvider) {
    return new AutocompleteEmojiController_Factory(fontProvider);
  }

  public static AutocompleteEmojiController newInstance(FontProvider fontProvider) {
    return new AutocompleteEmojiController(fontProvider);
  }
}
