/*
 * Puts a CrossSigningSettingsController into a CrossSigningSettingsFragment's controller field.
 * The Provider is resolved once per injectMembers call, and the value is written through the
 * static injectController setter.
 */
package im.vector.app.features.settings.crosssigning;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrossSigningSettingsFragment_MembersInjector implements MembersInjector<CrossSigningSettingsFragment> {
  private final Provider<CrossSigningSettingsController> controllerProvider;

  public CrossSigningSettingsFragment_MembersInjector(
      Provider<CrossSigningSettingsController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<CrossSigningSettingsFragment> create(
      Provider<CrossSigningSettingsController> controllerProvider) {
    return new CrossSigningSettingsFragment_MembersInjector(controllerProvider);
  }

  /**
   * A repeated call replaces the stored controller with whatever the provider returns at that
   * time.
   */
  @Override
  public void injectMembers(CrossSigningSettingsFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(CrossSigningSettingsFragment instance,
      CrossSigningSettingsController controller) {
    instance.controller = controller;
  }
}
