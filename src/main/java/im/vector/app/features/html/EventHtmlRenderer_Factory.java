/*
 * Builds EventHtmlRenderer instances for Dagger. Five providers are stored at construction, and
 * each get() call pulls one value from every provider in constructor order and hands them to
 * newInstance. create() is the static entry point for wiring code, and newInstance() lets a caller
 * that already holds the five dependencies build a renderer without providers. This factory caches
 * nothing, so whether get() yields a shared renderer depends on how the providers and the
 * surrounding component scope their values.
 */
package im.vector.app.features.html;

import android.content.Context;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.utils.DimensionConverter;

public final class EventHtmlRenderer_Factory implements Factory<EventHtmlRenderer> {
  private final Provider<MatrixHtmlPluginConfigure> htmlConfigureProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public EventHtmlRenderer_Factory(Provider<MatrixHtmlPluginConfigure> htmlConfigureProvider,
      Provider<Context> contextProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.htmlConfigureProvider = htmlConfigureProvider;
    this.contextProvider = contextProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  @Override
  public EventHtmlRenderer get() {
    // Each call asks every provider again, so a provider that yields a new object per call gives
    // each renderer its own copy. The argument order must match the EventHtmlRenderer constructor
    // exactly.
    return newInstance(htmlConfigureProvider.get(), contextProvider.get(), dimensionConverterProvider.get(), vectorPreferencesProvider.get(), activeSessionHolderProvider.get());
  }

  public static EventHtmlRenderer_Factory create(
      javax.inject.Provider<MatrixHtmlPluginConfigure> htmlConfigureProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DimensionConverter> dimensionConverterProvider,
      javax.inject.Provider<VectorPreferences> vectorPreferencesProvider,
      javax.inject.Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new EventHtmlRenderer_Factory(htmlConfigureProvider, contextProvider, dimensionConverterProvider, vectorPreferencesProvider, activeSessionHolderProvider);
  }

  public static EventHtmlRenderer newInstance(MatrixHtmlPluginConfigure htmlConfigure, Context context,
      DimensionConverter dimensionConverter, VectorPreferences vectorPreferences,
      ActiveSessionHolder activeSessionHolder) {
    return new EventHtmlRenderer(htmlConfigure, context, dimensionConverter, vectorPreferences, activeSessionHolder);
  }
}
