/*
 * Builds AccountDataEpoxyController objects for injection. The StringProvider provider given at
 * construction is asked for a value on each get(), and that value goes straight to the
 * controller's constructor through newInstance, so each get() returns a new controller.
 */
package im.vector.app.features.settings.devtools;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class AccountDataEpoxyController_Factory implements Factory<AccountDataEpoxyController> {
  private final Provider<StringProvider> stringProvider;

  public AccountDataEpoxyController_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public AccountDataEpoxyController get() {
    return newInstance(stringProvider.get());
  }

  public static AccountDataEpoxyController_Factory create(Provider<StringProvider> stringProvider) {
    return new AccountDataEpoxyController_Factory(stringProvider);
  }

  public static AccountDataEpoxyController newInstance(StringProvider stringProvider) {
    return new AccountDataEpoxyController(stringProvider);
  }
}
