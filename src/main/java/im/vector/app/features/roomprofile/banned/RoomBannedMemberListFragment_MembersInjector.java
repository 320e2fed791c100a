/*
 * Fills the two injected fields of RoomBannedMemberListFragment, its controller and its avatar
 * renderer, from Dagger providers. Each static inject method writes one field, and callers can use
 * it directly with a ready value. injectMembers fetches a value from each provider on every call.
 * It sets the controller first and the avatar renderer second.
 */
package im.vector.app.features.roomprofile.banned;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class RoomBannedMemberListFragment_MembersInjector implements MembersInjector<RoomBannedMemberListFragment> {
    private final Provider<AvatarRenderer> avatarRendererProvider;
    private final Provider<RoomBannedMemberListController> roomMemberListControllerProvider;

    /**
     * Takes the controller provider first, although the avatar provider field is declared first.
     * create keeps this same parameter order.
     */
    public RoomBannedMemberListFragment_MembersInjector(Provider<RoomBannedMemberListController> roomMemberListControllerProvider, Provider<AvatarRenderer> avatarRendererProvider) {
        this.roomMemberListControllerProvider = roomMemberListControllerProvider;
        this.avatarRendererProvider = avatarRendererProvider;
    }

    public static MembersInjector<RoomBannedMemberListFragment> create(Provider<RoomBannedMemberListController> roomMemberListControllerProvider, Provider<AvatarRenderer> avatarRendererProvider) {
        return new RoomBannedMemberListFragment_MembersInjector(roomMemberListControllerProvider, avatarRendererProvider);
    }

    public static void injectAvatarRenderer(RoomBannedMemberListFragment roomBannedMemberListFragment, AvatarRenderer avatarRenderer) {
        // Plain field write, so the fragment's field must not be private. Each call replaces the
        // earlier value.
        roomBannedMemberListFragment.avatarRenderer = avatarRenderer;
    }

    public static void injectRoomMemberListController(RoomBannedMemberListFragment roomBannedMemberListFragment, RoomBannedMemberListController roomBannedMemberListController) {
        roomBannedMemberListFragment.roomMemberListController = roomBannedMemberListController;
    }

    public void injectMembers(RoomBannedMemberListFragment roomBannedMemberListFragment) {
        injectRoomMemberListController(roomBannedMemberListFragment, this.roomMemberListControllerProvider.get());
        injectAvatarRenderer(roomBannedMemberListFragment, this.avatarRendererProvider.get());
    }
}
