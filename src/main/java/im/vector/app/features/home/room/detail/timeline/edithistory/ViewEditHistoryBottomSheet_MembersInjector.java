/*
 * Fills the epoxyController field of the edit-history bottom sheet. injectMembers takes a
 * controller from the provider and assigns it through the static injectEpoxyController, which can
 * also be called directly with a controller that is already built. The provider is called again on
 * every injectMembers call, and nothing is cached here.
 */
package im.vector.app.features.home.room.detail.timeline.edithistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewEditHistoryBottomSheet_MembersInjector implements MembersInjector<ViewEditHistoryBottomSheet> {
  private final Provider<ViewEditHistoryEpoxyController> epoxyControllerProvider;

  public ViewEditHistoryBottomSheet_MembersInjector(
      Provider<ViewEditHistoryEpoxyController> epoxyControllerProvider) {
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  public static MembersInjector<ViewEditHistoryBottomSheet> create(
      Provider<ViewEditHistoryEpoxyController> epoxyControllerProvider) {
    return new ViewEditHistoryBottomSheet_MembersInjector(epoxyControllerProvider);
  }

  @Override
  public void injectMembers(ViewEditHistoryBottomSheet instance) {
    injectEpoxyController(instance, epoxyControllerProvider.get());
  }

  public static void injectEpoxyController(ViewEditHistoryBottomSheet instance,
      ViewEditHistoryEpoxyController epoxyController) {
    instance.epoxyController = epoxyController;
  }
}
