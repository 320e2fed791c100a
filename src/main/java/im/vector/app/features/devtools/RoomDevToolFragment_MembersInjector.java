/*
 * Sets the epoxyController field of a RoomDevToolFragment, taking a RoomDevToolRootController from
 * the provider each time injectMembers runs.
 */
package im.vector.app.features.devtools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomDevToolFragment_MembersInjector implements MembersInjector<RoomDevToolFragment> {
  private final Provider<RoomDevToolRootController> epoxyControllerProvider;

  public RoomDevToolFragment_MembersInjector(
      Provider<RoomDevToolRootController> epoxyControllerProvider) {
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  public static MembersInjector<RoomDevToolFragment> create(
      Provider<RoomDevToolRootController> epoxyControllerProvider) {
    return new RoomDevToolFragment_MembersInjector(epoxyControllerProvider);
  }

  @Override
  public void injectMembers(RoomDevToolFragment instance) {
    injectEpoxyController(instance, epoxyControllerProvider.get());
  }

  /**
   * Static so a caller already holding a controller can assign it directly. No null check is made.
   */
  public static void injectEpoxyController(RoomDevToolFragment instance,
      RoomDevToolRootController epoxyController) {
    instance.epoxyController = epoxyController;
  }
}
