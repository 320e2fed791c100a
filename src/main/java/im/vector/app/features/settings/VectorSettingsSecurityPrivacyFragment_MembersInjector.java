/*
 * Hands a VectorSettingsSecurityPrivacyFragment its session holder, key exporter and importer, raw
 * service and feature flags. The five providers arrive through the constructor or create and stay
 * unresolved until injectMembers. injectMembers fetches the values in declaration order and stores
 * each through a static setter that assigns the fragment's field directly. Each setter can also be
 * used alone to replace one dependency.
 */
package im.vector.app.features.settings;

import dagger.MembersInjector;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.VectorFeatures;
import im.vector.app.features.crypto.keys.KeysExporter;
import im.vector.app.features.crypto.keys.KeysImporter;

import javax.inject.Provider;

import raw.RawService;

public final class VectorSettingsSecurityPrivacyFragment_MembersInjector implements MembersInjector<VectorSettingsSecurityPrivacyFragment> {
  /**
   * Provider fields are final, so an injector always resolves from the same five sources it was
   * built with.
   */
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<KeysExporter> keysExporterProvider;

  private final Provider<KeysImporter> keysImporterProvider;

  private final Provider<RawService> rawServiceProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  public VectorSettingsSecurityPrivacyFragment_MembersInjector(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<KeysExporter> keysExporterProvider, Provider<KeysImporter> keysImporterProvider,
      Provider<RawService> rawServiceProvider, Provider<VectorFeatures> vectorFeaturesProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.keysExporterProvider = keysExporterProvider;
    this.keysImporterProvider = keysImporterProvider;
    this.rawServiceProvider = rawServiceProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
  }

  /**
   * Same as the constructor, exposed through the MembersInjector interface type.
   */
  public static MembersInjector<VectorSettingsSecurityPrivacyFragment> create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<KeysExporter> keysExporterProvider, Provider<KeysImporter> keysImporterProvider,
      Provider<RawService> rawServiceProvider, Provider<VectorFeatures> vectorFeaturesProvider) {
    return new VectorSettingsSecurityPrivacyFragment_MembersInjector(activeSessionHolderProvider, keysExporterProvider, keysImporterProvider, rawServiceProvider, vectorFeaturesProvider);
  }

  /**
   * Order matters only for failure: if, say, rawServiceProvider.get() throws, the session holder
   * and both key helpers are already set while vectorFeatures is not.
   */
  @Override
  public void injectMembers(VectorSettingsSecurityPrivacyFragment instance) {
    injectActiveSessionHolder(instance, activeSessionHolderProvider.get());
    injectKeysExporter(instance, keysExporterProvider.get());
    injectKeysImporter(instance, keysImporterProvider.get());
    injectRawService(instance, rawServiceProvider.get());
    injectVectorFeatures(instance, vectorFeaturesProvider.get());
  }

  /**
   * Writes straight into the fragment. The target field must not be private, and a null value is
   * accepted as given.
   */
  public static void injectActiveSessionHolder(VectorSettingsSecurityPrivacyFragment instance,
      ActiveSessionHolder activeSessionHolder) {
    instance.activeSessionHolder = activeSessionHolder;
  }

  public static void injectKeysExporter(VectorSettingsSecurityPrivacyFragment instance,
      KeysExporter keysExporter) {
    instance.keysExporter = keysExporter;
  }

  public static void injectKeysImporter(VectorSettingsSecurityPrivacyFragment instance,
      KeysImporter keysImporter) {
    instance.keysImporter = keysImporter;
  }

  /**
   * RawService comes from the raw package and is passed through unchanged, with no use of it here.
   */
  public static void injectRawService(VectorSettingsSecurityPrivacyFragment instance,
      RawService rawService) {
    instance.rawService = rawService;
  }

  public static void injectVectorFeatures(VectorSettingsSecurityPrivacyFragment instance,
      VectorFeatures vectorFeatures) {
    instance.vectorFeatures = vectorFeatures;
  }
}
