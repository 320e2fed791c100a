package com.fenlavel.chat.databinding;

import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.fenlavel.verification.QrScannerView;

/**
 * Binding of fragment_self_verification_qr_code_scanner: the scanner with the self-verification page's foot.
 * The fragment looks the views up itself and builds it.
 */
public final class FragmentSelfVerificationQrCodeScannerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final BottomLayoutBinding scanQrBottomLayout;

  public final QrScannerView scannerView;

  public FragmentSelfVerificationQrCodeScannerBinding(FrameLayout rootView, BottomLayoutBinding scanQrBottomLayout,
      QrScannerView scannerView) {
    this.rootView = rootView;
    this.scanQrBottomLayout = scanQrBottomLayout;
    this.scannerView = scannerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
