/*
 * Sets the controller field on a LocalePickerFragment. injectMembers takes a controller from the
 * provider and passes it to injectController, which assigns the field directly.
 */
package im.vector.app.features.settings.locale;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalePickerFragment_MembersInjector implements MembersInjector<LocalePickerFragment> {
  private final Provider<LocalePickerController> controllerProvider;

  public LocalePickerFragment_MembersInjector(Provider<LocalePickerController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<LocalePickerFragment> create(
      Provider<LocalePickerController> controllerProvider) {
    return new LocalePickerFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(LocalePickerFragment instance) {
    // A controller is requested on every call, so injecting twice may replace the field with a
    // different instance.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(LocalePickerFragment instance,
      LocalePickerController controller) {
    // This is a direct field write, so the field must be reachable from this package and must not
    // be final.
    instance.controller = controller;
  }
}
