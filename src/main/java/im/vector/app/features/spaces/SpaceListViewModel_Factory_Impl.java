/*
 * Adapts SpaceListViewModel_Factory to the SpaceListViewModel.Factory interface: create(state)
 * forwards the state to the delegate's get, which adds the provided dependencies. The static
 * create wraps one new adapter in an InstanceFactory, a provider that returns that same adapter
 * from every get().
 */
package im.vector.app.features.spaces;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class SpaceListViewModel_Factory_Impl implements SpaceListViewModel.Factory {
    private final SpaceListViewModel_Factory delegateFactory;

    public SpaceListViewModel_Factory_Impl(SpaceListViewModel_Factory spaceListViewModel_Factory) {
        this.delegateFactory = spaceListViewModel_Factory;
    }

    @Override
    public SpaceListViewModel create(SpaceListViewState spaceListViewState) {
        return this.delegateFactory.get(spaceListViewState);
    }

    public static Provider<SpaceListViewModel.Factory> create(SpaceListViewModel_Factory spaceListViewModel_Factory) {
        return InstanceFactory.create(new SpaceListViewModel_Factory_Impl(spaceListViewModel_Factory));
    }
}
