/*
 * Holds a ConstraintLayout root and the QrScannerView inside it, both passed in already found;
 * getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlavel.verification.QrScannerView;

import androidx.viewbinding.ViewBinding;

public final class QrScannerBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Only stored; this binding neither starts nor stops the scanner.
   */
  public final QrScannerView scannerView;

  public QrScannerBinding(ConstraintLayout rootLayout,
      QrScannerView scannerView) {
    this.rootLayout = rootLayout;
    this.scannerView = scannerView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
