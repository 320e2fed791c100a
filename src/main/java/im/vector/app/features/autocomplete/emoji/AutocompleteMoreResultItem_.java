/*
 * Adds optional listener hooks and chainable setters to the AutocompleteMoreResultItem list model
 * used with Epoxy. Four listener fields start as null and are set through onBind, onUnbind,
 * onVisibilityChanged and onVisibilityStateChanged, each of which calls onMutation before storing.
 * The lifecycle callbacks handlePostBind, unbind, onVisibilityChanged and onVisibilityStateChanged
 * then call whichever listener is set. The setter overrides add no behaviour of their own; they
 * return this typed as AutocompleteMoreResultItem_ so chained calls keep access to these hooks.
 * Equality and hashing add only whether each listener is present to the base model's own
 * comparison.
 */
package im.vector.app.features.autocomplete.emoji;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AutocompleteMoreResultItem_ extends AutocompleteMoreResultItem implements GeneratedModel<AutocompleteMoreResultItem.Holder>, AutocompleteMoreResultItemBuilder {
  /**
   * Each listener field stays null until its setter runs, and null means the matching callback is
   * skipped.
   */
  private OnModelBoundListener<AutocompleteMoreResultItem_, AutocompleteMoreResultItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AutocompleteMoreResultItem_, AutocompleteMoreResultItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AutocompleteMoreResultItem_, AutocompleteMoreResultItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AutocompleteMoreResultItem_, AutocompleteMoreResultItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing has to be prepared before binding, so the pre-bind hook is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, AutocompleteMoreResultItem.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final AutocompleteMoreResultItem.Holder object, int position) {
    // Runs after the view holder is bound, and passes this model, the holder and the adapter
    // position to the bound listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public AutocompleteMoreResultItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AutocompleteMoreResultItem_ onBind(
      OnModelBoundListener<AutocompleteMoreResultItem_, AutocompleteMoreResultItem.Holder> listener) {
    // onMutation runs before the field is written, so the base model's mutation check sees the
    // change first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AutocompleteMoreResultItem_ onUnbind(
      OnModelUnboundListener<AutocompleteMoreResultItem_, AutocompleteMoreResultItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AutocompleteMoreResultItem_ reset() {
    // All four listeners are cleared before super.reset, so a reset model keeps no callbacks from
    // earlier use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public AutocompleteMoreResultItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AutocompleteMoreResultItem_ show() {
    super.show();
    return this;
  }

  @Override
  public AutocompleteMoreResultItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int top,
      int bottom, AutocompleteMoreResultItem.Holder object) {
    // The listener receives the visibility event before the base model handles it.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, top, bottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, top, bottom, object);
  }

  @Override
  public AutocompleteMoreResultItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void unbind(AutocompleteMoreResultItem.Holder object) {
    // Here the base model unbinds first and the listener is told afterwards, the reverse of the
    // order used for the visibility callbacks.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AutocompleteMoreResultItem.Holder object) {
    // Same order as onVisibilityChanged: listener first, then the base model.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AutocompleteMoreResultItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AutocompleteMoreResultItem_, AutocompleteMoreResultItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AutocompleteMoreResultItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AutocompleteMoreResultItem_, AutocompleteMoreResultItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AutocompleteMoreResultItem.Holder createNewHolder(ViewParent parent) {
    // The parent view is ignored, and each call returns a new, empty Holder.
    return new AutocompleteMoreResultItem.Holder();
  }

  @Override
  public AutocompleteMoreResultItem_ id(long id) {
    // Every id overload passes its arguments to the base model unchanged and only narrows the
    // return type.
    super.id(id);
    return this;
  }

  @Override
  public AutocompleteMoreResultItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AutocompleteMoreResultItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AutocompleteMoreResultItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AutocompleteMoreResultItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AutocompleteMoreResultItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public String toString() {
    // Puts a class marker in front of the base model's own string.
    return new StringBuilder("AutocompleteMoreResultItem_{}").append(super.toString()).toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // An instance of the base AutocompleteMoreResultItem that lacks this subclass is never equal,
    // even if its state matches.
    if (!(o instanceof AutocompleteMoreResultItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AutocompleteMoreResultItem_ that = (AutocompleteMoreResultItem_) o;
    // Listeners are compared only by whether they are set, not by identity. Two models whose bound
    // listeners are different non-null objects still pass this check, while a model with a
    // listener and one without are unequal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, which matches the presence-only check in equals.
    // With base hash h and all four set, the result is (((h*31+1)*31+1)*31+1)*31+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }
}
