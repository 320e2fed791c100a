/*
 * Builds BreadcrumbsController objects for Dagger, each with an AvatarRenderer. The provider is
 * stored at construction and queried again on every get() call. get() passes the result to
 * newInstance(), and create() is only a static wrapper over the constructor.
 */
package im.vector.app.features.home.room.breadcrumbs;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BreadcrumbsController_Factory implements Factory<BreadcrumbsController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  public BreadcrumbsController_Factory(Provider<AvatarRenderer> avatarRendererProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public BreadcrumbsController get() {
    return newInstance(avatarRendererProvider.get());
  }

  public static BreadcrumbsController_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new BreadcrumbsController_Factory(avatarRendererProvider);
  }

  public static BreadcrumbsController newInstance(AvatarRenderer avatarRenderer) {
    return new BreadcrumbsController(avatarRenderer);
  }
}
