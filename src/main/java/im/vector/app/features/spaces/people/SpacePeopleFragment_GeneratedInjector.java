package im.vector.app.features.spaces.people;

/**
 * Implemented by its Hilt component: fills a SpacePeopleFragment's injected fields.
 */
public interface SpacePeopleFragment_GeneratedInjector {
  void injectSpacePeopleFragment(SpacePeopleFragment spacePeopleFragment);
}
