/*
 * Builds a RoomBannedMemberListController for Dagger from three providers: an avatar renderer, a
 * string provider and a member summary filter. The constructor and create only store the
 * providers. Each get call reads all three providers and passes the values to newInstance, which
 * calls the controller's constructor. So get returns a new controller every time, while the values
 * it receives are shared only if their providers cache them.
 */
package im.vector.app.features.roomprofile.banned;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.roomprofile.members.RoomMemberSummaryFilter;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;
import dagger.internal.Factory;

public final class RoomBannedMemberListController_Factory implements Factory<RoomBannedMemberListController> {
    private final Provider<AvatarRenderer> avatarRendererProvider;
    private final Provider<StringProvider> stringProvider;
    private final Provider<RoomMemberSummaryFilter> roomMemberSummaryFilterProvider;

    /**
     * Parameter order here, in create and in newInstance is avatar renderer, strings, filter,
     * which is the controller constructor's order.
     */
    public RoomBannedMemberListController_Factory(Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider, Provider<RoomMemberSummaryFilter> roomMemberSummaryFilterProvider) {
        this.avatarRendererProvider = avatarRendererProvider;
        this.stringProvider = stringProvider;
        this.roomMemberSummaryFilterProvider = roomMemberSummaryFilterProvider;
    }

    public static RoomBannedMemberListController_Factory create(Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider, Provider<RoomMemberSummaryFilter> roomMemberSummaryFilterProvider) {
        return new RoomBannedMemberListController_Factory(avatarRendererProvider, stringProvider, roomMemberSummaryFilterProvider);
    }

    public static RoomBannedMemberListController newInstance(AvatarRenderer avatarRenderer, StringProvider stringProvider, RoomMemberSummaryFilter roomMemberSummaryFilter) {
        return new RoomBannedMemberListController(avatarRenderer, stringProvider, roomMemberSummaryFilter);
    }

    @Override
    public RoomBannedMemberListController get() {
        // Providers are read in the order avatar, string, filter. If any of them throws, get fails
        // before a controller is built.
        return newInstance(this.avatarRendererProvider.get(), this.stringProvider.get(), this.roomMemberSummaryFilterProvider.get());
    }
}
