package im.vector.app.features.spaces.create;

/**
 * Implemented by its Hilt component: fills a ChoosePrivateSpaceTypeFragment's injected fields.
 */
public interface ChoosePrivateSpaceTypeFragment_GeneratedInjector {
  void injectChoosePrivateSpaceTypeFragment(ChoosePrivateSpaceTypeFragment choosePrivateSpaceTypeFragment);
}
