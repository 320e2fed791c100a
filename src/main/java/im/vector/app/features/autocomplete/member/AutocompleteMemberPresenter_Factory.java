/*
 * Creates AutocompleteMemberPresenter from a roomId given at call time together with a Context, a
 * Session and a controller taken from providers. It does not implement Dagger's Factory because
 * get needs that runtime argument. AutocompleteMemberPresenter_Factory_Impl exposes it to callers
 * through the AutocompleteMemberPresenter.Factory interface.
 */
package im.vector.app.features.autocomplete.member;

import android.content.Context;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class AutocompleteMemberPresenter_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AutocompleteMemberController> controllerProvider;

  public AutocompleteMemberPresenter_Factory(Provider<Context> contextProvider,
      Provider<Session> sessionProvider,
      Provider<AutocompleteMemberController> controllerProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.controllerProvider = controllerProvider;
  }

  public AutocompleteMemberPresenter get(String roomId) {
    // The controller provider is asked again on each call, and roomId is passed through as given,
    // with no check here.
    return newInstance(contextProvider.get(), roomId, sessionProvider.get(), controllerProvider.get());
  }

  public static AutocompleteMemberPresenter_Factory create(Provider<Context> contextProvider,
      Provider<Session> sessionProvider,
      Provider<AutocompleteMemberController> controllerProvider) {
    return new AutocompleteMemberPresenter_Factory(contextProvider, sessionProvider, controllerProvider);
  }

  public static AutocompleteMemberPresenter newInstance(Context context, String roomId,
      Session session, AutocompleteMemberController autocompleteMemberController) {
    return new AutocompleteMemberPresenter(context, roomId, session, autocompleteMemberController);
  }
}
