/*
 * Builds IncomingVerificationRequestHandler instances from four providers held at construction.
 * get resolves three of them on each call and forwards the AvatarRenderer provider itself; create
 * is the static way to build the factory, and newInstance builds a handler straight from supplied
 * values.
 */
package im.vector.app.features.crypto.verification;

import android.content.Context;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.popup.PopupAlertManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.time.Clock;

public final class IncomingVerificationRequestHandler_Factory implements Factory<IncomingVerificationRequestHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<PopupAlertManager> popupAlertManagerProvider;

  private final Provider<Clock> clockProvider;

  public IncomingVerificationRequestHandler_Factory(Provider<Context> contextProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<PopupAlertManager> popupAlertManagerProvider, Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.popupAlertManagerProvider = popupAlertManagerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public IncomingVerificationRequestHandler get() {
    // Context, PopupAlertManager and Clock are resolved now, while AvatarRenderer stays a
    // Provider, so the handler obtains it only when it asks; each call produces a new handler.
    return newInstance(contextProvider.get(), avatarRendererProvider, popupAlertManagerProvider.get(), clockProvider.get());
  }

  public static IncomingVerificationRequestHandler_Factory create(Provider<Context> contextProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<PopupAlertManager> popupAlertManagerProvider, Provider<Clock> clockProvider) {
    return new IncomingVerificationRequestHandler_Factory(contextProvider, avatarRendererProvider, popupAlertManagerProvider, clockProvider);
  }

  /**
   * Mirrors the handler constructor argument for argument, so code holding plain values can build
   * a handler without this factory.
   */
  public static IncomingVerificationRequestHandler newInstance(Context context,
      Provider<AvatarRenderer> avatarRenderer, PopupAlertManager popupAlertManager, Clock clock) {
    return new IncomingVerificationRequestHandler(context, avatarRenderer, popupAlertManager, clock);
  }
}
