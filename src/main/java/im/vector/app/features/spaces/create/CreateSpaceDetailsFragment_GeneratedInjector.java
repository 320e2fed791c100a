package im.vector.app.features.spaces.create;

/**
 * Implemented by its Hilt component: fills a CreateSpaceDetailsFragment's injected fields.
 */
public interface CreateSpaceDetailsFragment_GeneratedInjector {
  void injectCreateSpaceDetailsFragment(CreateSpaceDetailsFragment createSpaceDetailsFragment);
}
