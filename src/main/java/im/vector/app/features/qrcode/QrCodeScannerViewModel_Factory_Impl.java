/*
 * Adapts QrCodeScannerViewModel_Factory to the view model's own Factory interface:
 * create(initialState) forwards to the delegate's get, and the static create wraps one adapter in
 * an InstanceFactory so it can be injected as a Provider returning that same instance.
 */
package im.vector.app.features.qrcode;

import javax.inject.Provider;

import app.chat.ui.EmptyState;

import dagger.internal.InstanceFactory;

public final class QrCodeScannerViewModel_Factory_Impl implements QrCodeScannerViewModel.Factory {
  private final QrCodeScannerViewModel_Factory delegateFactory;

  public QrCodeScannerViewModel_Factory_Impl(QrCodeScannerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QrCodeScannerViewModel create(EmptyState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<QrCodeScannerViewModel.Factory> create(
      QrCodeScannerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new QrCodeScannerViewModel_Factory_Impl(delegateFactory));
  }
}
