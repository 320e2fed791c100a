/*
 * Injects eight dependencies into a NativeSMSRoomDetailActivity under Dagger's MembersInjector
 * contract. One Provider per dependency is stored at construction, and injectMembers calls get on
 * each one once per call and stores the result in the activity. Six fields are assigned inline,
 * while the beeper notifier and playback tracker go through static helpers that can also be called
 * with a ready value. Nothing is cached here, so whether two activities share an instance depends
 * only on each provider's scope.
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

public final class NativeSMSRoomDetailActivity_MembersInjector implements MembersInjector<NativeSMSRoomDetailActivity> {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  /**
   * Holds a ContextLifecycle provider under a debug-receiver name; its value lands in the
   * activity's debugReceiver field.
   */
  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<BeeperNotifier> beeperNotifierProvider;

  private final Provider<AudioMessagePlaybackTracker> playbackTrackerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public NativeSMSRoomDetailActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<BeeperNotifier> beeperNotifierProvider,
      Provider<AudioMessagePlaybackTracker> playbackTrackerProvider) {
    this.rageShakeProvider = rageShakeProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.debugReceiverProvider = debugReceiverProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.beeperNotifierProvider = beeperNotifierProvider;
    this.playbackTrackerProvider = playbackTrackerProvider;
  }

  /**
   * Static entry point that passes its eight providers to the constructor in the same order and
   * returns the injector typed as MembersInjector.
   */
  public static MembersInjector<NativeSMSRoomDetailActivity> create(
      Provider<RageShake> rageShakeProvider, Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<BeeperNotifier> beeperNotifierProvider,
      Provider<AudioMessagePlaybackTracker> playbackTrackerProvider) {
    return new NativeSMSRoomDetailActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, beeperNotifierProvider, playbackTrackerProvider);
  }

  /**
   * Plain field write with no null check; injectMembers uses it for the notifier, and other code
   * can use it to set the field alone.
   */
  public static void injectBeeperNotifier(NativeSMSRoomDetailActivity instance,
      BeeperNotifier beeperNotifier) {
    instance.beeperNotifier = beeperNotifier;
  }

  public static void injectPlaybackTracker(NativeSMSRoomDetailActivity instance,
      AudioMessagePlaybackTracker playbackTracker) {
    instance.playbackTracker = playbackTracker;
  }

  /**
   * Asks every provider anew on each call, so an unscoped dependency yields a fresh instance per
   * activity; if one get throws, fields assigned before it stay set and later ones stay unset.
   */
  @Override
  public void injectMembers(NativeSMSRoomDetailActivity instance) {
    // These six fields are assigned inline rather than through helpers, which needs them to be
    // visible from this package.
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    // The notifier is fetched before the playback tracker here, the reverse of
    // RoomDetailActivity's injector, and a failure in its get leaves the tracker unset.
    injectBeeperNotifier(instance, beeperNotifierProvider.get());
    injectPlaybackTracker(instance, playbackTrackerProvider.get());
  }
}
