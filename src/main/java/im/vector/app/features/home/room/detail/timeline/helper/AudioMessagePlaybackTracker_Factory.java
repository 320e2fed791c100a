/*
 * Builds AudioMessagePlaybackTracker objects for Dagger. The tracker needs no dependencies, so
 * create() hands out one shared factory from InstanceHolder, and each get() call constructs a new
 * tracker.
 */
package im.vector.app.features.home.room.detail.timeline.helper;

import dagger.internal.Factory;

public final class AudioMessagePlaybackTracker_Factory implements Factory<AudioMessagePlaybackTracker> {
  @Override
  public AudioMessagePlaybackTracker get() {
    return newInstance();
  }

  public static AudioMessagePlaybackTracker_Factory create() {
    return InstanceHolder.instance();
  }

  public static AudioMessagePlaybackTracker newInstance() {
    return new AudioMessagePlaybackTracker();
  }

  /**
   * The JVM initialises this nested class only when instance() is first called, so the shared
   * factory is created lazily and exactly once.
   */
  public static final class InstanceHolder {
    private static final AudioMessagePlaybackTracker_Factory INSTANCE = new AudioMessagePlaybackTracker_Factory();

    private InstanceHolder() {}

    public static AudioMessagePlaybackTracker_Factory instance() {
      return INSTANCE;
    }
  }
}
