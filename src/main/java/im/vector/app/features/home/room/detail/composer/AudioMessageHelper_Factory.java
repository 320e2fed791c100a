/*
 * Builds AudioMessageHelper objects for Dagger from four javax.inject providers: a context, a
 * playback tracker, build metadata and a voice recorder provider. The constructor only stores the
 * providers. Each get() call asks all four again and builds a new helper, so whether the helpers
 * share those objects depends on how each provider is scoped. The static newInstance path builds a
 * helper straight from objects the caller already holds, with no providers involved.
 */
package im.vector.app.features.home.room.detail.composer;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker;
import im.vector.app.features.voice.VoiceRecorderProvider;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

public final class AudioMessageHelper_Factory implements Factory<AudioMessageHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AudioMessagePlaybackTracker> playbackTrackerProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<VoiceRecorderProvider> voiceRecorderProvider;

  /**
   * Only keeps the providers and calls none of them, so no dependency is built until get() runs.
   */
  public AudioMessageHelper_Factory(Provider<Context> contextProvider,
      Provider<AudioMessagePlaybackTracker> playbackTrackerProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<VoiceRecorderProvider> voiceRecorderProvider) {
    this.contextProvider = contextProvider;
    this.playbackTrackerProvider = playbackTrackerProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.voiceRecorderProvider = voiceRecorderProvider;
  }

  @Override
  public AudioMessageHelper get() {
    // The providers are asked in constructor-parameter order, one call each. If any of them
    // throws, the helper constructor is never reached.
    return newInstance(contextProvider.get(), playbackTrackerProvider.get(), buildMetaProvider.get(), voiceRecorderProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, with the arguments in the same
   * order.
   */
  public static AudioMessageHelper_Factory create(Provider<Context> contextProvider,
      Provider<AudioMessagePlaybackTracker> playbackTrackerProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<VoiceRecorderProvider> voiceRecorderProvider) {
    return new AudioMessageHelper_Factory(contextProvider, playbackTrackerProvider, buildMetaProvider, voiceRecorderProvider);
  }

  /**
   * The path get() funnels into, also usable when the four dependencies are already resolved.
   */
  public static AudioMessageHelper newInstance(Context context,
      AudioMessagePlaybackTracker playbackTracker, BuildMeta buildMeta,
      VoiceRecorderProvider voiceRecorderProvider) {
    return new AudioMessageHelper(context, playbackTracker, buildMeta, voiceRecorderProvider);
  }
}
