/*
 * Binds an inflated dialog layout with a LinearLayout root that holds three radio buttons and a
 * checkbox, each required by id in a fixed order. A missing view breaks out of the labeled block
 * with its id, and the code after the block turns that id into a resource name for a
 * NullPointerException. Only when all four views are found is the root cast and the binding
 * returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.fenlavel.chat.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoOrVideoDialogBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  /**
   * The three RadioButton fields are stored independently; this binding adds no logic linking
   * their checked states.
   */
  public final RadioButton alwaysAskButton;

  public final CheckBox asDefaultCheckBox;

  public final RadioButton photoButton;

  public final RadioButton videoButton;

  public PhotoOrVideoDialogBinding(LinearLayout rootLayout,
      RadioButton alwaysAskButton, CheckBox asDefaultCheckBox,
      RadioButton photoButton, RadioButton videoButton) {
    this.rootLayout = rootLayout;
    this.alwaysAskButton = alwaysAskButton;
    this.asDefaultCheckBox = asDefaultCheckBox;
    this.photoButton = photoButton;
    this.videoButton = videoButton;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Example: if only the checkbox is missing, the first lookup succeeds, then id holds
   * R.id.dialog_photo_or_video_as_default, the break fires and the message names that id.
   */
  public static PhotoOrVideoDialogBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.dialog_photo_or_video_always_ask;
      RadioButton dialogPhotoOrVideoAlwaysAsk = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.dialog_photo_or_video_always_ask);
      if (dialogPhotoOrVideoAlwaysAsk == null) {
        break missingId;
      }

      id = R.id.dialog_photo_or_video_as_default;
      CheckBox dialogPhotoOrVideoAsDefault = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.dialog_photo_or_video_as_default);
      if (dialogPhotoOrVideoAsDefault == null) {
        break missingId;
      }

      id = R.id.dialog_photo_or_video_photo;
      RadioButton dialogPhotoOrVideoPhoto = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.dialog_photo_or_video_photo);
      if (dialogPhotoOrVideoPhoto == null) {
        break missingId;
      }

      id = R.id.dialog_photo_or_video_video;
      RadioButton dialogPhotoOrVideoVideo = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.dialog_photo_or_video_video);
      if (dialogPhotoOrVideoVideo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four views
      // were found.
      return new PhotoOrVideoDialogBinding((LinearLayout) rootView, dialogPhotoOrVideoAlwaysAsk,
          dialogPhotoOrVideoAsDefault, dialogPhotoOrVideoPhoto, dialogPhotoOrVideoVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
