/*
 * Fills LoginSplashFragment's vectorPreferences and buildMeta fields from two providers.
 * injectMembers fetches from each provider on every call, so whether values are shared across
 * fragments depends on provider scoping. The static per-field methods can be used separately with
 * ready objects.
 */
package im.vector.app.features.login;

import im.vector.app.core.resources.BuildMeta;

import dagger.MembersInjector;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class LoginSplashFragment_MembersInjector implements MembersInjector<LoginSplashFragment> {
    private final Provider<VectorPreferences> vectorPreferencesProvider;

    private final Provider<BuildMeta> buildMetaProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public LoginSplashFragment_MembersInjector(Provider<VectorPreferences> vectorPreferencesProvider,
            Provider<BuildMeta> buildMetaProvider) {
        this.vectorPreferencesProvider = vectorPreferencesProvider;
        this.buildMetaProvider = buildMetaProvider;
    }

    public static MembersInjector<LoginSplashFragment> create(
            Provider<VectorPreferences> vectorPreferencesProvider,
            Provider<BuildMeta> buildMetaProvider) {
        return new LoginSplashFragment_MembersInjector(vectorPreferencesProvider, buildMetaProvider);
    }

    @Override
    public void injectMembers(LoginSplashFragment instance) {
        // Sets vectorPreferences first and then buildMeta. If the first provider throws, buildMeta
        // is left unset.
        injectVectorPreferences(instance, vectorPreferencesProvider.get());
        injectBuildMeta(instance, buildMetaProvider.get());
    }

    /**
     * Direct field write, so the field must be accessible from this package.
     */
    public static void injectVectorPreferences(LoginSplashFragment instance,
            VectorPreferences vectorPreferences) {
        instance.vectorPreferences = vectorPreferences;
    }

    /**
     * Same direct write for buildMeta.
     */
    public static void injectBuildMeta(LoginSplashFragment instance, BuildMeta buildMeta) {
        instance.buildMeta = buildMeta;
    }
}
