/*
 * Adapts SpaceInviteBottomSheetViewModel_Factory to the SpaceInviteBottomSheetViewModel.Factory
 * interface, so code holding only the interface can build a view model from an initial state.
 * create forwards the state unchanged to the wrapped factory.
 */
package im.vector.app.features.spaces.invite;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class SpaceInviteBottomSheetViewModel_Factory_Impl implements SpaceInviteBottomSheetViewModel.Factory {
    private final SpaceInviteBottomSheetViewModel_Factory delegateFactory;

    public SpaceInviteBottomSheetViewModel_Factory_Impl(SpaceInviteBottomSheetViewModel_Factory spaceInviteBottomSheetViewModel_Factory) {
        this.delegateFactory = spaceInviteBottomSheetViewModel_Factory;
    }

    @Override // im.vector.app.features.spaces.invite.SpaceInviteBottomSheetViewModel.Factory
    public SpaceInviteBottomSheetViewModel create(SpaceInviteBottomSheetState spaceInviteBottomSheetState) {
        return this.delegateFactory.get(spaceInviteBottomSheetState);
    }

    /**
     * Wraps one new adapter in an InstanceFactory, so every get on the returned provider yields
     * that same adapter.
     */
    public static Provider<SpaceInviteBottomSheetViewModel.Factory> create(SpaceInviteBottomSheetViewModel_Factory spaceInviteBottomSheetViewModel_Factory) {
        return InstanceFactory.create(new SpaceInviteBottomSheetViewModel_Factory_Impl(spaceInviteBottomSheetViewModel_Factory));
    }
}
