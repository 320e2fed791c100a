/*
 * Dagger factory for VectorLocale, which needs a Context, build metadata and shared preferences.
 * The providers are stored at construction and read only when get() runs, so each call builds a
 * new VectorLocale from their current values.
 */
package im.vector.app.features.settings;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.BuildMeta;

public final class VectorLocale_Factory implements Factory<VectorLocale> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public VectorLocale_Factory(Provider<Context> contextProvider, Provider<BuildMeta> buildMetaProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VectorLocale get() {
    // The three values are fetched in constructor order, context, build metadata and then
    // preferences, and passed straight to newInstance.
    return newInstance(contextProvider.get(), buildMetaProvider.get(), preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor; the providers must be given in the same order as the
   * constructor parameters.
   */
  public static VectorLocale_Factory create(Provider<Context> contextProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<SharedPreferences> preferencesProvider) {
    return new VectorLocale_Factory(contextProvider, buildMetaProvider, preferencesProvider);
  }

  public static VectorLocale newInstance(Context context, BuildMeta buildMeta,
      SharedPreferences preferences) {
    // Used by get() and usable directly when all three values are already at hand.
    return new VectorLocale(context, buildMeta, preferences);
  }
}
