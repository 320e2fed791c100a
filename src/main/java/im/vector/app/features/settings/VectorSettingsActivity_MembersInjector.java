/*
 * Fills the injected fields of VectorSettingsActivity from seven providers. create stores the
 * providers, and injectMembers reads each one once and assigns the result to the matching field on
 * the given activity. The session is assigned through the static injectSession, so it can also be
 * set on its own without the other providers.
 */
package im.vector.app.features.settings;

import dagger.MembersInjector;

import im.vector.app.features.VectorFeatures;
import im.vector.app.features.rageshake.RageShake;

import javax.inject.Provider;

import app.plugin.ContextLifecycle;

import im.vector.app.core.resources.BuildMeta;

import org.gallarel.android.sdk.api.session.Session;

public final class VectorSettingsActivity_MembersInjector implements MembersInjector<VectorSettingsActivity> {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  /**
   * Its value is a ContextLifecycle, which injectMembers stores in the activity's debugReceiver
   * field.
   */
  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<Session> sessionProvider;

  public VectorSettingsActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider, Provider<Session> sessionProvider) {
    this.rageShakeProvider = rageShakeProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.debugReceiverProvider = debugReceiverProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<VectorSettingsActivity> create(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider, Provider<Session> sessionProvider) {
    return new VectorSettingsActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, sessionProvider);
  }

  @Override
  public void injectMembers(VectorSettingsActivity instance) {
    // Each provider is read once per call, so injecting the same activity twice assigns the values
    // the providers return the second time.
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    // The activity's vectorLocale field receives the VectorLocaleProvider instance, not a
    // VectorLocale.
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    // Set last and through the static helper, so injectSession alone writes the same field.
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Writes only the session field and leaves the other injected fields unchanged.
   */
  public static void injectSession(VectorSettingsActivity instance, Session session) {
    instance.session = session;
  }
}
