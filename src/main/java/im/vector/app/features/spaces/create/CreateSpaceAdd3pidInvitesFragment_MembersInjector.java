/*
 * Fills the epoxyController field of a CreateSpaceAdd3pidInvitesFragment. The constructor or
 * create keeps a Provider, and injectMembers asks it for a SpaceAdd3pidEpoxyController and stores
 * the result through the static setter.
 */
package im.vector.app.features.spaces.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateSpaceAdd3pidInvitesFragment_MembersInjector implements MembersInjector<CreateSpaceAdd3pidInvitesFragment> {
  private final Provider<SpaceAdd3pidEpoxyController> epoxyControllerProvider;

  public CreateSpaceAdd3pidInvitesFragment_MembersInjector(
      Provider<SpaceAdd3pidEpoxyController> epoxyControllerProvider) {
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  public static MembersInjector<CreateSpaceAdd3pidInvitesFragment> create(
      Provider<SpaceAdd3pidEpoxyController> epoxyControllerProvider) {
    return new CreateSpaceAdd3pidInvitesFragment_MembersInjector(epoxyControllerProvider);
  }

  @Override
  public void injectMembers(CreateSpaceAdd3pidInvitesFragment instance) {
    injectEpoxyController(instance, epoxyControllerProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment must expose it to this package; the method is
   * static and can be called without a provider.
   */
  public static void injectEpoxyController(CreateSpaceAdd3pidInvitesFragment instance,
      SpaceAdd3pidEpoxyController epoxyController) {
    instance.epoxyController = epoxyController;
  }
}
