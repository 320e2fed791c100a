package im.vector.app.features.spaces.people;

/**
 * Implemented by its Hilt component: fills a SpacePeopleActivity's injected fields.
 */
public interface SpacePeopleActivity_GeneratedInjector {
  void injectSpacePeopleActivity(SpacePeopleActivity spacePeopleActivity);
}
