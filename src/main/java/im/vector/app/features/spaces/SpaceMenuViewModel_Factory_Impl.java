/*
 * Adapts SpaceMenuViewModel_Factory to the SpaceMenuViewModel.Factory interface: create(state)
 * passes the state to the delegate's get, which supplies the session and space state handler. The
 * static create wraps one adapter in an InstanceFactory that returns the same adapter from each
 * get().
 */
package im.vector.app.features.spaces;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class SpaceMenuViewModel_Factory_Impl implements SpaceMenuViewModel.Factory {
    private final SpaceMenuViewModel_Factory delegateFactory;

    public SpaceMenuViewModel_Factory_Impl(SpaceMenuViewModel_Factory spaceMenuViewModel_Factory) {
        this.delegateFactory = spaceMenuViewModel_Factory;
    }

    @Override
    public SpaceMenuViewModel create(SpaceMenuState spaceMenuState) {
        return this.delegateFactory.get(spaceMenuState);
    }

    public static Provider<SpaceMenuViewModel.Factory> create(SpaceMenuViewModel_Factory spaceMenuViewModel_Factory) {
        return InstanceFactory.create(new SpaceMenuViewModel_Factory_Impl(spaceMenuViewModel_Factory));
    }
}
