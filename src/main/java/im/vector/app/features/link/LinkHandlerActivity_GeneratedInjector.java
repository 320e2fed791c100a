package im.vector.app.features.link;

/**
 * Implemented by its Hilt component: fills a LinkHandlerActivity's injected fields.
 */
public interface LinkHandlerActivity_GeneratedInjector {
  void injectLinkHandlerActivity(LinkHandlerActivity linkHandlerActivity);
}
