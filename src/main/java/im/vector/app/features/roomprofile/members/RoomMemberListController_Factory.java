/*
 * Builds a RoomMemberListController for Dagger from four providers: an avatar renderer, a string
 * provider, a color provider and a member summary filter. The constructor and create only store
 * the providers. Each get call reads all four providers and passes the values to newInstance,
 * which calls the controller's constructor, so every call yields a new controller. newInstance can
 * also be called directly with ready values.
 */
package im.vector.app.features.roomprofile.members;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;
import dagger.internal.Factory;

public final class RoomMemberListController_Factory implements Factory<RoomMemberListController> {
    private final Provider<AvatarRenderer> avatarRendererProvider;
    private final Provider<ColorProvider> colorProvider;
    private final Provider<StringProvider> stringProvider;
    private final Provider<RoomMemberSummaryFilter> roomMemberSummaryFilterProvider;

    /**
     * The parameter order is avatar, strings, colors, filter. It differs from the field
     * declaration order, where colors come before strings, but matches create, newInstance and the
     * controller constructor.
     */
    public RoomMemberListController_Factory(Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider, Provider<RoomMemberSummaryFilter> roomMemberSummaryFilterProvider) {
        this.avatarRendererProvider = avatarRendererProvider;
        this.stringProvider = stringProvider;
        this.colorProvider = colorProvider;
        this.roomMemberSummaryFilterProvider = roomMemberSummaryFilterProvider;
    }

    public static RoomMemberListController_Factory create(Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider, Provider<RoomMemberSummaryFilter> roomMemberSummaryFilterProvider) {
        return new RoomMemberListController_Factory(avatarRendererProvider, stringProvider, colorProvider, roomMemberSummaryFilterProvider);
    }

    public static RoomMemberListController newInstance(AvatarRenderer avatarRenderer, StringProvider stringProvider, ColorProvider colorProvider, RoomMemberSummaryFilter roomMemberSummaryFilter) {
        return new RoomMemberListController(avatarRenderer, stringProvider, colorProvider, roomMemberSummaryFilter);
    }

    @Override
    public RoomMemberListController get() {
        // Providers are read in the order avatar, string, color, filter. If any of them throws, no
        // controller is built.
        return newInstance(this.avatarRendererProvider.get(), this.stringProvider.get(), this.colorProvider.get(), this.roomMemberSummaryFilterProvider.get());
    }
}
