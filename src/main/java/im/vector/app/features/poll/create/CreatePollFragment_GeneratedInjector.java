package im.vector.app.features.poll.create;

/**
 * Implemented by its Hilt component: fills a CreatePollFragment's injected fields.
 */
public interface CreatePollFragment_GeneratedInjector {
  void injectCreatePollFragment(CreatePollFragment createPollFragment);
}
