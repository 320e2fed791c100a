/*
 * Injects SoftLogoutFragment's softLogoutController field, taking a fresh value from the provider
 * on every injectMembers() call. The static helper sets the field directly from a given
 * controller.
 */
package im.vector.app.features.signout.soft;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoftLogoutFragment_MembersInjector implements MembersInjector<SoftLogoutFragment> {
  private final Provider<SoftLogoutController> softLogoutControllerProvider;

  public SoftLogoutFragment_MembersInjector(Provider<SoftLogoutController> softLogoutControllerProvider) {
    this.softLogoutControllerProvider = softLogoutControllerProvider;
  }

  public static MembersInjector<SoftLogoutFragment> create(
      Provider<SoftLogoutController> softLogoutControllerProvider) {
    return new SoftLogoutFragment_MembersInjector(softLogoutControllerProvider);
  }

  public static void injectSoftLogoutController(SoftLogoutFragment instance,
      SoftLogoutController softLogoutController) {
    instance.softLogoutController = softLogoutController;
  }

  @Override
  public void injectMembers(SoftLogoutFragment instance) {
    // Goes through the static helper so both injection paths assign the field the same way.
    injectSoftLogoutController(instance, softLogoutControllerProvider.get());
  }
}
