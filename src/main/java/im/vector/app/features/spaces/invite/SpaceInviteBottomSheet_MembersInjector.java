/*
 * Sets the avatarRenderer and spaceCardRenderer fields of a SpaceInviteBottomSheet from two
 * providers. injectMembers takes one value from each provider per call and writes it through the
 * static setters. Those setters can also be called on their own to set a single field.
 */
package im.vector.app.features.spaces.invite;

import dagger.MembersInjector;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.matrixto.SpaceCardRenderer;

import javax.inject.Provider;

public final class SpaceInviteBottomSheet_MembersInjector implements MembersInjector<SpaceInviteBottomSheet> {
    private final Provider<AvatarRenderer> avatarRendererProvider;
    private final Provider<SpaceCardRenderer> spaceCardRendererProvider;

    public SpaceInviteBottomSheet_MembersInjector(Provider<AvatarRenderer> provider, Provider<SpaceCardRenderer> provider2) {
        this.avatarRendererProvider = provider;
        this.spaceCardRendererProvider = provider2;
    }

    public static MembersInjector<SpaceInviteBottomSheet> create(Provider<AvatarRenderer> provider, Provider<SpaceCardRenderer> provider2) {
        return new SpaceInviteBottomSheet_MembersInjector(provider, provider2);
    }

    /**
     * Writes the field directly, so the field must be visible to this package, not private.
     */
    public static void injectAvatarRenderer(SpaceInviteBottomSheet spaceInviteBottomSheet, AvatarRenderer avatarRenderer) {
        spaceInviteBottomSheet.avatarRenderer = avatarRenderer;
    }

    public static void injectSpaceCardRenderer(SpaceInviteBottomSheet spaceInviteBottomSheet, SpaceCardRenderer spaceCardRenderer) {
        spaceInviteBottomSheet.spaceCardRenderer = spaceCardRenderer;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(SpaceInviteBottomSheet spaceInviteBottomSheet) {
        injectAvatarRenderer(spaceInviteBottomSheet, this.avatarRendererProvider.get());
        injectSpaceCardRenderer(spaceInviteBottomSheet, this.spaceCardRendererProvider.get());
    }
}
