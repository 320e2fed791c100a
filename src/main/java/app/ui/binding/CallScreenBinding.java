/*
 * Holds the fifteen views of a call screen: a ConstraintLayout root, five ImageView fields, a
 * button, the call controls, a Group, a toolbar, two WebRTC SurfaceViewRenderer surfaces, two
 * MaterialCardView cards and a status text. The constructor only stores the references it is
 * given, so the caller must already have found every view and must pass them in parameter order.
 * Several neighbouring parameters share a type, so a swapped pair would still compile.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import im.vector.app.features.call.CallControlsView;

import org.webrtc.SurfaceViewRenderer;

public final class CallScreenBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView avatarImage;

  public final Button actionButton;

  public final CallControlsView callControls;

  /**
   * A ConstraintLayout Group does not hold its views as children; changing its visibility changes
   * the visibility of every view it references together.
   */
  public final Group controlsGroup;

  public final MaterialToolbar toolbar;

  /**
   * Two separate SurfaceViewRenderer surfaces are stored, pipRenderer here and remoteRenderer
   * below, so code that draws video must pick the right field for each stream.
   */
  public final SurfaceViewRenderer pipRenderer;

  public final ImageView localAvatar;

  public final MaterialCardView localCard;

  public final ImageView remoteAvatar;

  public final ImageView placeholderImage;

  public final TextView statusText;

  public final SurfaceViewRenderer remoteRenderer;

  public final MaterialCardView remoteCard;

  public final ImageView overlayImage;

  public CallScreenBinding(ConstraintLayout rootLayout, ImageView avatarImage,
      Button actionButton, CallControlsView callControls,
      Group controlsGroup, MaterialToolbar toolbar,
      SurfaceViewRenderer pipRenderer, ImageView localAvatar,
      MaterialCardView localCard, ImageView remoteAvatar,
      ImageView placeholderImage, TextView statusText,
      SurfaceViewRenderer remoteRenderer, MaterialCardView remoteCard,
      ImageView overlayImage) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.actionButton = actionButton;
    this.callControls = callControls;
    this.controlsGroup = controlsGroup;
    this.toolbar = toolbar;
    this.pipRenderer = pipRenderer;
    this.localAvatar = localAvatar;
    this.localCard = localCard;
    this.remoteAvatar = remoteAvatar;
    this.placeholderImage = placeholderImage;
    this.statusText = statusText;
    this.remoteRenderer = remoteRenderer;
    this.remoteCard = remoteCard;
    this.overlayImage = overlayImage;
  }

  /**
   * Returns the ConstraintLayout, the outermost view of this binding.
   */
  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
