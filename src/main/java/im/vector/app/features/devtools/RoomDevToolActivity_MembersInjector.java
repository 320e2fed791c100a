/*
 * Fills the injectable fields of a RoomDevToolActivity from seven providers. Six fields are
 * assigned inline in injectMembers, and the color provider goes through its own static setter so
 * it can also be set alone. Each injection asks every provider for a value exactly once.
 */
package im.vector.app.features.devtools;

import app.plugin.ContextLifecycle;

import dagger.MembersInjector;

import im.vector.app.features.VectorFeatures;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;
import im.vector.app.core.resources.ColorProvider;

public final class RoomDevToolActivity_MembersInjector implements MembersInjector<RoomDevToolActivity> {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  /**
   * Feeds the debugReceiver field. Its type is the ContextLifecycle interface, so any
   * implementation bound in the graph is accepted.
   */
  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<ColorProvider> colorProvider;

  /**
   * Only stores the providers. No value is fetched until injectMembers runs.
   */
  public RoomDevToolActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider, Provider<ColorProvider> colorProvider) {
    this.rageShakeProvider = rageShakeProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.debugReceiverProvider = debugReceiverProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.colorProvider = colorProvider;
  }

  /**
   * Static entry that forwards the seven providers positionally to the constructor, in the same
   * order.
   */
  public static MembersInjector<RoomDevToolActivity> create(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider, Provider<ColorProvider> colorProvider) {
    return new RoomDevToolActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, colorProvider);
  }

  @Override
  public void injectMembers(RoomDevToolActivity instance) {
    // Each get call happens per injection, so an unscoped provider gives this activity its own
    // instance.
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    // Uses the static setter rather than a direct assignment. The result is the same field write.
    injectColorProvider(instance, colorProvider.get());
  }

  /**
   * Static so the color provider can be set on its own without building the whole injector. It
   * only assigns, with no null check.
   */
  public static void injectColorProvider(RoomDevToolActivity instance,
      ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }
}
