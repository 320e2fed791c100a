/*
 * Supplies MessageColorProvider objects to Dagger. The constructor stores three providers, and
 * each get() resolves a ColorProvider, a MatrixItemColorProvider and VectorPreferences. It then
 * hands them to newInstance, which calls the MessageColorProvider constructor directly and keeps
 * no reference to the result.
 */
package im.vector.app.features.home.room.detail.timeline;

import im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;

public final class MessageColorProvider_Factory implements Factory<MessageColorProvider> {
    private final Provider<ColorProvider> colorProvider;
    private final Provider<MatrixItemColorProvider> matrixItemColorProvider;
    private final Provider<VectorPreferences> vectorPreferencesProvider;

    public MessageColorProvider_Factory(Provider<ColorProvider> colorProvider, Provider<MatrixItemColorProvider> matrixItemColorProvider,
            Provider<VectorPreferences> vectorPreferencesProvider) {
        this.colorProvider = colorProvider;
        this.matrixItemColorProvider = matrixItemColorProvider;
        this.vectorPreferencesProvider = vectorPreferencesProvider;
    }

    public static MessageColorProvider_Factory create(Provider<ColorProvider> colorProvider, Provider<MatrixItemColorProvider> matrixItemColorProvider,
            Provider<VectorPreferences> vectorPreferencesProvider) {
        return new MessageColorProvider_Factory(colorProvider, matrixItemColorProvider, vectorPreferencesProvider);
    }

    /**
     * Lets callers that already hold the three values skip the providers. The argument order must
     * match the MessageColorProvider constructor; the three types differ, so a swap is caught at
     * compile time unless one type is assignable to another.
     */
    public static MessageColorProvider newInstance(ColorProvider colorProvider, MatrixItemColorProvider matrixItemColorProvider, VectorPreferences vectorPreferences) {
        return new MessageColorProvider(colorProvider, matrixItemColorProvider, vectorPreferences);
    }

    @Override
    public MessageColorProvider get() {
        // Providers are queried left to right on every call; whether repeated calls share
        // dependency instances depends on how each provider is scoped.
        return newInstance(colorProvider.get(), matrixItemColorProvider.get(), vectorPreferencesProvider.get());
    }
}
