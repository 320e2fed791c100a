/*
 * Sets the fragment's controller and avatarRenderer fields from two providers. injectMembers takes
 * one value from each provider and assigns it through the static injectController and
 * injectAvatarRenderer, which write the fields directly. create builds an injector from the two
 * providers.
 */
package im.vector.app.features.roomprofile.settings.joinrule.advanced;

import im.vector.app.features.home.AvatarRenderer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomJoinRuleChooseRestrictedFragment_MembersInjector
    implements MembersInjector<RoomJoinRuleChooseRestrictedFragment> {
  private final Provider<ChooseRestrictedController> controllerProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  public RoomJoinRuleChooseRestrictedFragment_MembersInjector(
      Provider<ChooseRestrictedController> controllerProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    this.controllerProvider = controllerProvider;
    this.avatarRendererProvider = avatarRendererProvider;
  }

  public void injectMembers(RoomJoinRuleChooseRestrictedFragment instance) {
    // The controller is assigned before the avatar renderer, and each call to injectMembers
    // fetches fresh values from both providers.
    injectController(instance, controllerProvider.get());
    injectAvatarRenderer(instance, avatarRendererProvider.get());
  }

  public static MembersInjector<RoomJoinRuleChooseRestrictedFragment> create(
      Provider<ChooseRestrictedController> controllerProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new RoomJoinRuleChooseRestrictedFragment_MembersInjector(controllerProvider, avatarRendererProvider);
  }

  public static void injectController(RoomJoinRuleChooseRestrictedFragment instance,
      ChooseRestrictedController controller) {
    instance.controller = controller;
  }

  public static void injectAvatarRenderer(RoomJoinRuleChooseRestrictedFragment instance,
      AvatarRenderer avatarRenderer) {
    instance.avatarRenderer = avatarRenderer;
  }
}
