package com.fenlavel.chat.databinding;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_beeper_ssss_troubleshoot: the verification troubleshooting page with its
 * skip and contact-support buttons. The fragment looks the views up itself and builds it.
 */
public final class BeeperFragmentSsssTroubleshootBinding implements ViewBinding {
  private final ScrollView rootView;

  public final Button contactSupportButton;

  public final Button skipVerificationButton;

  public final TextView verifyLoginText;

  public final TextView verifyLoginTitle;

  public BeeperFragmentSsssTroubleshootBinding(ScrollView rootView, Button contactSupportButton,
      Button skipVerificationButton, TextView verifyLoginText, TextView verifyLoginTitle) {
    this.rootView = rootView;
    this.contactSupportButton = contactSupportButton;
    this.skipVerificationButton = skipVerificationButton;
    this.verifyLoginText = verifyLoginText;
    this.verifyLoginTitle = verifyLoginTitle;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
