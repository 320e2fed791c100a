/*
 * Injects eight dependencies into a RoomDetailActivity under Dagger's MembersInjector contract.
 * The constructor or create stores one Provider per dependency, and injectMembers reads each once
 * per call and assigns the value to the activity. Six fields are written inline, and the playback
 * tracker and beeper notifier go through static helpers that can also be called with a ready
 * value. The dependency set matches NativeSMSRoomDetailActivity's injector, but here the playback
 * tracker is fetched before the notifier.
 */
package im.vector.app.features.home.room.detail;

import app.plugin.ContextLifecycle;

import dagger.MembersInjector;

import im.vector.app.features.VectorFeatures;
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker;
import im.vector.app.features.notifications.v2.BeeperNotifier;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

public final class RoomDetailActivity_MembersInjector implements MembersInjector<RoomDetailActivity> {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  /**
   * ContextLifecycle provider kept under a debug-receiver name; its value goes into the activity's
   * debugReceiver field.
   */
  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<AudioMessagePlaybackTracker> playbackTrackerProvider;

  private final Provider<BeeperNotifier> beeperNotifierProvider;

  /**
   * Stores the providers only; none is called until injectMembers, so building the injector
   * creates no dependency.
   */
  public RoomDetailActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<AudioMessagePlaybackTracker> playbackTrackerProvider,
      Provider<BeeperNotifier> beeperNotifierProvider) {
    this.rageShakeProvider = rageShakeProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.debugReceiverProvider = debugReceiverProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.playbackTrackerProvider = playbackTrackerProvider;
    this.beeperNotifierProvider = beeperNotifierProvider;
  }

  /**
   * Static entry point that forwards its eight providers to the constructor in this same order.
   */
  public static MembersInjector<RoomDetailActivity> create(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<AudioMessagePlaybackTracker> playbackTrackerProvider,
      Provider<BeeperNotifier> beeperNotifierProvider) {
    return new RoomDetailActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, playbackTrackerProvider, beeperNotifierProvider);
  }

  /**
   * Single field write with no null check; it sets the notifier even when no provider is involved.
   */
  public static void injectBeeperNotifier(RoomDetailActivity instance,
      BeeperNotifier beeperNotifier) {
    instance.beeperNotifier = beeperNotifier;
  }

  public static void injectPlaybackTracker(RoomDetailActivity instance,
      AudioMessagePlaybackTracker playbackTracker) {
    instance.playbackTracker = playbackTracker;
  }

  /**
   * Each call reads every provider anew, so unscoped dependencies differ between activities; if a
   * get throws, the fields before it keep their new values and later ones keep their old ones.
   */
  @Override
  public void injectMembers(RoomDetailActivity instance) {
    // These six assignments reach the fields directly, which needs them visible from this package.
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    // The tracker is fetched and set before the notifier, so a failure in the tracker's get leaves
    // the notifier unset.
    injectPlaybackTracker(instance, playbackTrackerProvider.get());
    injectBeeperNotifier(instance, beeperNotifierProvider.get());
  }
}
