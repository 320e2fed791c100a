/*
 * Adapts LoginViewModel_Factory to the LoginViewModel.Factory interface by forwarding
 * create(initialState) to the delegate's get. That lets callers build view models with a runtime
 * state while the delegate supplies the rest.
 */
package im.vector.app.features.login;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class LoginViewModel_Factory_Impl implements LoginViewModel.Factory {
    private final LoginViewModel_Factory delegateFactory;

    public LoginViewModel_Factory_Impl(LoginViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public LoginViewModel create(LoginViewState initialState) {
        return delegateFactory.get(initialState);
    }

    /**
     * Wraps one new Impl in InstanceFactory, so the returned provider gives that same Impl on
     * every get.
     */
    public static Provider<LoginViewModel.Factory> create(LoginViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new LoginViewModel_Factory_Impl(delegateFactory));
    }
}
