/*
 * Supplies ShortcutsHandler instances from six providers: context, strings, a
 * SessionExporterFactory, a ShortcutCreator, the active session holder and shared preferences.
 * Every get call resolves all six providers again, in constructor order, and passes the values to
 * newInstance, which only calls the ShortcutsHandler constructor. create and the constructor just
 * store the providers, so nothing is resolved before get.
 */
package im.vector.app.features.home;

import android.content.Context;
import android.content.SharedPreferences;

import im.vector.app.core.di.ActiveSessionHolder;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import im.vector.app.core.dispatchers.SessionExporterFactory;

public final class ShortcutsHandler_Factory implements Factory<ShortcutsHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * This provider's value becomes the handler's third constructor argument, in the slot named
   * appDispatchers.
   */
  private final Provider<SessionExporterFactory> appDispatchersProvider;

  private final Provider<ShortcutCreator> shortcutCreatorProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Only stores references. Keep the parameter order in step with create and newInstance, because
   * all three pass the values by position.
   */
  public ShortcutsHandler_Factory(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider,
      Provider<SessionExporterFactory> appDispatchersProvider,
      Provider<ShortcutCreator> shortcutCreatorProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.shortcutCreatorProvider = shortcutCreatorProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ShortcutsHandler get() {
    // All six values are fetched as arguments before the constructor runs, so a failure in any
    // provider stops the call before a handler exists, and each call yields a new handler.
    return newInstance(contextProvider.get(), stringProvider.get(), appDispatchersProvider.get(), shortcutCreatorProvider.get(), activeSessionHolderProvider.get(), sharedPreferencesProvider.get());
  }

  public static ShortcutsHandler_Factory create(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider,
      Provider<SessionExporterFactory> appDispatchersProvider,
      Provider<ShortcutCreator> shortcutCreatorProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ShortcutsHandler_Factory(contextProvider, stringProvider, appDispatchersProvider, shortcutCreatorProvider, activeSessionHolderProvider, sharedPreferencesProvider);
  }

  /**
   * Mirrors the ShortcutsHandler constructor argument for argument and can be called directly when
   * the dependencies are already at hand.
   */
  public static ShortcutsHandler newInstance(Context context, StringProvider stringProvider,
      SessionExporterFactory appDispatchers, ShortcutCreator shortcutCreator,
      ActiveSessionHolder activeSessionHolder, SharedPreferences sharedPreferences) {
    return new ShortcutsHandler(context, stringProvider, appDispatchers, shortcutCreator, activeSessionHolder, sharedPreferences);
  }
}
