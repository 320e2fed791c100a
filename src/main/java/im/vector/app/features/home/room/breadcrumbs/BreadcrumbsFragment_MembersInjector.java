/*
 * Fills the breadcrumbsController field of a BreadcrumbsFragment that already exists.
 * injectMembers() takes a fresh controller from the stored provider and hands it to
 * injectBreadcrumbsController. The static helper can also be called on its own with a controller
 * already in hand.
 */
package im.vector.app.features.home.room.breadcrumbs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BreadcrumbsFragment_MembersInjector implements MembersInjector<BreadcrumbsFragment> {
  private final Provider<BreadcrumbsController> breadcrumbsControllerProvider;

  public BreadcrumbsFragment_MembersInjector(
      Provider<BreadcrumbsController> breadcrumbsControllerProvider) {
    this.breadcrumbsControllerProvider = breadcrumbsControllerProvider;
  }

  public static MembersInjector<BreadcrumbsFragment> create(
      Provider<BreadcrumbsController> breadcrumbsControllerProvider) {
    return new BreadcrumbsFragment_MembersInjector(breadcrumbsControllerProvider);
  }

  @Override
  public void injectMembers(BreadcrumbsFragment instance) {
    injectBreadcrumbsController(instance, breadcrumbsControllerProvider.get());
  }

  public static void injectBreadcrumbsController(BreadcrumbsFragment instance,
      BreadcrumbsController breadcrumbsController) {
    // Writes the field directly, so the field must be visible to this package. A null controller
    // is stored as given.
    instance.breadcrumbsController = breadcrumbsController;
  }
}
