/*
 * Fills the injectable fields of a KeysBackupSetupActivity from eight providers. The constructor
 * and the static create only store the providers. injectMembers calls get on each provider in a
 * fixed order and assigns the result. Six fields are written directly, while the keys exporter and
 * session holder go through public static setters that can also set one field on its own.
 */
package im.vector.app.features.crypto.keysbackup.setup;

import dagger.MembersInjector;

import app.plugin.ContextLifecycle;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.VectorFeatures;
import im.vector.app.features.crypto.keys.KeysExporter;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

public final class KeysBackupSetupActivity_MembersInjector implements MembersInjector<KeysBackupSetupActivity> {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  /**
   * Feeds the activity's debugReceiver field, although its type is ContextLifecycle.
   */
  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<KeysExporter> keysExporterProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public KeysBackupSetupActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider, Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<KeysExporter> keysExporterProvider, Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.rageShakeProvider = rageShakeProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.debugReceiverProvider = debugReceiverProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.keysExporterProvider = keysExporterProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  public static MembersInjector<KeysBackupSetupActivity> create(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider, Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<KeysExporter> keysExporterProvider, Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new KeysBackupSetupActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, keysExporterProvider, activeSessionHolderProvider);
  }

  @Override
  public void injectMembers(KeysBackupSetupActivity instance) {
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    // These two writes go through the static setters below rather than direct assignment.
    injectKeysExporter(instance, keysExporterProvider.get());
    injectActiveSessionHolder(instance, activeSessionHolderProvider.get());
  }

  /**
   * A plain field write with no null check; calling it again replaces the earlier value.
   */
  public static void injectKeysExporter(KeysBackupSetupActivity instance, KeysExporter keysExporter) {
    instance.keysExporter = keysExporter;
  }

  /**
   * Same shape as injectKeysExporter: a single write with no checks, usable without a full
   * injector.
   */
  public static void injectActiveSessionHolder(KeysBackupSetupActivity instance,
      ActiveSessionHolder activeSessionHolder) {
    instance.activeSessionHolder = activeSessionHolder;
  }
}
