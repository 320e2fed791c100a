package im.vector.app.features.call;

/**
 * Implemented by its Hilt component: fills a VectorCallActivity's injected fields.
 */
public interface VectorCallActivity_GeneratedInjector {
  void injectVectorCallActivity(VectorCallActivity vectorCallActivity);
}
