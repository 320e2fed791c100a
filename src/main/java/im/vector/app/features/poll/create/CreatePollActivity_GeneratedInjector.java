package im.vector.app.features.poll.create;

/**
 * Implemented by its Hilt component: fills a CreatePollActivity's injected fields.
 */
public interface CreatePollActivity_GeneratedInjector {
  void injectCreatePollActivity(CreatePollActivity createPollActivity);
}
