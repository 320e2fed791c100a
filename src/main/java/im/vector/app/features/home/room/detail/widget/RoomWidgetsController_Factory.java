/*
 * Builds RoomWidgetsController objects for Dagger. get resolves both providers on each call and
 * passes them to newInstance, which always constructs a new controller. create only wraps the
 * providers.
 */
package im.vector.app.features.home.room.detail.widget;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;

import im.vector.app.core.resources.StringProvider;

public final class RoomWidgetsController_Factory implements Factory<RoomWidgetsController> {
    private final Provider<StringProvider> stringProvider;
    private final Provider<ColorProvider> colorProvider;

    public RoomWidgetsController_Factory(Provider<StringProvider> provider, Provider<ColorProvider> provider2) {
        this.stringProvider = provider;
        this.colorProvider = provider2;
    }

    @Override
    public RoomWidgetsController get() {
        // The string provider is resolved before the color provider, matching the constructor's
        // argument order.
        return newInstance(this.stringProvider.get(), this.colorProvider.get());
    }

    public static RoomWidgetsController_Factory create(Provider<StringProvider> provider, Provider<ColorProvider> provider2) {
        return new RoomWidgetsController_Factory(provider, provider2);
    }

    public static RoomWidgetsController newInstance(StringProvider stringProvider, ColorProvider colorProvider) {
        return new RoomWidgetsController(stringProvider, colorProvider);
    }
}
