/*
 * Fills the injected fields of a KeysBackupRestoreActivity from seven providers, keeping one
 * provider per field. injectMembers reads each provider once and assigns the value straight onto
 * the instance. The active session holder is the exception: it goes through the static
 * injectActiveSessionHolder. create builds an injector from the providers, and the static setter
 * lets that one field be set on its own.
 */
package im.vector.app.features.crypto.keysbackup.restore;

import dagger.MembersInjector;

import app.plugin.ContextLifecycle;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.VectorFeatures;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

public final class KeysBackupRestoreActivity_MembersInjector implements MembersInjector<KeysBackupRestoreActivity> {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  /**
   * Supplies the ContextLifecycle that injectMembers assigns to the activity's debugReceiver
   * field.
   */
  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public KeysBackupRestoreActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.rageShakeProvider = rageShakeProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.debugReceiverProvider = debugReceiverProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  public static MembersInjector<KeysBackupRestoreActivity> create(
      Provider<RageShake> rageShakeProvider, Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new KeysBackupRestoreActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, activeSessionHolderProvider);
  }

  /**
   * Assigns fields in declaration order. If a provider throws, the fields set before it keep their
   * values and the rest stay unset.
   */
  public void injectMembers(KeysBackupRestoreActivity instance) {
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    // This field goes through the static helper, making it the one assignment that can also be
    // made without an injector instance.
    injectActiveSessionHolder(instance, activeSessionHolderProvider.get());
  }

  /**
   * Static, so a caller holding an ActiveSessionHolder can set it on an activity directly; it
   * writes that field and nothing else.
   */
  public static void injectActiveSessionHolder(KeysBackupRestoreActivity instance,
      ActiveSessionHolder activeSessionHolder) {
    instance.activeSessionHolder = activeSessionHolder;
  }
}
