/*
 * Fills three fields of a RoomWidgetsBottomSheet: its Epoxy controller, color provider and
 * navigator. injectMembers draws one value from each provider and hands it to a static helper that
 * writes the field directly. Code holding the values already can call the helpers alone.
 */
package im.vector.app.features.home.room.detail.widget;

import dagger.MembersInjector;

import im.vector.app.features.navigation.Navigator;

import javax.inject.Provider;

import im.vector.app.core.resources.ColorProvider;

public final class RoomWidgetsBottomSheet_MembersInjector implements MembersInjector<RoomWidgetsBottomSheet> {
    private final Provider<RoomWidgetsController> epoxyControllerProvider;
    private final Provider<ColorProvider> colorProvider;
    private final Provider<Navigator> navigatorProvider;

    public RoomWidgetsBottomSheet_MembersInjector(Provider<RoomWidgetsController> provider, Provider<ColorProvider> provider2, Provider<Navigator> provider3) {
        this.epoxyControllerProvider = provider;
        this.colorProvider = provider2;
        this.navigatorProvider = provider3;
    }

    public static MembersInjector<RoomWidgetsBottomSheet> create(Provider<RoomWidgetsController> provider, Provider<ColorProvider> provider2, Provider<Navigator> provider3) {
        return new RoomWidgetsBottomSheet_MembersInjector(provider, provider2, provider3);
    }

    @Override
    public void injectMembers(RoomWidgetsBottomSheet instance) {
        // Every call to injectMembers calls get() again. Whether two sheets share a controller
        // therefore depends on how the supplied provider is scoped.
        injectEpoxyController(instance, this.epoxyControllerProvider.get());
        injectColorProvider(instance, this.colorProvider.get());
        injectNavigator(instance, this.navigatorProvider.get());
    }

    /**
     * The field is assigned directly, so it must be reachable from this package.
     */
    public static void injectEpoxyController(RoomWidgetsBottomSheet instance, RoomWidgetsController epoxyController) {
        instance.epoxyController = epoxyController;
    }

    public static void injectColorProvider(RoomWidgetsBottomSheet instance, ColorProvider colorProvider) {
        instance.colorProvider = colorProvider;
    }

    public static void injectNavigator(RoomWidgetsBottomSheet instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
