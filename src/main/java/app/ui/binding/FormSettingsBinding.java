/*
 * Holds the seventeen views of a settings form rooted in a LinearLayout: a toolbar, a scroll view,
 * a spinner, five switches, a text input and its layout, three text views, a divider, a progress
 * bar and an avatar image. The constructor only stores the references, so the caller must find
 * each view first and pass them in parameter order. Many parameters share a type, so a swapped
 * pair would still compile.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FormSettingsBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final Spinner spinner;

  /**
   * The five SwitchMaterial fields are told apart only by position; the constructor takes them in
   * first-to-fifth order.
   */
  public final SwitchMaterial firstSwitch;

  public final SwitchMaterial secondSwitch;

  public final SwitchMaterial thirdSwitch;

  public final SwitchMaterial fourthSwitch;

  public final SwitchMaterial fifthSwitch;

  /**
   * inputEditText and inputLayout are separate references. Text is read from the edit text, while
   * hint and error display belong to the TextInputLayout.
   */
  public final TextInputEditText inputEditText;

  public final TextView titleText;

  public final TextView descriptionText;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  public final View divider;

  public final TextView labelText;

  public final ProgressBar progressBar;

  public final ImageView avatarImage;

  public final ScrollView scrollView;

  public final TextInputLayout inputLayout;

  public final MaterialToolbar toolbar;

  public FormSettingsBinding(LinearLayout rootLayout, Spinner spinner,
      SwitchMaterial firstSwitch, SwitchMaterial secondSwitch,
      SwitchMaterial thirdSwitch, SwitchMaterial fourthSwitch,
      SwitchMaterial fifthSwitch, TextInputEditText inputEditText,
      TextView titleText, TextView descriptionText, View divider,
      TextView labelText, ProgressBar progressBar,
      ImageView avatarImage, ScrollView scrollView,
      TextInputLayout inputLayout, MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.spinner = spinner;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.fifthSwitch = fifthSwitch;
    this.inputEditText = inputEditText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.labelText = labelText;
    this.progressBar = progressBar;
    this.avatarImage = avatarImage;
    this.scrollView = scrollView;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
