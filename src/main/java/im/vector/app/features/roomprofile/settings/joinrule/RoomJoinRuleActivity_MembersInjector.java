/*
 * Fills the injected fields of RoomJoinRuleActivity from seven providers. The constructor and
 * create() only store the providers. Each injectMembers call asks every provider for a value and
 * assigns it: six fields directly, and errorFormatter through the static injectErrorFormatter.
 * Whether repeated injections share objects depends on the providers passed in.
 */
package im.vector.app.features.roomprofile.settings.joinrule;

import dagger.MembersInjector;

import im.vector.app.features.VectorFeatures;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import app.errors.ErrorDescriber;

import app.plugin.ContextLifecycle;

import im.vector.app.core.resources.BuildMeta;

import javax.inject.Provider;

public final class RoomJoinRuleActivity_MembersInjector implements MembersInjector<RoomJoinRuleActivity> {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  /**
   * The ContextLifecycle provider is kept under this name and feeds the activity's debugReceiver
   * field.
   */
  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  /**
   * Supplies the ErrorDescriber that ends up in the errorFormatter field.
   */
  private final Provider<ErrorDescriber> errorFormatterProvider;

  public RoomJoinRuleActivity_MembersInjector(
      Provider<RageShake> rageShakeProvider, Provider<BuildMeta> buildMetaProvider,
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

  /**
   * Works the same as the constructor and takes the providers in the same order.
   */
  public static MembersInjector<RoomJoinRuleActivity> create(
      Provider<RageShake> rageShakeProvider, Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    return new RoomJoinRuleActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, errorFormatterProvider);
  }

  @Override
  public void injectMembers(RoomJoinRuleActivity instance) {
    // Fields are assigned one after another. If a provider throws, the fields after it stay unset.
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    injectErrorFormatter(instance, errorFormatterProvider.get());
  }

  /**
   * Static, so the error formatter can be set on an activity without a whole injector instance.
   */
  public static void injectErrorFormatter(RoomJoinRuleActivity instance,
      ErrorDescriber errorFormatter) {
    instance.errorFormatter = errorFormatter;
  }
}
