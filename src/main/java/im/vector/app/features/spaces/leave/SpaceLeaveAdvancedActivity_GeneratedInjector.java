package im.vector.app.features.spaces.leave;

/**
 * Implemented by its Hilt component: fills a SpaceLeaveAdvancedActivity's injected fields.
 */
public interface SpaceLeaveAdvancedActivity_GeneratedInjector {
  void injectSpaceLeaveAdvancedActivity(SpaceLeaveAdvancedActivity spaceLeaveAdvancedActivity);
}
