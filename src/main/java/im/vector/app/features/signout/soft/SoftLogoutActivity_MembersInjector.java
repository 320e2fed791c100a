/*
 * Injects the fields of a SoftLogoutActivity from eight providers supplied at construction.
 * injectMembers() calls get() once on each provider per call and assigns the results. Six fields
 * are set directly on the instance, while session and errorFormatter go through static helpers,
 * which other code can also call to set just those two. Whether repeated injections share objects
 * depends on how each provider is scoped.
 */
package im.vector.app.features.signout.soft;

import dagger.MembersInjector;

import app.plugin.ContextLifecycle;

import app.errors.ErrorDescriber;

import im.vector.app.features.VectorFeatures;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

import org.gallarel.android.sdk.api.session.Session;

public final class SoftLogoutActivity_MembersInjector implements MembersInjector<SoftLogoutActivity> {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ErrorDescriber> errorFormatterProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers() runs, so a provider that
   * cannot supply a value fails at injection time, not here.
   */
  public SoftLogoutActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider, Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider, Provider<Session> sessionProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    this.rageShakeProvider = rageShakeProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.debugReceiverProvider = debugReceiverProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.sessionProvider = sessionProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SoftLogoutActivity> create(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider, Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider, Provider<Session> sessionProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    return new SoftLogoutActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, sessionProvider, errorFormatterProvider);
  }

  /**
   * A plain assignment, so whatever is passed, including null, is stored as is.
   */
  public static void injectSession(SoftLogoutActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectErrorFormatter(SoftLogoutActivity instance, ErrorDescriber errorFormatter) {
    instance.errorFormatter = errorFormatter;
  }

  @Override
  public void injectMembers(SoftLogoutActivity instance) {
    // Fields are filled one after another. If a get() throws partway, the fields before it stay
    // set and the rest keep their earlier values.
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    // Uses the same static helpers that per-field injection uses, so both paths set these two
    // fields identically.
    injectSession(instance, sessionProvider.get());
    injectErrorFormatter(instance, errorFormatterProvider.get());
  }
}
