/*
 * Fills the controller and avatar renderer fields of RoomMemberListFragment from Dagger providers.
 * Each static inject method writes one field directly. injectMembers fetches a value from each
 * provider on every call and sets the controller before the avatar renderer.
 */
package im.vector.app.features.roomprofile.members;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class RoomMemberListFragment_MembersInjector implements MembersInjector<RoomMemberListFragment> {
    private final Provider<AvatarRenderer> avatarRendererProvider;
    private final Provider<RoomMemberListController> roomMemberListControllerProvider;

    /**
     * The controller provider comes first, matching create, even though the avatar provider field
     * is declared first.
     */
    public RoomMemberListFragment_MembersInjector(Provider<RoomMemberListController> roomMemberListControllerProvider, Provider<AvatarRenderer> avatarRendererProvider) {
        this.roomMemberListControllerProvider = roomMemberListControllerProvider;
        this.avatarRendererProvider = avatarRendererProvider;
    }

    public static MembersInjector<RoomMemberListFragment> create(Provider<RoomMemberListController> roomMemberListControllerProvider, Provider<AvatarRenderer> avatarRendererProvider) {
        return new RoomMemberListFragment_MembersInjector(roomMemberListControllerProvider, avatarRendererProvider);
    }

    public static void injectAvatarRenderer(RoomMemberListFragment roomMemberListFragment, AvatarRenderer avatarRenderer) {
        roomMemberListFragment.avatarRenderer = avatarRenderer;
    }

    public static void injectRoomMemberListController(RoomMemberListFragment roomMemberListFragment, RoomMemberListController roomMemberListController) {
        roomMemberListFragment.roomMemberListController = roomMemberListController;
    }

    /**
     * Calling this again gets new values from the providers and overwrites both fields.
     */
    public void injectMembers(RoomMemberListFragment roomMemberListFragment) {
        injectRoomMemberListController(roomMemberListFragment, this.roomMemberListControllerProvider.get());
        injectAvatarRenderer(roomMemberListFragment, this.avatarRendererProvider.get());
    }
}
