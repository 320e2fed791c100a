/*
 * Dagger factory for VectorPreferences, which takes a Context, a clock, build metadata, the
 * default shared preferences and a string source. Construction only stores the five providers;
 * each get() reads all of them and builds a fresh VectorPreferences through newInstance.
 */
package im.vector.app.features.settings;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.BuildMeta;
import im.vector.app.core.resources.StringProvider;

import app.time.Clock;

public final class VectorPreferences_Factory implements Factory<VectorPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  /**
   * Supplies the SharedPreferences passed to the constructor's defaultPrefs parameter.
   */
  private final Provider<SharedPreferences> defaultPrefsProvider;

  private final Provider<StringProvider> stringProvider;

  public VectorPreferences_Factory(Provider<Context> contextProvider, Provider<Clock> clockProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<SharedPreferences> defaultPrefsProvider,
      Provider<StringProvider> stringProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.defaultPrefsProvider = defaultPrefsProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public VectorPreferences get() {
    // The providers are read in constructor order: context, clock, build metadata, preferences,
    // strings. Swapping two of the same type would compile but wire the wrong value.
    return newInstance(contextProvider.get(), clockProvider.get(), buildMetaProvider.get(), defaultPrefsProvider.get(), stringProvider.get());
  }

  public static VectorPreferences_Factory create(Provider<Context> contextProvider,
      Provider<Clock> clockProvider, Provider<BuildMeta> buildMetaProvider,
      Provider<SharedPreferences> defaultPrefsProvider, Provider<StringProvider> stringProvider) {
    // Static twin of the constructor; the five providers must come in the same order as its
    // parameters.
    return new VectorPreferences_Factory(contextProvider, clockProvider, buildMetaProvider, defaultPrefsProvider, stringProvider);
  }

  public static VectorPreferences newInstance(Context context, Clock clock, BuildMeta buildMeta,
      SharedPreferences defaultPrefs, StringProvider stringProvider) {
    // Shared by get() and by callers that already hold all five values.
    return new VectorPreferences(context, clock, buildMeta, defaultPrefs, stringProvider);
  }
}
