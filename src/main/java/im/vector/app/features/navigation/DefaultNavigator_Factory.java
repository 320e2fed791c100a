/*
 * Builds DefaultNavigator objects for Dagger from seven providers, covering the session holder,
 * preferences, widget arguments, space state, verification methods, analytics and a
 * ContextInitializer. The constructor and create only store the providers. get then resolves all
 * seven in a fixed order and hands them to newInstance, which calls the DefaultNavigator
 * constructor. The static newInstance also lets code that already holds the seven values build a
 * navigator without any providers.
 */
package im.vector.app.features.navigation;

import dagger.internal.Factory;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.analytics.AnalyticsTracker;
import im.vector.app.features.crypto.verification.SupportedVerificationMethodsProvider;
import im.vector.app.features.settings.VectorPreferences;
import im.vector.app.features.widgets.WidgetArgsBuilder;

import javax.inject.Provider;

import app.plugin.ContextInitializer;

import app.di3.SpaceStateHandler;

public final class DefaultNavigator_Factory implements Factory<DefaultNavigator> {
  private final Provider<ActiveSessionHolder> sessionHolderProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<WidgetArgsBuilder> widgetArgsBuilderProvider;

  private final Provider<SpaceStateHandler> spaceStateHandlerProvider;

  private final Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Although this is named for a debug navigator, its type is Provider<ContextInitializer>. That
   * is the type the matching DefaultNavigator constructor parameter takes.
   */
  private final Provider<ContextInitializer> debugNavigatorProvider;

  public DefaultNavigator_Factory(Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<WidgetArgsBuilder> widgetArgsBuilderProvider,
      Provider<SpaceStateHandler> spaceStateHandlerProvider,
      Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ContextInitializer> debugNavigatorProvider) {
    this.sessionHolderProvider = sessionHolderProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.widgetArgsBuilderProvider = widgetArgsBuilderProvider;
    this.spaceStateHandlerProvider = spaceStateHandlerProvider;
    this.supportedVerificationMethodsProvider = supportedVerificationMethodsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.debugNavigatorProvider = debugNavigatorProvider;
  }

  @Override
  public DefaultNavigator get() {
    // Each call resolves all seven providers, left to right, and returns a new DefaultNavigator.
    // Any provider that builds fresh objects therefore gives each navigator its own copy. One that
    // caches gives every navigator the same value. A provider that throws stops construction, and
    // no navigator is returned.
    return newInstance(sessionHolderProvider.get(), vectorPreferencesProvider.get(), widgetArgsBuilderProvider.get(), spaceStateHandlerProvider.get(), supportedVerificationMethodsProvider.get(), analyticsTrackerProvider.get(), debugNavigatorProvider.get());
  }

  /**
   * create and the public constructor behave the same. Both store the seven providers unchanged
   * and call none of them.
   */
  public static DefaultNavigator_Factory create(Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<WidgetArgsBuilder> widgetArgsBuilderProvider,
      Provider<SpaceStateHandler> spaceStateHandlerProvider,
      Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ContextInitializer> debugNavigatorProvider) {
    return new DefaultNavigator_Factory(sessionHolderProvider, vectorPreferencesProvider, widgetArgsBuilderProvider, spaceStateHandlerProvider, supportedVerificationMethodsProvider, analyticsTrackerProvider, debugNavigatorProvider);
  }

  /**
   * The parameter order mirrors the DefaultNavigator constructor exactly. Two of the parameters
   * are providers of verification-method and analytics objects, so adding, removing or reordering
   * a dependency means changing this method, create, get and the fields together.
   */
  public static DefaultNavigator newInstance(ActiveSessionHolder sessionHolder,
      VectorPreferences vectorPreferences, WidgetArgsBuilder widgetArgsBuilder,
      SpaceStateHandler spaceStateHandler,
      SupportedVerificationMethodsProvider supportedVerificationMethodsProvider,
      AnalyticsTracker analyticsTracker, ContextInitializer debugNavigator) {
    return new DefaultNavigator(sessionHolder, vectorPreferences, widgetArgsBuilder, spaceStateHandler, supportedVerificationMethodsProvider, analyticsTracker, debugNavigator);
  }
}
