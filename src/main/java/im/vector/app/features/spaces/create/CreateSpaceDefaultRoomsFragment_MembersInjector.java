/*
 * Supplies a CreateSpaceDefaultRoomsFragment with its SpaceDefaultRoomEpoxyController.
 * injectMembers queries the Provider kept at construction and passes the result to the static
 * setter, which assigns the fragment's field.
 */
package im.vector.app.features.spaces.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateSpaceDefaultRoomsFragment_MembersInjector implements MembersInjector<CreateSpaceDefaultRoomsFragment> {
  private final Provider<SpaceDefaultRoomEpoxyController> epoxyControllerProvider;

  public CreateSpaceDefaultRoomsFragment_MembersInjector(
      Provider<SpaceDefaultRoomEpoxyController> epoxyControllerProvider) {
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  public static MembersInjector<CreateSpaceDefaultRoomsFragment> create(
      Provider<SpaceDefaultRoomEpoxyController> epoxyControllerProvider) {
    return new CreateSpaceDefaultRoomsFragment_MembersInjector(epoxyControllerProvider);
  }

  @Override
  public void injectMembers(CreateSpaceDefaultRoomsFragment instance) {
    // Calls get() once per injection; whether that yields a shared or a new controller depends on
    // the provider's binding.
    injectEpoxyController(instance, epoxyControllerProvider.get());
  }

  public static void injectEpoxyController(CreateSpaceDefaultRoomsFragment instance,
      SpaceDefaultRoomEpoxyController epoxyController) {
    instance.epoxyController = epoxyController;
  }
}
