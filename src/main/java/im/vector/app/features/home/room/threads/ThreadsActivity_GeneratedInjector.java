package im.vector.app.features.home.room.threads;

/**
 * Implemented by its Hilt component: fills a ThreadsActivity's injected fields.
 */
public interface ThreadsActivity_GeneratedInjector {
  void injectThreadsActivity(ThreadsActivity threadsActivity);
}
