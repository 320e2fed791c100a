/*
 * Fills the AvatarRenderer field of an AutocompleteMemberController that already exists.
 * injectMembers takes the value from the provider, and the static injectAvatarRenderer lets the
 * controller factory set the same field right after construction.
 */
package im.vector.app.features.autocomplete.member;

import dagger.MembersInjector;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class AutocompleteMemberController_MembersInjector implements MembersInjector<AutocompleteMemberController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  public AutocompleteMemberController_MembersInjector(Provider<AvatarRenderer> avatarRendererProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
  }

  public static MembersInjector<AutocompleteMemberController> create(
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new AutocompleteMemberController_MembersInjector(avatarRendererProvider);
  }

  @Override
  public void injectMembers(AutocompleteMemberController instance) {
    injectAvatarRenderer(instance, avatarRendererProvider.get());
  }

  public static void injectAvatarRenderer(AutocompleteMemberController instance,
      AvatarRenderer avatarRenderer) {
    // The field is written directly, so it must be reachable from this package, and any value
    // already there is overwritten.
    instance.avatarRenderer = avatarRenderer;
  }
}
