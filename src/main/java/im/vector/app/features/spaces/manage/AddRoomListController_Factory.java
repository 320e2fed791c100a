/*
 * Builds AddRoomListController instances for dependency injection: get() takes an AvatarRenderer
 * from the stored provider on every call and passes it to newInstance. create() wraps a provider
 * so the injection graph can keep this factory.
 */
package im.vector.app.features.spaces.manage;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddRoomListController_Factory implements Factory<AddRoomListController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  public AddRoomListController_Factory(Provider<AvatarRenderer> avatarRendererProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public AddRoomListController get() {
    // Returns a new controller on every call; whether the renderer is shared depends only on the
    // provider.
    return newInstance(avatarRendererProvider.get());
  }

  public static AddRoomListController_Factory create(Provider<AvatarRenderer> avatarRendererProvider) {
    return new AddRoomListController_Factory(avatarRendererProvider);
  }

  public static AddRoomListController newInstance(AvatarRenderer avatarRenderer) {
    return new AddRoomListController(avatarRenderer);
  }
}
