/*
 * Fills the injected fields of a ThreadsActivity from seven providers held since construction.
 * injectMembers reads each provider once per call and assigns the value straight to the matching
 * field, so those fields must be reachable from this package. The avatar renderer goes through the
 * static injectAvatarRenderer, which can also set that one field on its own. create is a static
 * shortcut with the same parameter order as the constructor.
 */
package im.vector.app.features.home.room.threads;

import dagger.MembersInjector;

import im.vector.app.core.resources.BuildMeta;
import im.vector.app.features.VectorFeatures;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import app.plugin.ContextLifecycle;

import javax.inject.Provider;

public final class ThreadsActivity_MembersInjector implements MembersInjector<ThreadsActivity> {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  /**
   * Supplies a ContextLifecycle, which injectMembers stores in the activity's debugReceiver field.
   */
  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  public ThreadsActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    this.rageShakeProvider = rageShakeProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.debugReceiverProvider = debugReceiverProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.avatarRendererProvider = avatarRendererProvider;
  }

  public static MembersInjector<ThreadsActivity> create(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new ThreadsActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, avatarRendererProvider);
  }

  /**
   * Every call asks each provider again, so whether instances are shared depends on how each
   * provider was bound. The assignments run in order, so a provider that throws leaves the fields
   * after it unset.
   */
  @Override
  public void injectMembers(ThreadsActivity instance) {
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    injectAvatarRenderer(instance, avatarRendererProvider.get());
  }

  /**
   * Static, so a caller can set just this field without an injector instance or the other six
   * providers.
   */
  public static void injectAvatarRenderer(ThreadsActivity instance, AvatarRenderer avatarRenderer) {
    instance.avatarRenderer = avatarRenderer;
  }
}
