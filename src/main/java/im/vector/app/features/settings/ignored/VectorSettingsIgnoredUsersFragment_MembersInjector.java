/*
 * Injects an IgnoredUsersController into a VectorSettingsIgnoredUsersFragment by field assignment.
 * injectMembers takes a controller from the provider on each call and passes it to the static
 * injectIgnoredUsersController, which writes the fragment's field directly; that static method can
 * also be used on its own with a controller that is already built.
 */
package im.vector.app.features.settings.ignored;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VectorSettingsIgnoredUsersFragment_MembersInjector implements MembersInjector<VectorSettingsIgnoredUsersFragment> {
  private final Provider<IgnoredUsersController> ignoredUsersControllerProvider;

  public VectorSettingsIgnoredUsersFragment_MembersInjector(
      Provider<IgnoredUsersController> ignoredUsersControllerProvider) {
    this.ignoredUsersControllerProvider = ignoredUsersControllerProvider;
  }

  public static MembersInjector<VectorSettingsIgnoredUsersFragment> create(
      Provider<IgnoredUsersController> ignoredUsersControllerProvider) {
    return new VectorSettingsIgnoredUsersFragment_MembersInjector(ignoredUsersControllerProvider);
  }

  @Override
  public void injectMembers(VectorSettingsIgnoredUsersFragment instance) {
    injectIgnoredUsersController(instance, ignoredUsersControllerProvider.get());
  }

  public static void injectIgnoredUsersController(VectorSettingsIgnoredUsersFragment instance,
      IgnoredUsersController ignoredUsersController) {
    instance.ignoredUsersController = ignoredUsersController;
  }
}
