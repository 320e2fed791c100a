package im.vector.app.features.spaces.leave;

/**
 * Implemented by its Hilt component: fills a SpaceLeaveAdvancedFragment's injected fields.
 */
public interface SpaceLeaveAdvancedFragment_GeneratedInjector {
  void injectSpaceLeaveAdvancedFragment(SpaceLeaveAdvancedFragment spaceLeaveAdvancedFragment);
}
