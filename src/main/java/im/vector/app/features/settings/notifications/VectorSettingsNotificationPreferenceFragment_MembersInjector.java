/*
 * Fills seven fields of a VectorSettingsNotificationPreferenceFragment from Providers supplied at
 * construction. injectMembers calls get on each provider in a fixed order and passes the result to
 * a static setter for that field; those setters can also be called alone. Each injectMembers call
 * asks every provider again, so whether a fresh or shared object comes back depends on the
 * provider. The setters assign fields directly, so the fragment must expose them to this package.
 */
package im.vector.app.features.settings.notifications;

import dagger.MembersInjector;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.core.pushers.UnifiedPushHelper;
import im.vector.app.features.VectorFeatures;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import im.vector.app.core.pushers.FcmHelper;
import im.vector.app.core.pushers.PushersManager;

import guardservice.GuardServiceStarter;

public final class VectorSettingsNotificationPreferenceFragment_MembersInjector implements MembersInjector<VectorSettingsNotificationPreferenceFragment> {
  /**
   * One provider per injected field; each is read only when injectMembers runs, not at
   * construction.
   */
  private final Provider<UnifiedPushHelper> unifiedPushHelperProvider;

  private final Provider<PushersManager> pushersManagerProvider;

  private final Provider<FcmHelper> fcmHelperProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<GuardServiceStarter> guardServiceStarterProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  /**
   * Stores the providers as given, with no null checks; a null provider fails only later, in
   * injectMembers.
   */
  public VectorSettingsNotificationPreferenceFragment_MembersInjector(
      Provider<UnifiedPushHelper> unifiedPushHelperProvider,
      Provider<PushersManager> pushersManagerProvider, Provider<FcmHelper> fcmHelperProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<GuardServiceStarter> guardServiceStarterProvider,
      Provider<VectorFeatures> vectorFeaturesProvider) {
    this.unifiedPushHelperProvider = unifiedPushHelperProvider;
    this.pushersManagerProvider = pushersManagerProvider;
    this.fcmHelperProvider = fcmHelperProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.guardServiceStarterProvider = guardServiceStarterProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, taking the providers in the
   * same order.
   */
  public static MembersInjector<VectorSettingsNotificationPreferenceFragment> create(
      Provider<UnifiedPushHelper> unifiedPushHelperProvider,
      Provider<PushersManager> pushersManagerProvider, Provider<FcmHelper> fcmHelperProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<GuardServiceStarter> guardServiceStarterProvider,
      Provider<VectorFeatures> vectorFeaturesProvider) {
    return new VectorSettingsNotificationPreferenceFragment_MembersInjector(unifiedPushHelperProvider, pushersManagerProvider, fcmHelperProvider, activeSessionHolderProvider, vectorPreferencesProvider, guardServiceStarterProvider, vectorFeaturesProvider);
  }

  @Override
  public void injectMembers(VectorSettingsNotificationPreferenceFragment instance) {
    // Fields are set in this order; if a provider's get throws, the fields before it stay set and
    // the rest are left unchanged.
    injectUnifiedPushHelper(instance, unifiedPushHelperProvider.get());
    injectPushersManager(instance, pushersManagerProvider.get());
    injectFcmHelper(instance, fcmHelperProvider.get());
    injectActiveSessionHolder(instance, activeSessionHolderProvider.get());
    injectVectorPreferences(instance, vectorPreferencesProvider.get());
    injectGuardServiceStarter(instance, guardServiceStarterProvider.get());
    injectVectorFeatures(instance, vectorFeaturesProvider.get());
  }

  public static void injectActiveSessionHolder(
      VectorSettingsNotificationPreferenceFragment instance,
      ActiveSessionHolder activeSessionHolder) {
    // Each setter overwrites whatever the field held before, and a null argument is stored as
    // null.
    instance.activeSessionHolder = activeSessionHolder;
  }

  public static void injectFcmHelper(VectorSettingsNotificationPreferenceFragment instance,
      FcmHelper fcmHelper) {
    instance.fcmHelper = fcmHelper;
  }

  public static void injectGuardServiceStarter(
      VectorSettingsNotificationPreferenceFragment instance,
      GuardServiceStarter guardServiceStarter) {
    instance.guardServiceStarter = guardServiceStarter;
  }

  public static void injectPushersManager(VectorSettingsNotificationPreferenceFragment instance,
      PushersManager pushersManager) {
    instance.pushersManager = pushersManager;
  }

  public static void injectUnifiedPushHelper(VectorSettingsNotificationPreferenceFragment instance,
      UnifiedPushHelper unifiedPushHelper) {
    instance.unifiedPushHelper = unifiedPushHelper;
  }

  public static void injectVectorFeatures(VectorSettingsNotificationPreferenceFragment instance,
      VectorFeatures vectorFeatures) {
    instance.vectorFeatures = vectorFeatures;
  }

  public static void injectVectorPreferences(VectorSettingsNotificationPreferenceFragment instance,
      VectorPreferences vectorPreferences) {
    instance.vectorPreferences = vectorPreferences;
  }
}
