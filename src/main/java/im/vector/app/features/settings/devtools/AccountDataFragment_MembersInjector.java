/*
 * Fills the injected fields of an AccountDataFragment that already exists. injectMembers asks each
 * stored provider for a value, the epoxy controller first and then the ColorProvider, and writes
 * each one into the fragment through the matching static setter. Those setters can also be called
 * on their own.
 */
package im.vector.app.features.settings.devtools;

import dagger.MembersInjector;

import javax.inject.Provider;

import im.vector.app.core.resources.ColorProvider;

public final class AccountDataFragment_MembersInjector implements MembersInjector<AccountDataFragment> {
  private final Provider<AccountDataEpoxyController> epoxyControllerProvider;

  private final Provider<ColorProvider> colorProvider;

  public AccountDataFragment_MembersInjector(Provider<AccountDataEpoxyController> epoxyControllerProvider,
      Provider<ColorProvider> colorProvider) {
    this.epoxyControllerProvider = epoxyControllerProvider;
    this.colorProvider = colorProvider;
  }

  public static MembersInjector<AccountDataFragment> create(
      Provider<AccountDataEpoxyController> epoxyControllerProvider, Provider<ColorProvider> colorProvider) {
    return new AccountDataFragment_MembersInjector(epoxyControllerProvider, colorProvider);
  }

  @Override
  public void injectMembers(AccountDataFragment instance) {
    // Each call fetches new values, so injecting the same fragment again replaces both fields.
    injectEpoxyController(instance, epoxyControllerProvider.get());
    injectColorProvider(instance, colorProvider.get());
  }

  public static void injectEpoxyController(AccountDataFragment instance,
      AccountDataEpoxyController epoxyController) {
    // This is a direct field write, so the fragment's field must be visible from this package for
    // the class to compile.
    instance.epoxyController = epoxyController;
  }

  public static void injectColorProvider(AccountDataFragment instance, ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }
}
