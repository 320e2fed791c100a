/*
 * Injects a SpacePeopleListController into a SpacePeopleFragment by fetching one from its Provider
 * and assigning it to the fragment's epoxyController field.
 */
package im.vector.app.features.spaces.people;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpacePeopleFragment_MembersInjector implements MembersInjector<SpacePeopleFragment> {
  private final Provider<SpacePeopleListController> epoxyControllerProvider;

  public SpacePeopleFragment_MembersInjector(
      Provider<SpacePeopleListController> epoxyControllerProvider) {
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  public static MembersInjector<SpacePeopleFragment> create(
      Provider<SpacePeopleListController> epoxyControllerProvider) {
    return new SpacePeopleFragment_MembersInjector(epoxyControllerProvider);
  }

  @Override
  public void injectMembers(SpacePeopleFragment instance) {
    // The Provider is queried on every injectMembers call.
    injectEpoxyController(instance, epoxyControllerProvider.get());
  }

  public static void injectEpoxyController(SpacePeopleFragment instance,
      SpacePeopleListController epoxyController) {
    // A direct field write, so the field must be reachable from this package.
    instance.epoxyController = epoxyController;
  }
}
