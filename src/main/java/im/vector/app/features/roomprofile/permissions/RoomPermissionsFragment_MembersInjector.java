/*
 * Sets the controller and avatarRenderer fields of RoomPermissionsFragment from two providers,
 * controller first. Unlike the notification settings injector, it holds no view-model factory
 * provider. The static inject methods write the fields directly, so those fields must not be
 * private.
 */
package im.vector.app.features.roomprofile.permissions;

import dagger.MembersInjector;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class RoomPermissionsFragment_MembersInjector implements MembersInjector<RoomPermissionsFragment> {
    private final Provider<AvatarRenderer> avatarRendererProvider;
    private final Provider<RoomPermissionsController> controllerProvider;

    /**
     * Constructor order is controller provider, then renderer provider, the reverse of the field
     * declarations.
     */
    public RoomPermissionsFragment_MembersInjector(Provider<RoomPermissionsController> provider, Provider<AvatarRenderer> provider2) {
        this.controllerProvider = provider;
        this.avatarRendererProvider = provider2;
    }

    public static MembersInjector<RoomPermissionsFragment> create(Provider<RoomPermissionsController> provider, Provider<AvatarRenderer> provider2) {
        return new RoomPermissionsFragment_MembersInjector(provider, provider2);
    }

    public static void injectAvatarRenderer(RoomPermissionsFragment roomPermissionsFragment, AvatarRenderer avatarRenderer) {
        roomPermissionsFragment.avatarRenderer = avatarRenderer;
    }

    public static void injectController(RoomPermissionsFragment roomPermissionsFragment, RoomPermissionsController roomPermissionsController) {
        roomPermissionsFragment.controller = roomPermissionsController;
    }

    @Override
    public void injectMembers(RoomPermissionsFragment roomPermissionsFragment) {
        // One get() per provider per call. Calling injectMembers again replaces both fields with
        // whatever the providers return next.
        injectController(roomPermissionsFragment, this.controllerProvider.get());
        injectAvatarRenderer(roomPermissionsFragment, this.avatarRendererProvider.get());
    }
}
