/*
 * Binds a dialog layout with a LinearLayout root and one required text input found by id. If the
 * input is absent, bind throws a NullPointerException naming its resource id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.fenlavel.chat.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportContentDialogBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final TextInputEditText contentInput;

  public ReportContentDialogBinding(LinearLayout rootLayout,
      TextInputEditText contentInput) {
    this.rootLayout = rootLayout;
    this.contentInput = contentInput;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * The input lookup runs first, so a missing input is reported even when the root is not a
   * LinearLayout. The root cast happens only after the input is found, and there it throws
   * ClassCastException for any other root class.
   */
  public static ReportContentDialogBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the required view when it is missing.
    missingId: {
      id = R.id.dialog_report_content_input;
      TextInputEditText dialogReportContentInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.dialog_report_content_input);
      if (dialogReportContentInput == null) {
        break missingId;
      }

      return new ReportContentDialogBinding((LinearLayout) rootView, dialogReportContentInput);
    }
    // Reached only through the break, with id still holding the input's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
