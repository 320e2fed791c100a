/*
 * Supplies FontScaleSettingController instances for injection: get pulls a StringProvider from the
 * held provider and hands it to newInstance, which calls the constructor, while create only wraps
 * a provider without resolving it.
 */
package im.vector.app.features.settings.font;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class FontScaleSettingController_Factory implements Factory<FontScaleSettingController> {
  private final Provider<StringProvider> stringProvider;

  public FontScaleSettingController_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public FontScaleSettingController get() {
    // The provider is asked on every call, so each controller receives whatever that provider
    // returns at that moment.
    return newInstance(stringProvider.get());
  }

  public static FontScaleSettingController_Factory create(
      Provider<StringProvider> stringProvider) {
    return new FontScaleSettingController_Factory(stringProvider);
  }

  public static FontScaleSettingController newInstance(StringProvider stringProvider) {
    return new FontScaleSettingController(stringProvider);
  }
}
