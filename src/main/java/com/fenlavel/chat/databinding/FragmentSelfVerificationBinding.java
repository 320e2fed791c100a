package com.fenlavel.chat.databinding;

import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of beeper_self_verification_fragment: the self-verification request page with its foot.
 * The fragment looks the views up itself and builds it.
 */
public final class FragmentSelfVerificationBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final BottomLayoutBinding selfVerificationBottomLayout;

  public FragmentSelfVerificationBinding(FrameLayout rootView, BottomLayoutBinding selfVerificationBottomLayout) {
    this.rootView = rootView;
    this.selfVerificationBottomLayout = selfVerificationBottomLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
