/*
 * Fills SSORedirectRouterActivity's navigator field from a provider. injectMembers calls the
 * provider each time, so whether activities share a navigator depends on how the provider is
 * scoped.
 */
package im.vector.app.features.login;

import dagger.MembersInjector;

import im.vector.app.features.navigation.Navigator;

import javax.inject.Provider;

public final class SSORedirectRouterActivity_MembersInjector implements MembersInjector<SSORedirectRouterActivity> {
    private final Provider<Navigator> navigatorProvider;

    public SSORedirectRouterActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<SSORedirectRouterActivity> create(
            Provider<Navigator> navigatorProvider) {
        return new SSORedirectRouterActivity_MembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(SSORedirectRouterActivity instance) {
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * Writes the field directly, so navigator must be accessible from this package. This static
     * method also lets callers set a ready Navigator without a provider.
     */
    public static void injectNavigator(SSORedirectRouterActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
