/*
 * Builds AutocompleteCommandController instances for Dagger injection, pulling a StringProvider
 * from the held provider at construction time rather than capturing one up front.
 */
package im.vector.app.features.autocomplete.command;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class AutocompleteCommandController_Factory implements Factory<AutocompleteCommandController> {
  private final Provider<StringProvider> stringProvider;

  public AutocompleteCommandController_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public AutocompleteCommandController get() {
    // Each call constructs a new controller and asks the provider again, so whether controllers
    // share one StringProvider depends on that provider's scoping.
    return newInstance(stringProvider.get());
  }

  public static AutocompleteCommandController_Factory create(
      Provider<StringProvider> stringProvider) {
    return new AutocompleteCommandController_Factory(stringProvider);
  }

  /**
   * Lets callers that already hold a StringProvider build the controller without creating a
   * factory.
   */
  public static AutocompleteCommandController newInstance(StringProvider stringProvider) {
    return new AutocompleteCommandController(stringProvider);
  }
}
