/*
 * Adapts LocalePickerViewModel_Factory to the LocalePickerViewModel.Factory interface by
 * forwarding each initial view state to the delegate's get.
 */
package im.vector.app.features.settings.locale;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class LocalePickerViewModel_Factory_Impl implements LocalePickerViewModel.Factory {
  private final LocalePickerViewModel_Factory delegateFactory;

  public LocalePickerViewModel_Factory_Impl(LocalePickerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LocalePickerViewModel create(LocalePickerViewState initialState) {
    // A new view model is built for each call, starting from the given state.
    return delegateFactory.get(initialState);
  }

  public static Provider<LocalePickerViewModel.Factory> create(
      LocalePickerViewModel_Factory delegateFactory) {
    // The provider returns this single adapter from every get call.
    return InstanceFactory.create(new LocalePickerViewModel_Factory_Impl(delegateFactory));
  }
}
