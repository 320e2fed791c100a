package im.vector.app.features.signout.hard;

/**
 * Implemented by the activity component: fills a SignedOutActivity's injected fields.
 */
public interface SignedOutActivity_GeneratedInjector {
  void injectSignedOutActivity(SignedOutActivity signedOutActivity);
}
