/*
 * Injects the single UploadsFileController field of RoomUploadsFilesFragment. injectMembers gets a
 * controller from the provider and assigns it through injectController, which can also be called
 * directly.
 */
package im.vector.app.features.roomprofile.uploads.files;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomUploadsFilesFragment_MembersInjector implements MembersInjector<RoomUploadsFilesFragment> {
  private final Provider<UploadsFileController> controllerProvider;

  public RoomUploadsFilesFragment_MembersInjector(
      Provider<UploadsFileController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<RoomUploadsFilesFragment> create(
      Provider<UploadsFileController> controllerProvider) {
    return new RoomUploadsFilesFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(RoomUploadsFilesFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(RoomUploadsFilesFragment instance,
      UploadsFileController controller) {
    // Direct field write. Calling injectMembers again replaces the controller with whatever the
    // provider returns next.
    instance.controller = controller;
  }
}
