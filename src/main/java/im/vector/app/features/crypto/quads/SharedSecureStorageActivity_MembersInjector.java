/*
 * Fills the injectable fields of an existing SharedSecureStorageActivity from seven providers
 * captured at construction. injectMembers sets six fields by direct assignment and sets the error
 * formatter through a static helper. That helper lets other code set this single field on its own.
 * Each injectMembers call asks every provider once.
 */
package im.vector.app.features.crypto.quads;

import app.plugin.ContextLifecycle;

import app.errors.ErrorDescriber;

import dagger.MembersInjector;

import im.vector.app.features.VectorFeatures;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

public final class SharedSecureStorageActivity_MembersInjector implements MembersInjector<SharedSecureStorageActivity> {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  /**
   * Supplies the activity's debugReceiver field; the provider's type is ContextLifecycle.
   */
  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<ErrorDescriber> errorFormatterProvider;

  public SharedSecureStorageActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    this.rageShakeProvider = rageShakeProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.debugReceiverProvider = debugReceiverProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  public static MembersInjector<SharedSecureStorageActivity> create(
      Provider<RageShake> rageShakeProvider, Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    return new SharedSecureStorageActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, errorFormatterProvider);
  }

  /**
   * The instance must already exist. Fields are set in the order listed, and each provider decides
   * whether it returns a shared object or a new one.
   */
  @Override
  public void injectMembers(SharedSecureStorageActivity instance) {
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    // Unlike the six fields above, the error formatter is set through injectErrorFormatter rather
    // than by direct assignment. The result on the instance is the same.
    injectErrorFormatter(instance, errorFormatterProvider.get());
  }

  /**
   * Assigns only errorFormatter and leaves every other field as it was, so it can be used alone by
   * code that injects just this member.
   */
  public static void injectErrorFormatter(SharedSecureStorageActivity instance,
      ErrorDescriber errorFormatter) {
    instance.errorFormatter = errorFormatter;
  }
}
