package im.vector.app.features.invite;

/**
 * Implemented by its Hilt component: fills a VectorInviteView's injected fields.
 */
public interface VectorInviteView_GeneratedInjector {
  void injectVectorInviteView(VectorInviteView vectorInviteView);
}
