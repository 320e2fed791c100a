/*
 * Implements RoomJoinRuleChooseRestrictedViewModel.Factory by passing the state to the delegate
 * factory's get. The static create wraps one such instance in an InstanceFactory, so that provider
 * hands back that same instance each time.
 */
package im.vector.app.features.roomprofile.settings.joinrule.advanced;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RoomJoinRuleChooseRestrictedViewModel_Factory_Impl implements RoomJoinRuleChooseRestrictedViewModel.Factory {
  private final RoomJoinRuleChooseRestrictedViewModel_Factory delegateFactory;

  public RoomJoinRuleChooseRestrictedViewModel_Factory_Impl(
      RoomJoinRuleChooseRestrictedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoomJoinRuleChooseRestrictedViewModel create(
      RoomJoinRuleChooseRestrictedState roomJoinRuleChooseRestrictedState) {
    return delegateFactory.get(roomJoinRuleChooseRestrictedState);
  }

  public static Provider<RoomJoinRuleChooseRestrictedViewModel.Factory> create(
      RoomJoinRuleChooseRestrictedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RoomJoinRuleChooseRestrictedViewModel_Factory_Impl(delegateFactory));
  }
}
