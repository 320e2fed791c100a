/*
 * Creates HomeActivityViewModel instances, which need a caller-supplied HomeActivityViewState
 * alongside seven injected services. The class stores one provider per service. get(initialState)
 * resolves every provider at call time and passes the state first, then the services in
 * constructor order, to newInstance. It implements no factory interface itself:
 * HomeActivityViewModel_Factory_Impl wraps it and forwards create(initialState) here.
 */
package im.vector.app.features.home;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.analytics.store.AnalyticsStore;
import im.vector.app.features.login.ReAuthHelper;
import im.vector.app.features.settings.VectorPreferences;
import im.vector.app.gplay.PlayUpdateManager;

import javax.inject.Provider;

import im.vector.app.features.settings.UpdateRepository;
import raw.RawService;

/**
 * No Provider interface is implemented because get needs the initial state as an argument, which
 * the dependency graph cannot supply.
 */
public final class HomeActivityViewModel_Factory {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<RawService> rawServiceProvider;

  private final Provider<ReAuthHelper> reAuthHelperProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  private final Provider<PlayUpdateManager> playUpdateManagerProvider;

  private final Provider<UpdateRepository> lightweightSettingsStorageProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public HomeActivityViewModel_Factory(Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<RawService> rawServiceProvider, Provider<ReAuthHelper> reAuthHelperProvider,
      Provider<AnalyticsStore> analyticsStoreProvider,
      Provider<PlayUpdateManager> playUpdateManagerProvider,
      Provider<UpdateRepository> lightweightSettingsStorageProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.rawServiceProvider = rawServiceProvider;
    this.reAuthHelperProvider = reAuthHelperProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
    this.playUpdateManagerProvider = playUpdateManagerProvider;
    this.lightweightSettingsStorageProvider = lightweightSettingsStorageProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  public HomeActivityViewModel get(HomeActivityViewState initialState) {
    // Every call resolves all seven providers again, so each view model receives whatever
    // instances the providers return at that moment; the state is passed through unchanged.
    return newInstance(initialState, activeSessionHolderProvider.get(), rawServiceProvider.get(), reAuthHelperProvider.get(), analyticsStoreProvider.get(), playUpdateManagerProvider.get(), lightweightSettingsStorageProvider.get(), vectorPreferencesProvider.get());
  }

  /**
   * Builds the factory from providers; it only wraps them and resolves nothing.
   */
  public static HomeActivityViewModel_Factory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<RawService> rawServiceProvider, Provider<ReAuthHelper> reAuthHelperProvider,
      Provider<AnalyticsStore> analyticsStoreProvider,
      Provider<PlayUpdateManager> playUpdateManagerProvider,
      Provider<UpdateRepository> lightweightSettingsStorageProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new HomeActivityViewModel_Factory(activeSessionHolderProvider, rawServiceProvider, reAuthHelperProvider, analyticsStoreProvider, playUpdateManagerProvider, lightweightSettingsStorageProvider, vectorPreferencesProvider);
  }

  /**
   * The argument order must match the HomeActivityViewModel constructor: the state first, then the
   * session holder, raw service, re-auth helper, analytics store, update manager, update
   * repository and preferences.
   */
  public static HomeActivityViewModel newInstance(HomeActivityViewState initialState,
      ActiveSessionHolder activeSessionHolder, RawService rawService,
      ReAuthHelper reAuthHelper, AnalyticsStore analyticsStore,
      PlayUpdateManager playUpdateManager, UpdateRepository lightweightSettingsStorage,
      VectorPreferences vectorPreferences) {
    return new HomeActivityViewModel(initialState, activeSessionHolder, rawService, reAuthHelper, analyticsStore, playUpdateManager, lightweightSettingsStorage, vectorPreferences);
  }
}
