/*
 * Builds AutocompleteMemberController for Dagger in two steps. The controller is first constructed
 * with a Context taken from its provider, and then its avatarRenderer field is filled through
 * AutocompleteMemberController_MembersInjector. Each get call reads both providers again, so
 * whether instances are shared depends on how those providers are scoped.
 */
package im.vector.app.features.autocomplete.member;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class AutocompleteMemberController_Factory implements Factory<AutocompleteMemberController> {
  private final Provider<Context> contextProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  public AutocompleteMemberController_Factory(Provider<Context> contextProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    this.contextProvider = contextProvider;
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public AutocompleteMemberController get() {
    // The controller has to be constructed before the field can be set, so the member injection
    // step comes second.
    AutocompleteMemberController instance = newInstance(contextProvider.get());
    AutocompleteMemberController_MembersInjector.injectAvatarRenderer(instance, avatarRendererProvider.get());
    return instance;
  }

  public static AutocompleteMemberController_Factory create(Provider<Context> contextProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new AutocompleteMemberController_Factory(contextProvider, avatarRendererProvider);
  }

  /**
   * This performs only the constructor step, so avatarRenderer stays unset until it is injected.
   */
  public static AutocompleteMemberController newInstance(Context context) {
    return new AutocompleteMemberController(context);
  }
}
