/*
 * Finds the title and the two buttons at the foot of the self-verification pages inside an already
 * inflated root, and fails at once if any of them is missing. Other bindings embed this one as a
 * field. The root stays a plain View, so it can be of any layout type.
 */
package com.fenlavel.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlavel.chat.R;

/**
 * Binding of bottom_layout: the foot of the self-verification pages, with their title and the
 * recovery key and troubleshooting buttons.
 */
public final class BottomLayoutBinding implements ViewBinding {
  private final View rootView;

  public final TextView bottomLayoutTitle;

  public final Button bottomLayoutRecoveryKey;

  public final Button bottomLayoutTroubleshoot;

  private BottomLayoutBinding(View rootView, TextView bottomLayoutTitle, Button bottomLayoutRecoveryKey,
      Button bottomLayoutTroubleshoot) {
    this.rootView = rootView;
    this.bottomLayoutTitle = bottomLayoutTitle;
    this.bottomLayoutRecoveryKey = bottomLayoutRecoveryKey;
    this.bottomLayoutTroubleshoot = bottomLayoutTroubleshoot;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The lookups are nested and stop at the first missing view. id always holds the id last
   * searched for, so the exception names exactly the view that was not found. For example, if the
   * title is found but the recovery key is not, id is bottomLayoutRecoveryKey when the code
   * reaches the throw.
   */
  public static BottomLayoutBinding bind(View rootView) {
    int id = R.id.bottomLayoutTitle;
    TextView bottomLayoutTitle = ViewBindings.findChildViewById(rootView, id);
    if (bottomLayoutTitle != null) {
      id = R.id.bottomLayoutRecoveryKey;
      Button bottomLayoutRecoveryKey = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutRecoveryKey != null) {
        id = R.id.bottomLayoutTroubleshoot;
        Button bottomLayoutTroubleshoot = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayoutTroubleshoot != null) {
          return new BottomLayoutBinding(rootView, bottomLayoutTitle, bottomLayoutRecoveryKey, bottomLayoutTroubleshoot);
        }
      }
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
