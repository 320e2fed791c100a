package im.vector.app.features.settings;

/**
 * Implemented by its Hilt component: fills a VectorSettingsActivity's injected fields.
 */
public interface VectorSettingsActivity_GeneratedInjector {
  void injectVectorSettingsActivity(VectorSettingsActivity vectorSettingsActivity);
}
