/*
 * Fills the injectable fields of an existing ReAuthActivity instead of constructing one. The
 * constructor stores seven providers, and injectMembers reads each one once per call and assigns
 * the result straight to the matching field, so those fields must be writable from this package.
 * The six fields shared with the base activity are set first, and the authentication service is
 * set last through a static helper that can also set that one field alone.
 */
package im.vector.app.features.auth;

import dagger.MembersInjector;

import im.vector.app.features.VectorFeatures;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import org.gallarel.android.sdk.api.auth.AuthenticationService;

import javax.inject.Provider;

import app.plugin.ContextLifecycle;

import im.vector.app.core.resources.BuildMeta;

public final class ReAuthActivity_MembersInjector implements MembersInjector<ReAuthActivity> {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  /**
   * This provider supplies a ContextLifecycle, and injectMembers stores it in the activity's
   * debugReceiver field.
   */
  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public ReAuthActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.rageShakeProvider = rageShakeProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.debugReceiverProvider = debugReceiverProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  /**
   * Only wraps the providers; no provider is queried until injectMembers runs.
   */
  public static MembersInjector<ReAuthActivity> create(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new ReAuthActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, authenticationServiceProvider);
  }

  /**
   * Calling this a second time on the same activity overwrites every field with whatever the
   * providers return at that moment.
   */
  @Override
  public void injectMembers(ReAuthActivity instance) {
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  /**
   * Static, so this single field can be set without building the full injector from seven
   * providers.
   */
  public static void injectAuthenticationService(ReAuthActivity instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
