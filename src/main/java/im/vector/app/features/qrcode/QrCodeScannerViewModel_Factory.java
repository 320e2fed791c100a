/*
 * Creates QrCodeScannerViewModel from a caller-supplied initial state plus a Session drawn from
 * the provider on each get() call. The state is an argument rather than an injected value, and
 * QrCodeScannerViewModel_Factory_Impl adapts this class to the view model's Factory interface.
 */
package im.vector.app.features.qrcode;

import javax.inject.Provider;

import app.chat.ui.EmptyState;

import org.gallarel.android.sdk.api.session.Session;

public final class QrCodeScannerViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public QrCodeScannerViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public QrCodeScannerViewModel get(EmptyState initialState) {
    return newInstance(initialState, sessionProvider.get());
  }

  public static QrCodeScannerViewModel_Factory create(Provider<Session> sessionProvider) {
    return new QrCodeScannerViewModel_Factory(sessionProvider);
  }

  public static QrCodeScannerViewModel newInstance(EmptyState initialState,
      Session session) {
    return new QrCodeScannerViewModel(initialState, session);
  }
}
