/*
 * Fills the avatarRenderer field of a RoomPreviewNoPreviewFragment from a Provider passed in at
 * construction.
 */
package im.vector.app.features.roomdirectory.roompreview;

import dagger.MembersInjector;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class RoomPreviewNoPreviewFragment_MembersInjector implements MembersInjector<RoomPreviewNoPreviewFragment> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  public RoomPreviewNoPreviewFragment_MembersInjector(Provider<AvatarRenderer> avatarRendererProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
  }

  public static MembersInjector<RoomPreviewNoPreviewFragment> create(
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new RoomPreviewNoPreviewFragment_MembersInjector(avatarRendererProvider);
  }

  @Override
  public void injectMembers(RoomPreviewNoPreviewFragment instance) {
    // Asks the provider for a value on every injectMembers call, so each fragment gets whatever
    // the provider returns at that moment.
    injectAvatarRenderer(instance, avatarRendererProvider.get());
  }

  /**
   * Static, so a caller can set the field directly with an AvatarRenderer it already holds,
   * without going through the provider.
   */
  public static void injectAvatarRenderer(RoomPreviewNoPreviewFragment instance,
      AvatarRenderer avatarRenderer) {
    instance.avatarRenderer = avatarRenderer;
  }
}
