/*
 * Epoxy model for one attachment miniature that adds a fluent builder over three bound values (the
 * attachment, a click listener and a checked flag) and four optional lifecycle listeners. Each
 * setter calls onMutation before it writes, so Epoxy can check that the model may still be
 * changed. Bind, unbind and visibility callbacks from Epoxy pass to the stored listener when one
 * is set. equals and hashCode cover the same values, and Epoxy's diffing uses them to decide
 * whether a row must be rebound. reset returns every value to its default.
 */
package im.vector.app.features.attachments.preview;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.gallarel.android.sdk.api.session.content.ContentAttachmentData;

public class AttachmentMiniaturePreviewItem_ extends AttachmentMiniaturePreviewItem implements GeneratedModel<AttachmentMiniaturePreviewItem.Holder>, AttachmentMiniaturePreviewItemBuilder {
  /**
   * Each of these four listeners stays null until its fluent setter is called, and a null listener
   * means its callback is skipped.
   */
  private OnModelBoundListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * This model needs no work before binding, so the hook is left empty.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder eModel, AttachmentMiniaturePreviewItem.Holder holder, int position) {
  }

  @Override
  public void handlePostBind(AttachmentMiniaturePreviewItem.Holder holder, int position) {
    // The field is copied into a local so that the null check and the call both use the same
    // reference. The listener runs after the view is bound and receives this model, the holder and
    // the adapter position.
    OnModelBoundListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, holder, position);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A plain AttachmentMiniaturePreviewItem is never equal to this subclass, even when its values
    // match.
    if (!(o instanceof AttachmentMiniaturePreviewItem_)) {
      return false;
    }
    // The base model compares its own state first, so two models with different ids are unequal
    // before any field here is checked.
    if (!super.equals(o)) {
      return false;
    }
    AttachmentMiniaturePreviewItem_ that = (AttachmentMiniaturePreviewItem_) o;
    // Model listeners only count by whether they are set.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The attachment is compared with its own equals, and null matches only null.
    if (attachment != null ? !attachment.equals(that.attachment) : that.attachment != null) {
      return false;
    }
    // The listener's own equals decides this. If a listener uses identity equality, a newly
    // created one makes two otherwise equal models differ and forces a rebind.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash mixes the same values as equals, in the same order, each step multiplying by 31.
    // Each listener adds only 1 or 0, which matches the rule in equals that only their presence
    // counts. With only the bound listener set, that step adds 1 where an unset model adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (attachment != null ? attachment.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    // true adds 1 and false adds 0, so the checked state alone can change the hash.
    result = 31 * result + (getChecked() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's text is appended after the closing brace, after the three bound values.
    return "AttachmentMiniaturePreviewItem_{" +
        "attachment=" + attachment +
        ", clickListener=" + getClickListener() +
        ", checked=" + getChecked() +
        "}" + super.toString();
  }

  @Override
  public void unbind(AttachmentMiniaturePreviewItem.Holder holder) {
    // The base unbind runs first, so the listener sees the holder after the base cleanup is done.
    super.unbind(holder);
    OnModelUnboundListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  /**
   * Each id overload passes to the base model and returns this subclass type, so a builder chain
   * can keep calling the setters declared here.
   */
  @Override
  public AttachmentMiniaturePreviewItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * The layout resource is stored by the base model. Only the return type narrows.
   */
  @Override
  public AttachmentMiniaturePreviewItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ onBind(OnModelBoundListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener) {
    // Listener setters count as mutations because equals and hashCode depend on whether each
    // listener is set.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ onUnbind(OnModelUnboundListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ onVisibilityChanged(OnModelVisibilityChangedListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, AttachmentMiniaturePreviewItem.Holder holder) {
    // The listener is told before the base model, and it receives the model and holder ahead of
    // the visibility values.
    OnModelVisibilityChangedListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AttachmentMiniaturePreviewItem.Holder holder) {
    // The order is the same as for visibility changes: the listener first, then the base model
    // with the original arguments.
    OnModelVisibilityStateChangedListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public AttachmentMiniaturePreviewItem_ attachment(ContentAttachmentData attachment) {
    // The field is written directly here, while the click listener and the checked flag go through
    // the base setters.
    onMutation();
    this.attachment = attachment;
    return this;
  }

  /**
   * The stored reference is returned as is.
   */
  public ContentAttachmentData attachment() {
    return attachment;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * Reads back whatever View.OnClickListener is stored, including a wrapper made by the
   * model-click overload below.
   */
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public AttachmentMiniaturePreviewItem_ clickListener(
      OnModelClickListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> clickListener) {
    onMutation();
    // Passing null clears the listener rather than wrapping null.
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      // The wrapper turns an Epoxy model click listener into a View.OnClickListener, so the base
      // class stores only one kind of listener.
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ checked(boolean isChecked) {
    // onMutation runs before the flag changes, as it does in every other setter.
    onMutation();
    super.setChecked(isChecked);
    return this;
  }

  public boolean checked() {
    return super.getChecked();
  }

  /**
   * show and hide change visibility state held by the base model. Each override only narrows the
   * return type for chaining.
   */
  @Override
  public AttachmentMiniaturePreviewItem_ show() {
    super.show();
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ reset() {
    // All four listeners and the three bound values are cleared before the base reset runs,
    // leaving no attachment, no click listener and the checked flag false.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    attachment = null;
    super.setClickListener(null);
    super.setChecked(false);
    super.reset();
    return this;
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    // The parent is ignored, and each call returns a new, empty Holder for Epoxy to fill.
    return new Holder();
  }
}
