package im.vector.app.features.spaces.manage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the epoxyController field of SpaceManageRoomsFragment from its provider when injectMembers
 * runs. The field is written directly, so it must be reachable from this package.
 * injectEpoxyController can also be called on its own to set the field without any provider.
 */
public final class SpaceManageRoomsFragment_MembersInjector implements MembersInjector<SpaceManageRoomsFragment> {
  private final Provider<SpaceManageRoomsController> epoxyControllerProvider;

  public SpaceManageRoomsFragment_MembersInjector(
      Provider<SpaceManageRoomsController> epoxyControllerProvider) {
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  public static MembersInjector<SpaceManageRoomsFragment> create(
      Provider<SpaceManageRoomsController> epoxyControllerProvider) {
    return new SpaceManageRoomsFragment_MembersInjector(epoxyControllerProvider);
  }

  public static void injectEpoxyController(SpaceManageRoomsFragment instance,
      SpaceManageRoomsController epoxyController) {
    instance.epoxyController = epoxyController;
  }

  @Override
  public void injectMembers(SpaceManageRoomsFragment instance) {
    injectEpoxyController(instance, epoxyControllerProvider.get());
  }
}
