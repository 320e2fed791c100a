/*
 * Wraps DaySeparatorItem in an Epoxy model subclass that adds a chainable setter for the day label
 * and four optional lifecycle listeners, each kept in its own field. Each of these setters calls
 * onMutation before storing its value. The lifecycle overrides pass bind, unbind and visibility
 * events to whichever listener is set, before or after the base class handling. equals and
 * hashCode cover the label but only whether each listener is present, so Epoxy's diffing sees a
 * new label as a changed model but not a swap of one listener for another. reset puts every added
 * field back to null before the base reset runs.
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

public class DaySeparatorItem_ extends DaySeparatorItem implements GeneratedModel<ComposeHolder>, DaySeparatorItemBuilder {
  /**
   * Callback run after each bind with the holder and adapter position; null means no callback, and
   * reset puts it back to null.
   */
  private OnModelBoundListener<DaySeparatorItem_, ComposeHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DaySeparatorItem_, ComposeHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives the coarse visibility state as an int; the field below receives percentages and pixel
   * sizes instead.
   */
  private OnModelVisibilityStateChangedListener<DaySeparatorItem_, ComposeHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DaySeparatorItem_, ComposeHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public DaySeparatorItem_() {
    super();
  }

  @Override
  public void handlePostBind(final ComposeHolder object, int position) {
    // Epoxy calls handlePostBind once binding is done; with no bound listener set, nothing happens
    // here.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public DaySeparatorItem_ formattedDay(String formattedDay) {
    // onMutation runs before the field changes, which gives the Epoxy base model the chance to
    // reject edits made after the model was added to a controller; returning this typed as
    // DaySeparatorItem_ keeps the chain on this class.
    onMutation();
    this.formattedDay = formattedDay;
    return this;
  }

  /**
   * Getter that shares the setter's name; it returns null if the label was never set or after
   * reset.
   */
  public String formattedDay() {
    return formattedDay;
  }

  @Override
  public DaySeparatorItem_ onBind(OnModelBoundListener<DaySeparatorItem_, ComposeHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DaySeparatorItem_ onUnbind(OnModelUnboundListener<DaySeparatorItem_, ComposeHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DaySeparatorItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DaySeparatorItem_, ComposeHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DaySeparatorItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DaySeparatorItem_, ComposeHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ComposeHolder object) {
    // The base unbind runs first, so the listener is called with a holder that has already been
    // unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ComposeHolder object) {
    // Unlike unbind, the listener runs here before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ComposeHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DaySeparatorItem_ layout(int layoutRes) {
    // The overrides from here through hide only narrow the return type to DaySeparatorItem_ so
    // that calls keep chaining; they do not call onMutation themselves.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DaySeparatorItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DaySeparatorItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DaySeparatorItem_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public DaySeparatorItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DaySeparatorItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DaySeparatorItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DaySeparatorItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DaySeparatorItem_ show() {
    super.show();
    return this;
  }

  @Override
  public DaySeparatorItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DaySeparatorItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ComposeHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; every call makes a new, empty holder.
    return new ComposeHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DaySeparatorItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DaySeparatorItem_ that = (DaySeparatorItem_) o;
    // Listeners are compared by presence, not identity: two models that each hold a different
    // non-null bound listener still pass this check.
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
    // Null-safe comparison of labels: two null labels match, while null against any non-null label
    // does not.
    if (formattedDay != null ? !formattedDay.equals(that.formattedDay) : that.formattedDay != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds 1 for a present listener or 0 for a missing one; with
    // all four listeners and the label null, the result is the base hash times 31^5 = 28629151,
    // wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (formattedDay != null ? formattedDay.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Puts this class's field first and adds the base description at the end.
    return "DaySeparatorItem_{"
        + "formattedDay=" + formattedDay
        + "}"
        + super.toString();
  }

  /**
   * This model needs no work before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, ComposeHolder object,
      final int position) {
  }

  @Override
  public DaySeparatorItem_ reset() {
    // Clears listeners and label before super.reset, so the model ends up in the same state as a
    // newly built one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    formattedDay = null;
    super.reset();
    return this;
  }
}
