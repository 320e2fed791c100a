/*
 * Sets LoginWebFragment's assetReader field from a provider. Each injectMembers call fetches a new
 * value from the provider, so whether fragments share a reader depends on the provider's scope.
 */
package im.vector.app.features.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import im.vector.app.core.resources.AssetReader;

public final class LoginWebFragment_MembersInjector implements MembersInjector<LoginWebFragment> {
    private final Provider<AssetReader> assetReaderProvider;

    public LoginWebFragment_MembersInjector(Provider<AssetReader> assetReaderProvider) {
        this.assetReaderProvider = assetReaderProvider;
    }

    public static MembersInjector<LoginWebFragment> create(Provider<AssetReader> assetReaderProvider) {
        return new LoginWebFragment_MembersInjector(assetReaderProvider);
    }

    @Override
    public void injectMembers(LoginWebFragment instance) {
        injectAssetReader(instance, assetReaderProvider.get());
    }

    /**
     * Direct field assignment, so assetReader must be accessible from this package. This static
     * method can also inject a ready reader without a provider.
     */
    public static void injectAssetReader(LoginWebFragment instance, AssetReader assetReader) {
        instance.assetReader = assetReader;
    }
}
