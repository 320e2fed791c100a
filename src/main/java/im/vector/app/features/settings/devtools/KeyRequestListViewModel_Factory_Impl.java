/*
 * Adapts KeyRequestListViewModel_Factory to the KeyRequestListViewModel.Factory interface, so
 * callers can create view models from only a view state.
 */
package im.vector.app.features.settings.devtools;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class KeyRequestListViewModel_Factory_Impl implements KeyRequestListViewModel.Factory {
    private final KeyRequestListViewModel_Factory delegateFactory;

    public KeyRequestListViewModel_Factory_Impl(KeyRequestListViewModel_Factory keyRequestListViewModel_Factory) {
        this.delegateFactory = keyRequestListViewModel_Factory;
    }

    @Override
    public KeyRequestListViewModel create(KeyRequestListViewState keyRequestListViewState) {
        // Passes the state through. The delegate adds the session from its provider.
        return this.delegateFactory.get(keyRequestListViewState);
    }

    public static Provider<KeyRequestListViewModel.Factory> create(KeyRequestListViewModel_Factory keyRequestListViewModel_Factory) {
        // InstanceFactory wraps one shared adapter, so every get on the returned provider yields
        // that same factory object.
        return InstanceFactory.create(new KeyRequestListViewModel_Factory_Impl(keyRequestListViewModel_Factory));
    }
}
