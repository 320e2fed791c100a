/*
 * Dagger factory for SystemLocaleProvider: on each call, get() takes a Context from the provider
 * and builds a new SystemLocaleProvider with it.
 */
package im.vector.app.features.settings.locale;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SystemLocaleProvider_Factory
    implements
        Factory<SystemLocaleProvider> {
  /**
   * The Context is fetched on each get call, not when the factory is created.
   */
  private final Provider<Context> contextProvider;

  public SystemLocaleProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemLocaleProvider get() {
    return newInstance(contextProvider.get());
  }

  public static SystemLocaleProvider_Factory create(Provider<Context> contextProvider) {
    return new SystemLocaleProvider_Factory(contextProvider);
  }

  /**
   * Static path for building the provider with a Context the caller already holds.
   */
  public static SystemLocaleProvider newInstance(Context context) {
    return new SystemLocaleProvider(context);
  }
}
