/*
 * Assigns injected fields on an InviteUsersToRoomActivity after it exists. Seven providers are
 * captured at construction, and injectMembers pulls one value from each and writes it to the
 * matching field. Six fields are set directly, while the error formatter goes through the public
 * static injectErrorFormatter helper, which other wiring code can also call on its own. Provider
 * values are fetched at injection time, not when the injector is built, so each injection sees
 * whatever the providers return at that moment.
 */
package im.vector.app.features.invite;

import dagger.MembersInjector;

import app.errors.ErrorDescriber;
import app.plugin.ContextLifecycle;

import im.vector.app.features.VectorFeatures;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

public final class InviteUsersToRoomActivity_MembersInjector implements MembersInjector<InviteUsersToRoomActivity> {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<ErrorDescriber> errorFormatterProvider;

  public InviteUsersToRoomActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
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

  public static MembersInjector<InviteUsersToRoomActivity> create(
      Provider<RageShake> rageShakeProvider, Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    return new InviteUsersToRoomActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, errorFormatterProvider);
  }

  @Override
  public void injectMembers(InviteUsersToRoomActivity instance) {
    // The first six assignments write fields declared on the activity or its BaseActivity parent.
    // Those fields must stay visible to this package for these writes to compile.
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    // The debugReceiver field takes a ContextLifecycle value. The provider and field names differ
    // from the type, so keep them paired as written when changing either one.
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    // Assigned last, after all other members, through the shared static helper.
    injectErrorFormatter(instance, errorFormatterProvider.get());
  }

  /**
   * Overwrites any existing errorFormatter on the instance, and a null argument is stored as is.
   */
  public static void injectErrorFormatter(InviteUsersToRoomActivity instance,
      ErrorDescriber errorFormatter) {
    instance.errorFormatter = errorFormatter;
  }
}
