/*
 * Wraps MessageLiveLocationStartItem as an Epoxy model with chainable setters, plain getters,
 * optional lifecycle listeners and value-based equality. Each setter calls onMutation before it
 * writes to the parent's property, then returns this so calls can chain. The id, layout, span and
 * show/hide overrides only forward to the superclass and return this. The four listener fields are
 * set by the chainable listener methods and read back in the bind, unbind and visibility
 * callbacks. equals and hashCode cover the same state, so Epoxy's diffing treats a change in
 * width, height, highlight, guideline or attributes as a different model.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Subclass of {@link MessageLiveLocationStartItem}
 * that implements GeneratedModel to work as an Epoxy model.
 */
public class MessageLiveLocationStartItem_ extends MessageLiveLocationStartItem
    implements GeneratedModel<MessageLiveLocationStartItem.Holder>, MessageLiveLocationStartItemBuilder {
  /**
   * The four listener fields start null, are set only through the matching chainable methods and
   * are cleared by reset. A null field means the matching callback is skipped.
   */
  private OnModelBoundListener<MessageLiveLocationStartItem_, MessageLiveLocationStartItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MessageLiveLocationStartItem_, MessageLiveLocationStartItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MessageLiveLocationStartItem_, MessageLiveLocationStartItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MessageLiveLocationStartItem_, MessageLiveLocationStartItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Left empty, so nothing extra runs before the parent binds the holder.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MessageLiveLocationStartItem.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final MessageLiveLocationStartItem.Holder holder, final int position) {
    // Epoxy calls this after binding, so the listener receives a holder whose views are already
    // filled in.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   * <p>
   * Note: If you set this listener and also override
   * {@link #handlePostBind(MessageLiveLocationStartItem.Holder, int)} then make
   * sure to call through to super method for the listeners to work
   */
  @Override
  public MessageLiveLocationStartItem_ onBind(
      OnModelBoundListener<MessageLiveLocationStartItem_, MessageLiveLocationStartItem.Holder> onModelBoundListener) {
    // onMutation runs before the write so Epoxy's validation can flag a model that is changed
    // after it was handed to the adapter. Every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public MessageLiveLocationStartItem_ onUnbind(
      OnModelUnboundListener<MessageLiveLocationStartItem_, MessageLiveLocationStartItem.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public MessageLiveLocationStartItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageLiveLocationStartItem_, MessageLiveLocationStartItem.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public MessageLiveLocationStartItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageLiveLocationStartItem_, MessageLiveLocationStartItem.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MessageLiveLocationStartItem.Holder object) {
    // The listener is told before the parent handles the new state. With no listener, the call
    // only passes through to the parent.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MessageLiveLocationStartItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MessageLiveLocationStartItem_ mapWidth(int mapWidth) {
    onMutation();
    // The value is stored through the parent's setter, so getMapWidth, equals, hashCode and
    // toString all read that same value.
    super.setMapWidth(mapWidth);
    return this;
  }

  /**
   * defined in parent
   */
  public int mapWidth() {
    // Returns what the last mapWidth call stored, or 0 after reset.
    return super.getMapWidth();
  }

  @Override
  public MessageLiveLocationStartItem_ mapHeight(int mapHeight) {
    onMutation();
    super.setMapHeight(mapHeight);
    return this;
  }

  /**
   * defined in parent
   */
  public int mapHeight() {
    return super.getMapHeight();
  }

  @Override
  public MessageLiveLocationStartItem_ highlighted(boolean highlighted) {
    onMutation();
    super.setHighlighted(highlighted);
    return this;
  }

  /**
   * defined in parent
   */
  public boolean highlighted() {
    return super.getHighlighted();
  }

  @Override
  public MessageLiveLocationStartItem_ leftGuideline(int leftGuideline) {
    onMutation();
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  /**
   * defined in parent
   */
  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  @Override
  public MessageLiveLocationStartItem_ attributes(AbsMessageItem.Attributes attributes) {
    onMutation();
    // The caller's Attributes object is stored without a copy, and that same object is later
    // compared in equals and hashed in hashCode.
    this.attributes = attributes;
    return this;
  }

  public AbsMessageItem.Attributes attributes() {
    return this.attributes;
  }

  @Override
  public void unbind(MessageLiveLocationStartItem.Holder object) {
    // The parent unbinds first and the listener is told afterwards. This is the reverse of the
    // visibility callbacks, which notify the listener before calling the parent.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MessageLiveLocationStartItem_ reset() {
    // Every property goes back to its default: listeners null, sizes and guideline 0, highlight
    // off and attributes null. Only then does the parent reset its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setMapWidth(0);
    super.setMapHeight(0);
    super.setHighlighted(false);
    super.setLeftGuideline(0);
    this.attributes = null;
    super.reset();
    return this;
  }

  @Override
  public MessageLiveLocationStartItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MessageLiveLocationStartItem_ show() {
    super.show();
    return this;
  }

  @Override
  public MessageLiveLocationStartItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MessageLiveLocationStartItem_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MessageLiveLocationStartItem.Holder createNewHolder(ViewParent parent) {
    // The parent argument is ignored, and each call returns a new, empty Holder.
    return new MessageLiveLocationStartItem.Holder();
  }

  @Override
  public MessageLiveLocationStartItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MessageLiveLocationStartItem_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MessageLiveLocationStartItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MessageLiveLocationStartItem_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageLiveLocationStartItem_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public MessageLiveLocationStartItem_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MessageLiveLocationStartItem_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks run cheapest first: identity, then type, then the parent's equality, and only then
    // the fields.
    if (o == this) return true;
    if (!(o instanceof MessageLiveLocationStartItem_)) return false;
    if (!super.equals(o)) return false;
    MessageLiveLocationStartItem_ that = (MessageLiveLocationStartItem_) o;
    // Listeners count only by whether they are set. Two models rebuilt with new but equivalent
    // lambdas therefore still compare equal, and Epoxy does not rebind for that alone.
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
    if (getMapWidth() != that.getMapWidth()) {
      return false;
    }
    if (getMapHeight() != that.getMapHeight()) {
      return false;
    }
    if (getHighlighted() != that.getHighlighted()) {
      return false;
    }
    if (getLeftGuideline() != that.getLeftGuideline()) {
      return false;
    }
    // Two null attributes match, and one null with one set does not; otherwise Attributes.equals
    // decides.
    if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if null, which matches the presence check in equals.
    // Example: with parent hash h, all listeners null, width 300, height 200, not highlighted,
    // guideline 0 and null attributes, the steps give 31^9·h + 31^4·300 + 31^3·200, wrapping on
    // int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getMapWidth();
    result = 31 * result + getMapHeight();
    result = 31 * result + (getHighlighted() ? 1 : 0);
    result = 31 * result + getLeftGuideline();
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the parent's own string is appended after the
    // closing brace.
    return "MessageLiveLocationStartItem_{"
        + "mapWidth=" + getMapWidth()
        + ", mapHeight=" + getMapHeight()
        + ", highlighted=" + getHighlighted()
        + ", leftGuideline=" + getLeftGuideline()
        + ", attributes=" + attributes
        + "}"
        + super.toString();
  }
}
