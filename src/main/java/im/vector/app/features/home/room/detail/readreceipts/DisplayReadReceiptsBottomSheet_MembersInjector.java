/*
 * Sets the read receipts bottom sheet's epoxyController field from a provider, either through an
 * injector instance built by create or through the static injectEpoxyController call with a ready
 * controller.
 */
package im.vector.app.features.home.room.detail.readreceipts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisplayReadReceiptsBottomSheet_MembersInjector implements MembersInjector<DisplayReadReceiptsBottomSheet> {
  private final Provider<DisplayReadReceiptsController> epoxyControllerProvider;

  public DisplayReadReceiptsBottomSheet_MembersInjector(
      Provider<DisplayReadReceiptsController> epoxyControllerProvider) {
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  public static MembersInjector<DisplayReadReceiptsBottomSheet> create(
      Provider<DisplayReadReceiptsController> epoxyControllerProvider) {
    return new DisplayReadReceiptsBottomSheet_MembersInjector(epoxyControllerProvider);
  }

  @Override
  public void injectMembers(DisplayReadReceiptsBottomSheet instance) {
    // Asks the provider on each call, so what the sheet receives depends on how that provider
    // scopes the controller.
    injectEpoxyController(instance, epoxyControllerProvider.get());
  }

  public static void injectEpoxyController(DisplayReadReceiptsBottomSheet instance,
      DisplayReadReceiptsController epoxyController) {
    instance.epoxyController = epoxyController;
  }
}
