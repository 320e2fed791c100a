/*
 * Injects the poll-creation fragment's controller field. injectMembers fetches a controller from
 * the provider and hands it to the static injectController, which assigns it to the fragment's
 * field directly.
 */
package im.vector.app.features.poll.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePollFragment_MembersInjector implements MembersInjector<CreatePollFragment> {
  private final Provider<CreatePollController> controllerProvider;

  public CreatePollFragment_MembersInjector(Provider<CreatePollController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<CreatePollFragment> create(
      Provider<CreatePollController> controllerProvider) {
    return new CreatePollFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(CreatePollFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(CreatePollFragment instance, CreatePollController controller) {
    // Direct field assignment requires the field to be visible from this package, so it cannot be
    // private.
    instance.controller = controller;
  }
}
