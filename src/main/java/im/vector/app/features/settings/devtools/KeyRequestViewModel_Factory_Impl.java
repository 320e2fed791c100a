/*
 * Implements KeyRequestViewModel.Factory by forwarding to KeyRequestViewModel_Factory, which
 * supplies the session.
 */
package im.vector.app.features.settings.devtools;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class KeyRequestViewModel_Factory_Impl implements KeyRequestViewModel.Factory {
    private final KeyRequestViewModel_Factory delegateFactory;

    public KeyRequestViewModel_Factory_Impl(KeyRequestViewModel_Factory keyRequestViewModel_Factory) {
        this.delegateFactory = keyRequestViewModel_Factory;
    }

    @Override
    public KeyRequestViewModel create(KeyRequestViewState keyRequestViewState) {
        // Only the state is needed here. The session is filled in by the delegate on each call.
        return this.delegateFactory.get(keyRequestViewState);
    }

    public static Provider<KeyRequestViewModel.Factory> create(KeyRequestViewModel_Factory keyRequestViewModel_Factory) {
        // The provider always returns the single adapter built here, not a new one per lookup.
        return InstanceFactory.create(new KeyRequestViewModel_Factory_Impl(keyRequestViewModel_Factory));
    }
}
