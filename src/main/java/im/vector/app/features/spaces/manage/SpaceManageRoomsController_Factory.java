/*
 * Supplies SpaceManageRoomsController to Dagger. get pulls an avatar renderer, an error describer
 * and a string provider from its three providers and passes them to the controller's constructor
 * in that order. Nothing is cached here, so each get builds a new controller, while whether the
 * dependencies are shared depends on their own providers.
 */
package im.vector.app.features.spaces.manage;

import dagger.internal.Factory;

import app.errors.ErrorDescriber;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

public final class SpaceManageRoomsController_Factory implements Factory<SpaceManageRoomsController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  /**
   * Holds a provider of ErrorDescriber, which is passed as the constructor's second argument.
   */
  private final Provider<ErrorDescriber> errorFormatterProvider;

  private final Provider<StringProvider> stringProvider;

  public SpaceManageRoomsController_Factory(Provider<AvatarRenderer> avatarRendererProvider,
      Provider<ErrorDescriber> errorFormatterProvider,
      Provider<StringProvider> stringProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
    this.errorFormatterProvider = errorFormatterProvider;
    this.stringProvider = stringProvider;
  }

  public static SpaceManageRoomsController_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<ErrorDescriber> errorFormatterProvider,
      Provider<StringProvider> stringProvider) {
    return new SpaceManageRoomsController_Factory(avatarRendererProvider, errorFormatterProvider, stringProvider);
  }

  /**
   * Builds a controller from values the caller passes in, without touching the providers.
   */
  public static SpaceManageRoomsController newInstance(AvatarRenderer avatarRenderer,
      ErrorDescriber errorFormatter, StringProvider stringProvider) {
    return new SpaceManageRoomsController(avatarRenderer, errorFormatter, stringProvider);
  }

  @Override
  public SpaceManageRoomsController get() {
    return newInstance(avatarRendererProvider.get(), errorFormatterProvider.get(), stringProvider.get());
  }
}
