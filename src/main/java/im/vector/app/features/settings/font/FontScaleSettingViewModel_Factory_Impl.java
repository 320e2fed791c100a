/*
 * Implements the view model factory interface by delegating to FontScaleSettingViewModel_Factory:
 * create forwards the initial state to the delegate's get, and the static create wraps one adapter
 * in a provider that returns that same instance every time.
 */
package im.vector.app.features.settings.font;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class FontScaleSettingViewModel_Factory_Impl implements FontScaleSettingViewModel.Factory {
  private final FontScaleSettingViewModel_Factory delegateFactory;

  public FontScaleSettingViewModel_Factory_Impl(FontScaleSettingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FontScaleSettingViewModel create(FontScaleSettingViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<FontScaleSettingViewModel.Factory> create(
      FontScaleSettingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FontScaleSettingViewModel_Factory_Impl(delegateFactory));
  }
}
