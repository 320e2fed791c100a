package im.vector.app.features.call.conference;

/**
 * Implemented by its Hilt component: fills a VectorJitsiActivity's injected fields.
 */
public interface VectorJitsiActivity_GeneratedInjector {
  void injectVectorJitsiActivity(VectorJitsiActivity vectorJitsiActivity);
}
