/*
 * Sets the two injected fields of RoomJoinRuleBottomSheet. For each injectMembers call, it takes
 * one value from each stored provider, assigning sharedViewPool directly and the controller
 * through the static injectController.
 */
package im.vector.app.features.roomprofile.settings.joinrule;

import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomJoinRuleBottomSheet_MembersInjector implements MembersInjector<RoomJoinRuleBottomSheet> {
  private final Provider<RecyclerView.RecycledViewPool> sharedViewPoolProvider;

  private final Provider<RoomJoinRuleController> controllerProvider;

  public RoomJoinRuleBottomSheet_MembersInjector(
      Provider<RecyclerView.RecycledViewPool> sharedViewPoolProvider,
      Provider<RoomJoinRuleController> controllerProvider) {
    this.sharedViewPoolProvider = sharedViewPoolProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<RoomJoinRuleBottomSheet> create(
      Provider<RecyclerView.RecycledViewPool> sharedViewPoolProvider,
      Provider<RoomJoinRuleController> controllerProvider) {
    return new RoomJoinRuleBottomSheet_MembersInjector(sharedViewPoolProvider, controllerProvider);
  }

  @Override
  public void injectMembers(RoomJoinRuleBottomSheet instance) {
    // Each injection asks the providers again. Whether the pool is shared between sheets depends
    // on the provider's scope.
    instance.sharedViewPool = sharedViewPoolProvider.get();
    injectController(instance, controllerProvider.get());
  }

  /**
   * Static helper that sets only the controller field on an existing sheet.
   */
  public static void injectController(RoomJoinRuleBottomSheet instance,
      RoomJoinRuleController controller) {
    instance.controller = controller;
  }
}
