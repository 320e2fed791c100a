/*
 * Puts an AvatarRenderer into a VerificationBottomSheet after the sheet is built, by setting a
 * field instead of passing it to a constructor.
 */
package im.vector.app.features.crypto.verification;

import dagger.MembersInjector;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class VerificationBottomSheet_MembersInjector implements MembersInjector<VerificationBottomSheet> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  public VerificationBottomSheet_MembersInjector(Provider<AvatarRenderer> avatarRendererProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
  }

  public static MembersInjector<VerificationBottomSheet> create(
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new VerificationBottomSheet_MembersInjector(avatarRendererProvider);
  }

  @Override
  public void injectMembers(VerificationBottomSheet instance) {
    // Asks the Provider for a value on every injection, so whether sheets share one renderer
    // depends on how the Provider is scoped, not on this class.
    injectAvatarRenderer(instance, avatarRendererProvider.get());
  }

  public static void injectAvatarRenderer(VerificationBottomSheet instance,
      AvatarRenderer avatarRenderer) {
    // Writes the field directly, so avatarRenderer must not be private and must stay visible to
    // this package.
    instance.avatarRenderer = avatarRenderer;
  }
}
