/*
 * Extends RedactedMessageItem with chainable setters for the highlighted flag, the left guideline
 * and the message attributes, plus four optional callbacks for bind, unbind and visibility events.
 * Each setter calls onMutation before it writes, then returns this so a model can be built in one
 * chain. The bind, unbind and visibility hooks pass the event to the stored callback, if one is
 * set, alongside the base-class handling. equals and hashCode use the three data values, but only
 * whether each callback is set, not which one it is.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class RedactedMessageItem_ extends RedactedMessageItem implements GeneratedModel<RedactedMessageItem.Holder>, RedactedMessageItemBuilder {
  /**
   * Callback run after each bind; null means none. Like the three fields below, it is cleared by
   * reset and counts in equals only as set or unset.
   */
  private OnModelBoundListener<RedactedMessageItem_, RedactedMessageItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RedactedMessageItem_, RedactedMessageItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RedactedMessageItem_, RedactedMessageItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RedactedMessageItem_, RedactedMessageItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public RedactedMessageItem_() {
    super();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RedactedMessageItem_)) {
      return false;
    }
    // Base-class state is compared first, so a mismatch there ends the check before any field here
    // is read.
    if (!super.equals(o)) {
      return false;
    }
    RedactedMessageItem_ that = (RedactedMessageItem_) o;
    // Listeners are compared by presence only, so two models holding different lambda instances
    // for the same event still count as equal.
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
    if (getHighlighted() != that.getHighlighted()) {
      return false;
    }
    if (getLeftGuideline() != that.getLeftGuideline()) {
      return false;
    }
    // Null-safe comparison: two null attributes match, while one null and one set do not.
    if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each value with multiplier 31, in the same order
    // equals checks them, and each listener adds only 1 or 0. With base hash h, no listeners,
    // highlighted true, leftGuideline 5 and null attributes, the last three steps give ((g * 31 +
    // 1) * 31 + 5) * 31, where g is h multiplied by 31 four times; int overflow simply wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    result = 31 * result + getLeftGuideline();
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the three data fields and leaves out the listeners; the base description is
    // appended after the closing brace.
    return "RedactedMessageItem_{"
        + "highlighted=" + getHighlighted()
        + ", leftGuideline=" + getLeftGuideline()
        + ", attributes=" + attributes
        + "}"
        + super.toString();
  }

  /**
   * Left empty: this model does nothing before the view is bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final RedactedMessageItem.Holder object, final int position) {
  }

  @Override
  public void handlePostBind(final RedactedMessageItem.Holder object, final int position) {
    // Read into a local once so the null check and the call use the same reference.
    OnModelBoundListener<RedactedMessageItem_, RedactedMessageItem.Holder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
  }

  @Override
  public RedactedMessageItem_ attributes(AbsMessageItem.Attributes attributes) {
    // onMutation runs before the write, so if the base class rejects the change, the field keeps
    // its old value.
    onMutation();
    this.attributes = attributes;
    return this;
  }

  /**
   * Plain getter with no mutation check, unlike the setter of the same name.
   */
  public AbsMessageItem.Attributes attributes() {
    return this.attributes;
  }

  @Override
  public RedactedMessageItem_ highlighted(boolean highlighted) {
    this.onMutation();
    // Goes through the superclass setter because the highlighted value is held by the parent
    // class, not by a field here.
    super.setHighlighted(highlighted);
    return this;
  }

  @Override
  public RedactedMessageItem_ leftGuideline(int leftGuideline) {
    this.onMutation();
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  @Override
  public RedactedMessageItem_ onBind(OnModelBoundListener<RedactedMessageItem_, RedactedMessageItem.Holder> onModelBoundListener) {
    onMutation();
    // Passing null removes a listener that was set earlier, and equals then treats it as unset.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public RedactedMessageItem_ onUnbind(OnModelUnboundListener<RedactedMessageItem_, RedactedMessageItem.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public RedactedMessageItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RedactedMessageItem_, RedactedMessageItem.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public RedactedMessageItem_ onVisibilityChanged(OnModelVisibilityChangedListener<RedactedMessageItem_, RedactedMessageItem.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void unbind(RedactedMessageItem.Holder holder) {
    // The base unbind runs first, so the listener is called only after the parent's unbind has
    // returned.
    super.unbind(holder);
    OnModelUnboundListener<RedactedMessageItem_, RedactedMessageItem.Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public RedactedMessageItem_ reset() {
    // Restores every value to its default (listeners null, highlighted false, leftGuideline 0,
    // attributes null) before the base reset, so a reused model keeps nothing from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setHighlighted(false);
    super.setLeftGuideline(0);
    this.attributes = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RedactedMessageItem.Holder holder) {
    // The listener is told first and the base handling runs after it; unbind uses the opposite
    // order.
    OnModelVisibilityStateChangedListener<RedactedMessageItem_, RedactedMessageItem.Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int topVisibleHeight, int left, RedactedMessageItem.Holder holder) {
    // The listener receives the model and holder first, then the four measurements in the order
    // they arrived here.
    OnModelVisibilityChangedListener<RedactedMessageItem_, RedactedMessageItem.Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, topVisibleHeight, left);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, topVisibleHeight, left, holder);
  }

  @Override
  public RedactedMessageItem_ layout(int layoutRes) {
    // Delegates to the base and returns this typed as RedactedMessageItem_, so the chain can go on
    // to the setters of this class.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RedactedMessageItem_ id(long id) {
    // Each id overload delegates to the base id and returns this, so further setters stay
    // chainable.
    super.id(id);
    return this;
  }

  @Override
  public RedactedMessageItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RedactedMessageItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RedactedMessageItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RedactedMessageItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RedactedMessageItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RedactedMessageItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RedactedMessageItem.Holder createNewHolder(ViewParent parent) {
    // The holder is built without the parent; the parent argument is not used.
    return new RedactedMessageItem.Holder();
  }

  @Override
  public RedactedMessageItem_ show() {
    // show, show(boolean) and hide delegate to the base and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public RedactedMessageItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RedactedMessageItem_ hide() {
    super.hide();
    return this;
  }
}
