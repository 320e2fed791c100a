/*
 * Entry point that fills the dependency fields of a BeeperTimelineFragment.
 */
package im.vector.app.features.home.room.detail;

public interface BeeperTimelineFragment_GeneratedInjector {
  void injectBeeperTimelineFragment(BeeperTimelineFragment beeperTimelineFragment);
}
