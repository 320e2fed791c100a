package im.vector.app.features.spaces.create;

/**
 * Implemented by its Hilt component: fills a ChooseSpaceTypeFragment's injected fields.
 */
public interface ChooseSpaceTypeFragment_GeneratedInjector {
  void injectChooseSpaceTypeFragment(ChooseSpaceTypeFragment chooseSpaceTypeFragment);
}
