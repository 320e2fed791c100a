/*
 * Sets the controller and flavorLegals fields of a LegalsFragment. injectMembers draws one
 * LegalsController and one FlavorLegals from their providers and writes them through the two
 * static inject methods, controller first; those methods assign the fields directly and can also
 * be called on their own with objects that are already built.
 */
package im.vector.app.features.settings.legals;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalsFragment_MembersInjector implements MembersInjector<LegalsFragment> {
  private final Provider<LegalsController> controllerProvider;

  private final Provider<FlavorLegals> flavorLegalsProvider;

  public LegalsFragment_MembersInjector(Provider<LegalsController> controllerProvider,
      Provider<FlavorLegals> flavorLegalsProvider) {
    this.controllerProvider = controllerProvider;
    this.flavorLegalsProvider = flavorLegalsProvider;
  }

  public static MembersInjector<LegalsFragment> create(Provider<LegalsController> controllerProvider,
      Provider<FlavorLegals> flavorLegalsProvider) {
    return new LegalsFragment_MembersInjector(controllerProvider, flavorLegalsProvider);
  }

  @Override
  public void injectMembers(LegalsFragment instance) {
    injectController(instance, controllerProvider.get());
    injectFlavorLegals(instance, flavorLegalsProvider.get());
  }

  public static void injectController(LegalsFragment instance, LegalsController controller) {
    instance.controller = controller;
  }

  public static void injectFlavorLegals(LegalsFragment instance, FlavorLegals flavorLegals) {
    instance.flavorLegals = flavorLegals;
  }
}
