package im.vector.app.features.call.dialpad;

/**
 * Implemented by its Hilt component: fills a PstnDialActivity's injected fields.
 */
public interface PstnDialActivity_GeneratedInjector {
  void injectPstnDialActivity(PstnDialActivity pstnDialActivity);
}
