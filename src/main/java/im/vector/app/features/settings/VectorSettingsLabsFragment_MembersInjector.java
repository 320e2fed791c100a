/*
 * Supplies a VectorSettingsLabsFragment with its six dependencies through Dagger's MembersInjector
 * contract. The constructor or create captures one Provider per dependency. injectMembers then
 * asks each provider for a value and passes it to the matching static setter, which assigns the
 * fragment's field directly. The static setters can also be called on their own to fill a single
 * field.
 */
package im.vector.app.features.settings;

import dagger.MembersInjector;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.VectorFeatures;
import im.vector.app.features.home.room.threads.ThreadsManager;
import im.vector.app.features.navigation.Navigator;

import javax.inject.Provider;


public final class VectorSettingsLabsFragment_MembersInjector implements MembersInjector<VectorSettingsLabsFragment> {
  /**
   * Providers are only stored here, and no dependency is resolved until injectMembers runs.
   */
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UpdateRepository> lightweightSettingsStorageProvider;

  private final Provider<ThreadsManager> threadsManagerProvider;

  private final Provider<ActiveSessionHolder> holderProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  public VectorSettingsLabsFragment_MembersInjector(Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UpdateRepository> lightweightSettingsStorageProvider,
      Provider<ThreadsManager> threadsManagerProvider, Provider<ActiveSessionHolder> holderProvider,
      Provider<VectorFeatures> vectorFeaturesProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.lightweightSettingsStorageProvider = lightweightSettingsStorageProvider;
    this.threadsManagerProvider = threadsManagerProvider;
    this.holderProvider = holderProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
  }

  /**
   * Does the same as the constructor but returns only the MembersInjector interface, so callers
   * are not tied to this concrete class.
   */
  public static MembersInjector<VectorSettingsLabsFragment> create(
      Provider<VectorPreferences> vectorPreferencesProvider, Provider<Navigator> navigatorProvider,
      Provider<UpdateRepository> lightweightSettingsStorageProvider,
      Provider<ThreadsManager> threadsManagerProvider, Provider<ActiveSessionHolder> holderProvider,
      Provider<VectorFeatures> vectorFeaturesProvider) {
    return new VectorSettingsLabsFragment_MembersInjector(vectorPreferencesProvider, navigatorProvider, lightweightSettingsStorageProvider, threadsManagerProvider, holderProvider, vectorFeaturesProvider);
  }

  /**
   * Each provider's get() is called once per injection, in the order listed, and the fragment
   * keeps whatever instance that call yields. If a provider throws, the call stops there and the
   * remaining fields stay unset.
   */
  @Override
  public void injectMembers(VectorSettingsLabsFragment instance) {
    injectVectorPreferences(instance, vectorPreferencesProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectLightweightSettingsStorage(instance, lightweightSettingsStorageProvider.get());
    injectThreadsManager(instance, threadsManagerProvider.get());
    injectHolder(instance, holderProvider.get());
    injectVectorFeatures(instance, vectorFeaturesProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's holder field cannot be private and must be
   * reachable from this package. No null check is made, so a null argument is stored as is.
   */
  public static void injectHolder(VectorSettingsLabsFragment instance, ActiveSessionHolder holder) {
    instance.holder = holder;
  }

  /**
   * The parameter name and the UpdateRepository type are used exactly as declared on the
   * fragment's lightweightSettingsStorage field.
   */
  public static void injectLightweightSettingsStorage(VectorSettingsLabsFragment instance,
      UpdateRepository lightweightSettingsStorage) {
    instance.lightweightSettingsStorage = lightweightSettingsStorage;
  }

  public static void injectNavigator(VectorSettingsLabsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectThreadsManager(VectorSettingsLabsFragment instance,
      ThreadsManager threadsManager) {
    instance.threadsManager = threadsManager;
  }

  public static void injectVectorFeatures(VectorSettingsLabsFragment instance,
      VectorFeatures vectorFeatures) {
    instance.vectorFeatures = vectorFeatures;
  }

  public static void injectVectorPreferences(VectorSettingsLabsFragment instance,
      VectorPreferences vectorPreferences) {
    instance.vectorPreferences = vectorPreferences;
  }
}
