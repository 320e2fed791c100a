/*
 * Exposes the sign-out check delegate through the view model's Factory interface, with a Provider
 * that always yields the one adapter it wraps.
 */
package im.vector.app.features.workers.signout;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class SignoutCheckViewModel_Factory_Impl implements SignoutCheckViewModel.Factory {
    private final SignoutCheckViewModel_Factory delegateFactory;

    public SignoutCheckViewModel_Factory_Impl(SignoutCheckViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public SignoutCheckViewModel create(SignoutCheckViewState initialState) {
        // Passes the state straight to the delegate, which builds a new view model with freshly
        // fetched dependencies on each call.
        return this.delegateFactory.get(initialState);
    }

    public static Provider<SignoutCheckViewModel.Factory> create(SignoutCheckViewModel_Factory delegateFactory) {
        // Builds one Impl around the delegate and passes it to InstanceFactory.create to produce the returned
        // Provider.
        return InstanceFactory.create(new SignoutCheckViewModel_Factory_Impl(delegateFactory));
    }
}
