/*
 * Binds a RelativeLayout card that the caller has already inflated. bind looks up twenty required
 * child views by id in a fixed order and throws a NullPointerException naming the first one that
 * is missing. Eighteen of the found views are kept as fields, and the header barrier and the
 * member count icon are checked for presence only. The root is cast to RelativeLayout only after
 * every lookup succeeds. A labeled block turns a null lookup into a resource name in the error
 * message, as in the other bind methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlavel.chat.R;

import androidx.viewbinding.ViewBinding;
import im.vector.app.core.platform.ButtonStateView;
import androidx.viewbinding.ViewBindings;

public final class PeopleYouMayKnowBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  /**
   * knownMember1 to knownMember5 are five separate ImageView fields, not an array. The constructor
   * and bind take them in numeric order, and code that shows fewer than five must set each unused
   * one on its own.
   */
  public final ImageView knownMember1;

  public final ImageView knownMember2;

  public final ImageView knownMember3;

  public final ImageView knownMember4;

  public final ImageView knownMember5;

  public final ImageView matrixToAccessImage;

  public final TextView matrixToAccessText;

  public final TextView matrixToCardAliasText;

  public final ImageView matrixToCardAvatar;

  /**
   * A ProgressBar stored beside the two ButtonStateView fields; this binding adds no logic between
   * them, so the caller drives any loading display.
   */
  public final ProgressBar matrixToCardButtonLoading;

  /**
   * Stored as the ConstraintLayout found under this id; changing its visibility affects all the
   * views inside it.
   */
  public final ConstraintLayout matrixToCardContentVisibility;

  public final TextView matrixToCardDescText;

  /**
   * ButtonStateView is a project view type. A view under this id of another class makes bind throw
   * ClassCastException rather than report it missing.
   */
  public final ButtonStateView matrixToCardMainButton;

  public final TextView matrixToCardNameText;

  public final ButtonStateView matrixToCardSecondaryButton;

  /**
   * Held as a LinearLayout, so child views can be added or removed through this field.
   */
  public final LinearLayout matrixToMemberPills;

  public final TextView peopleYouMayKnowText;

  public final TextView spaceChildMemberCountText;

  public PeopleYouMayKnowBinding(RelativeLayout rootLayout,
      ImageView knownMember1, ImageView knownMember2,
      ImageView knownMember3, ImageView knownMember4,
      ImageView knownMember5, ImageView matrixToAccessImage,
      TextView matrixToAccessText, TextView matrixToCardAliasText,
      ImageView matrixToCardAvatar, ProgressBar matrixToCardButtonLoading,
      ConstraintLayout matrixToCardContentVisibility,
      TextView matrixToCardDescText, ButtonStateView matrixToCardMainButton,
      TextView matrixToCardNameText,
      ButtonStateView matrixToCardSecondaryButton,
      LinearLayout matrixToMemberPills, TextView peopleYouMayKnowText,
      TextView spaceChildMemberCountText) {
    this.rootLayout = rootLayout;
    this.knownMember1 = knownMember1;
    this.knownMember2 = knownMember2;
    this.knownMember3 = knownMember3;
    this.knownMember4 = knownMember4;
    this.knownMember5 = knownMember5;
    this.matrixToAccessImage = matrixToAccessImage;
    this.matrixToAccessText = matrixToAccessText;
    this.matrixToCardAliasText = matrixToCardAliasText;
    this.matrixToCardAvatar = matrixToCardAvatar;
    this.matrixToCardButtonLoading = matrixToCardButtonLoading;
    this.matrixToCardContentVisibility = matrixToCardContentVisibility;
    this.matrixToCardDescText = matrixToCardDescText;
    this.matrixToCardMainButton = matrixToCardMainButton;
    this.matrixToCardNameText = matrixToCardNameText;
    this.matrixToCardSecondaryButton = matrixToCardSecondaryButton;
    this.matrixToMemberPills = matrixToMemberPills;
    this.peopleYouMayKnowText = peopleYouMayKnowText;
    this.spaceChildMemberCountText = spaceChildMemberCountText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * rootView must be the RelativeLayout root. The cast on return throws ClassCastException for any
   * other class, but only after all twenty lookups pass.
   */
  public static PeopleYouMayKnowBinding bind(View rootView) {
    // id has no initial value; each lookup assigns it just before the search, so a break leaves it
    // holding the id of the view that was not found.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Lookup order decides which id is reported when several are missing. Example: with
      // knownMember3 and matrixToAccessText both absent, the message names knownMember3 and the
      // later lookups never run.
      id = R.id.knownMember1;
      ImageView knownMember1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.knownMember1);
      if (knownMember1 == null) {
        break missingId;
      }

      id = R.id.knownMember2;
      ImageView knownMember2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.knownMember2);
      if (knownMember2 == null) {
        break missingId;
      }

      id = R.id.knownMember3;
      ImageView knownMember3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.knownMember3);
      if (knownMember3 == null) {
        break missingId;
      }

      id = R.id.knownMember4;
      ImageView knownMember4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.knownMember4);
      if (knownMember4 == null) {
        break missingId;
      }

      id = R.id.knownMember5;
      ImageView knownMember5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.knownMember5);
      if (knownMember5 == null) {
        break missingId;
      }

      id = R.id.matrixToAccessImage;
      ImageView matrixToAccessImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.matrixToAccessImage);
      if (matrixToAccessImage == null) {
        break missingId;
      }

      id = R.id.matrixToAccessText;
      TextView matrixToAccessText = (TextView) ViewBindings.findChildViewById(rootView, R.id.matrixToAccessText);
      if (matrixToAccessText == null) {
        break missingId;
      }

      id = R.id.matrixToCardAliasText;
      TextView matrixToCardAliasText = (TextView) ViewBindings.findChildViewById(rootView, R.id.matrixToCardAliasText);
      if (matrixToCardAliasText == null) {
        break missingId;
      }

      id = R.id.matrixToCardAvatar;
      ImageView matrixToCardAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.matrixToCardAvatar);
      if (matrixToCardAvatar == null) {
        break missingId;
      }

      id = R.id.matrixToCardButtonLoading;
      ProgressBar matrixToCardButtonLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.matrixToCardButtonLoading);
      if (matrixToCardButtonLoading == null) {
        break missingId;
      }

      id = R.id.matrixToCardContentVisibility;
      ConstraintLayout matrixToCardContentVisibility = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.matrixToCardContentVisibility);
      if (matrixToCardContentVisibility == null) {
        break missingId;
      }

      id = R.id.matrixToCardDescText;
      TextView matrixToCardDescText = (TextView) ViewBindings.findChildViewById(rootView, R.id.matrixToCardDescText);
      if (matrixToCardDescText == null) {
        break missingId;
      }

      id = R.id.matrixToCardMainButton;
      ButtonStateView matrixToCardMainButton = (ButtonStateView) ViewBindings.findChildViewById(rootView, R.id.matrixToCardMainButton);
      if (matrixToCardMainButton == null) {
        break missingId;
      }

      id = R.id.matrixToCardNameText;
      TextView matrixToCardNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.matrixToCardNameText);
      if (matrixToCardNameText == null) {
        break missingId;
      }

      id = R.id.matrixToCardSecondaryButton;
      ButtonStateView matrixToCardSecondaryButton = (ButtonStateView) ViewBindings.findChildViewById(rootView, R.id.matrixToCardSecondaryButton);
      if (matrixToCardSecondaryButton == null) {
        break missingId;
      }

      // The barrier is required but not stored, so a layout without it fails bind here.
      id = R.id.matrixToHeaderBarrier;
      Barrier matrixToHeaderBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.matrixToHeaderBarrier);
      if (matrixToHeaderBarrier == null) {
        break missingId;
      }

      id = R.id.matrixToMemberPills;
      LinearLayout matrixToMemberPills = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.matrixToMemberPills);
      if (matrixToMemberPills == null) {
        break missingId;
      }

      id = R.id.peopleYouMayKnowText;
      TextView peopleYouMayKnowText = (TextView) ViewBindings.findChildViewById(rootView, R.id.peopleYouMayKnowText);
      if (peopleYouMayKnowText == null) {
        break missingId;
      }

      // The icon is also checked for presence only, and no field keeps it.
      id = R.id.spaceChildMemberCountIcon;
      ImageView spaceChildMemberCountIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.spaceChildMemberCountIcon);
      if (spaceChildMemberCountIcon == null) {
        break missingId;
      }

      id = R.id.spaceChildMemberCountText;
      TextView spaceChildMemberCountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.spaceChildMemberCountText);
      if (spaceChildMemberCountText == null) {
        break missingId;
      }

      // Argument order must match the constructor. Neighbouring parameters share types such as
      // ImageView and TextView, so a swap would compile silently.
      return new PeopleYouMayKnowBinding((RelativeLayout) rootView, knownMember1, knownMember2,
          knownMember3, knownMember4, knownMember5, matrixToAccessImage, matrixToAccessText,
          matrixToCardAliasText, matrixToCardAvatar, matrixToCardButtonLoading,
          matrixToCardContentVisibility, matrixToCardDescText, matrixToCardMainButton,
          matrixToCardNameText, matrixToCardSecondaryButton, matrixToMemberPills,
          peopleYouMayKnowText, spaceChildMemberCountText);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
