/*
 * Builds EmojiDataSource instances from a coroutine scope provider and a Resources provider.
 */
package im.vector.app.features.reactions.data;

import android.content.res.Resources;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public final class EmojiDataSource_Factory implements Factory<EmojiDataSource> {
    private final Provider<CoroutineScope> appScopeProvider;

    private final Provider<Resources> resourcesProvider;

    public EmojiDataSource_Factory(Provider<CoroutineScope> appScopeProvider,
                                   Provider<Resources> resourcesProvider) {
        this.appScopeProvider = appScopeProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public EmojiDataSource get() {
        // Each call pulls fresh values from both providers and creates a new EmojiDataSource;
        // nothing is cached here.
        return newInstance(appScopeProvider.get(), resourcesProvider.get());
    }

    public static EmojiDataSource_Factory create(Provider<CoroutineScope> appScopeProvider,
                                                 Provider<Resources> resourcesProvider) {
        return new EmojiDataSource_Factory(appScopeProvider, resourcesProvider);
    }

    /**
     * Constructs directly from values the caller already holds, without going through providers.
     */
    public static EmojiDataSource newInstance(CoroutineScope appScope, Resources resources) {
        return new EmojiDataSource(appScope, resources);
    }
}
