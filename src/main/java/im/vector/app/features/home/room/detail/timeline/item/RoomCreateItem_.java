/*
 * Extends RoomCreateItem with a chainable setter for its FormattedEvent text and four optional
 * callbacks for bind, unbind and visibility events. The text setter and every listener setter call
 * onMutation before writing and return this for chaining. The bind, unbind and visibility hooks
 * pass the event to the stored callback when one is set, alongside the base-class behaviour.
 * equals compares the text and only whether each callback is set, and reset clears all of them.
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

import formatting.FormattedEvent;

public class RoomCreateItem_ extends RoomCreateItem implements GeneratedModel<RoomCreateItem.Holder>, RoomCreateItemBuilder {
  /**
   * Callback run after each bind; null means none. It and the three fields below count in equals
   * only as set or unset, and reset clears them.
   */
  private OnModelBoundListener<RoomCreateItem_, RoomCreateItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RoomCreateItem_, RoomCreateItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RoomCreateItem_, RoomCreateItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RoomCreateItem_, RoomCreateItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public RoomCreateItem_() {
    super();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RoomCreateItem_)) {
      return false;
    }
    // Base-class state is compared before anything held here.
    if (!super.equals(o)) {
      return false;
    }
    RoomCreateItem_ that = (RoomCreateItem_) o;
    // Presence-only check, so two different listener instances still compare equal.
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
    // Null-safe: text is compared with its own equals, and two null texts match.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The base hash is folded with multiplier 31, one step per listener (1 if set, else 0), then
    // the text.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // text enters the hash through its hash field, not a hashCode call, and null text adds 0. With
    // base hash h and no listeners, a null text gives h * 31^5 = h * 28629151, wrapped to int.
    result = 31 * result + (text != null ? text.hash : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the text; the base description follows the closing brace.
    return "RoomCreateItem_{"
        + "text=" + text
        + "}"
        + super.toString();
  }

  /**
   * Left empty: nothing is done before the view is bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final RoomCreateItem.Holder object, final int position) {
  }

  @Override
  public void handlePostBind(final RoomCreateItem.Holder object, final int position) {
    // Local copy so the null check and the call see the same listener.
    OnModelBoundListener<RoomCreateItem_, RoomCreateItem.Holder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
  }

  @Override
  public RoomCreateItem_ text(FormattedEvent text) {
    // onMutation comes before the write, so a rejected change leaves the old text in place.
    onMutation();
    this.text = text;
    return this;
  }

  /**
   * Getter with no mutation check.
   */
  public FormattedEvent text() {
    return this.text;
  }

  @Override
  public RoomCreateItem_ onBind(OnModelBoundListener<RoomCreateItem_, RoomCreateItem.Holder> onModelBoundListener) {
    onMutation();
    // Passing null clears the listener.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public RoomCreateItem_ onUnbind(OnModelUnboundListener<RoomCreateItem_, RoomCreateItem.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public RoomCreateItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoomCreateItem_, RoomCreateItem.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public RoomCreateItem_ onVisibilityChanged(OnModelVisibilityChangedListener<RoomCreateItem_, RoomCreateItem.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void unbind(RoomCreateItem.Holder holder) {
    // The base unbind finishes before the listener is called.
    super.unbind(holder);
    OnModelUnboundListener<RoomCreateItem_, RoomCreateItem.Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public RoomCreateItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Every field is cleared before the base reset, so a reused model starts empty.
    this.text = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RoomCreateItem.Holder holder) {
    // The listener runs before the base handling.
    OnModelVisibilityStateChangedListener<RoomCreateItem_, RoomCreateItem.Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int topVisibleHeight, int left, RoomCreateItem.Holder holder) {
    // The listener gets the model and holder first, then the measurements in the order they
    // arrived here.
    OnModelVisibilityChangedListener<RoomCreateItem_, RoomCreateItem.Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, topVisibleHeight, left);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, topVisibleHeight, left, holder);
  }

  @Override
  public RoomCreateItem_ layout(int layoutRes) {
    // Returns this as RoomCreateItem_ so the chain can continue with the text setter.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RoomCreateItem_ id(long id) {
    // Each id overload delegates to the base and returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public RoomCreateItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RoomCreateItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RoomCreateItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RoomCreateItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RoomCreateItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RoomCreateItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RoomCreateItem.Holder createNewHolder(ViewParent parent) {
    // The parent argument is not used to build the holder.
    return new RoomCreateItem.Holder();
  }

  @Override
  public RoomCreateItem_ show() {
    // show, show(boolean) and hide delegate to the base and return this.
    super.show();
    return this;
  }

  @Override
  public RoomCreateItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RoomCreateItem_ hide() {
    super.hide();
    return this;
  }
}
