/*
 * Fills LoginCaptchaFragment's assetReader field from a provider. injectMembers asks the provider
 * for a value on every call, so whether two fragments share one reader depends on how the provider
 * is scoped.
 */
package im.vector.app.features.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import im.vector.app.core.resources.AssetReader;

public final class LoginCaptchaFragment_MembersInjector implements MembersInjector<LoginCaptchaFragment> {
    private final Provider<AssetReader> assetReaderProvider;

    public LoginCaptchaFragment_MembersInjector(Provider<AssetReader> assetReaderProvider) {
        this.assetReaderProvider = assetReaderProvider;
    }

    public static MembersInjector<LoginCaptchaFragment> create(
            Provider<AssetReader> assetReaderProvider) {
        return new LoginCaptchaFragment_MembersInjector(assetReaderProvider);
    }

    @Override
    public void injectMembers(LoginCaptchaFragment instance) {
        injectAssetReader(instance, assetReaderProvider.get());
    }

    /**
     * Writes the field directly, so assetReader must be accessible from this package. This static
     * method can also be called on its own with a ready reader.
     */
    public static void injectAssetReader(LoginCaptchaFragment instance, AssetReader assetReader) {
        instance.assetReader = assetReader;
    }
}
