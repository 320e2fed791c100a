/*
 * Implements SpaceLeaveAdvancedViewModel.Factory by forwarding create to the wrapped
 * SpaceLeaveAdvancedViewModel_Factory. Holders of the interface can then build view models from an
 * initial state.
 */
package im.vector.app.features.spaces.leave;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class SpaceLeaveAdvancedViewModel_Factory_Impl implements SpaceLeaveAdvancedViewModel.Factory {
    private final SpaceLeaveAdvancedViewModel_Factory delegateFactory;

    public SpaceLeaveAdvancedViewModel_Factory_Impl(SpaceLeaveAdvancedViewModel_Factory spaceLeaveAdvancedViewModel_Factory) {
        this.delegateFactory = spaceLeaveAdvancedViewModel_Factory;
    }

    @Override // im.vector.app.features.spaces.leave.SpaceLeaveAdvancedViewModel.Factory
    public SpaceLeaveAdvancedViewModel create(SpaceLeaveAdvanceViewState spaceLeaveAdvanceViewState) {
        return this.delegateFactory.get(spaceLeaveAdvanceViewState);
    }

    /**
     * Returns a provider that yields the one adapter built here on every get, wrapping the given
     * factory.
     */
    public static Provider<SpaceLeaveAdvancedViewModel.Factory> create(SpaceLeaveAdvancedViewModel_Factory spaceLeaveAdvancedViewModel_Factory) {
        return InstanceFactory.create(new SpaceLeaveAdvancedViewModel_Factory_Impl(spaceLeaveAdvancedViewModel_Factory));
    }
}
