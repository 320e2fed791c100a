/*
 * Sets the PolicyController field of a LoginTermsFragment through Dagger: create wraps a provider,
 * and injectMembers takes one instance from it and passes it to the static injectPolicyController,
 * which writes the field directly.
 */
package im.vector.app.features.login.terms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginTermsFragment_MembersInjector implements MembersInjector<LoginTermsFragment> {

    private final Provider<PolicyController> policyControllerProvider;

    public LoginTermsFragment_MembersInjector(Provider<PolicyController> policyControllerProvider) {
        this.policyControllerProvider = policyControllerProvider;
    }

    public static MembersInjector<LoginTermsFragment> create(Provider<PolicyController> policyControllerProvider) {
        return new LoginTermsFragment_MembersInjector(policyControllerProvider);
    }

    public static void injectPolicyController(LoginTermsFragment instance, PolicyController policyController) {
        instance.policyController = policyController;
    }

    @Override
    public void injectMembers(LoginTermsFragment instance) {
        // get() is called on every injection, so whether fragments share one controller depends on
        // how the provider was bound.
        injectPolicyController(instance, policyControllerProvider.get());
    }
}
