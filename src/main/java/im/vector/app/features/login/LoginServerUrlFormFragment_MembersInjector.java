/*
 * Sets LoginServerUrlFormFragment's buildMeta field from a provider. injectMembers calls the
 * provider each time it runs, so whether instances share a value depends on the provider's scope.
 */
package im.vector.app.features.login;

import im.vector.app.core.resources.BuildMeta;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginServerUrlFormFragment_MembersInjector implements MembersInjector<LoginServerUrlFormFragment> {
    private final Provider<BuildMeta> buildMetaProvider;

    public LoginServerUrlFormFragment_MembersInjector(Provider<BuildMeta> buildMetaProvider) {
        this.buildMetaProvider = buildMetaProvider;
    }

    public static MembersInjector<LoginServerUrlFormFragment> create(
            Provider<BuildMeta> buildMetaProvider) {
        return new LoginServerUrlFormFragment_MembersInjector(buildMetaProvider);
    }

    @Override
    public void injectMembers(LoginServerUrlFormFragment instance) {
        injectBuildMeta(instance, buildMetaProvider.get());
    }

    /**
     * Assigns the field directly, so buildMeta must be accessible from this package. This static
     * method also lets callers inject a ready BuildMeta without a provider.
     */
    public static void injectBuildMeta(LoginServerUrlFormFragment instance, BuildMeta buildMeta) {
        instance.buildMeta = buildMeta;
    }
}
