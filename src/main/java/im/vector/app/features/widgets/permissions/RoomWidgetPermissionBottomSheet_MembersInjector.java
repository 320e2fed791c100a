/*
 * Sets the avatar renderer on a room widget permission bottom sheet by assigning the field
 * directly, taking a value from the supplied provider on each injectMembers call.
 */
package im.vector.app.features.widgets.permissions;

import dagger.MembersInjector;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class RoomWidgetPermissionBottomSheet_MembersInjector implements MembersInjector<RoomWidgetPermissionBottomSheet> {
    private final Provider<AvatarRenderer> avatarRendererProvider;

    public RoomWidgetPermissionBottomSheet_MembersInjector(Provider<AvatarRenderer> avatarRenderer) {
        this.avatarRendererProvider = avatarRenderer;
    }

    public static MembersInjector<RoomWidgetPermissionBottomSheet> create(Provider<AvatarRenderer> avatarRenderer) {
        return new RoomWidgetPermissionBottomSheet_MembersInjector(avatarRenderer);
    }

    @Override
    public void injectMembers(RoomWidgetPermissionBottomSheet instance) {
        // A fresh provider lookup happens on every call, so whether instances share a renderer
        // depends only on the provider's scope.
        injectAvatarRenderer(instance, this.avatarRendererProvider.get());
    }

    public static void injectAvatarRenderer(RoomWidgetPermissionBottomSheet instance, AvatarRenderer avatarRenderer) {
        // Plain field assignment with no null check, so a null renderer is stored as given.
        instance.avatarRenderer = avatarRenderer;
    }
}
