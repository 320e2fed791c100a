/*
 * Builds a ThemeProvider from a Context taken from a Provider. get fetches the context on each
 * call and hands it to newInstance, which constructs a new ThemeProvider every time; create only
 * wraps the provider.
 */
package im.vector.app.features.themes;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ThemeProvider_Factory implements Factory<ThemeProvider> {
  private final Provider<Context> contextProvider;

  public ThemeProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ThemeProvider_Factory create(Provider<Context> contextProvider) {
    return new ThemeProvider_Factory(contextProvider);
  }

  public static ThemeProvider newInstance(Context context) {
    return new ThemeProvider(context);
  }
}
