/*
 * Creates permalink handlers for Dagger from the active session holder, user preferences and
 * navigator providers. The static create() wraps the three providers in a factory. get() resolves
 * them each time before calling newInstance, which invokes the constructor with the same argument
 * order.
 */
package im.vector.app.features.permalink;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.navigation.Navigator;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.UserPreferences;

public final class PermalinkHandler_Factory implements Factory<PermalinkHandler> {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Navigator> navigatorProvider;

  public PermalinkHandler_Factory(Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Navigator> navigatorProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PermalinkHandler get() {
    // Because the providers are read at call time, a handler built later gets whatever session
    // holder, preferences and navigator the bindings provide at that moment, not those present
    // when the factory was made.
    return newInstance(activeSessionHolderProvider.get(), userPreferencesProvider.get(), navigatorProvider.get());
  }

  public static PermalinkHandler_Factory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Navigator> navigatorProvider) {
    return new PermalinkHandler_Factory(activeSessionHolderProvider, userPreferencesProvider, navigatorProvider);
  }

  public static PermalinkHandler newInstance(ActiveSessionHolder activeSessionHolder,
      UserPreferences userPreferences, Navigator navigator) {
    return new PermalinkHandler(activeSessionHolder, userPreferences, navigator);
  }
}
