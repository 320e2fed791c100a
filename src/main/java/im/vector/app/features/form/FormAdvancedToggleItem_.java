/*
 * Wraps FormAdvancedToggleItem as an Epoxy model that carries an expanded flag, a title and a View
 * listener, plus optional lifecycle listeners. The setters for these call onMutation() and return
 * this for chaining. Epoxy then creates a holder, binds, reports visibility and unbinds, and each
 * hook forwards to its listener when one is set. equals and hashCode compare title and expanded by
 * value, but every listener, the View listener included, only by presence. reset restores the
 * empty state before the superclass reset runs.
 */
package im.vector.app.features.form;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FormAdvancedToggleItem_ extends FormAdvancedToggleItem
    implements GeneratedModel<FormAdvancedToggleItem.Holder>, FormAdvancedToggleItemBuilder {
  /**
   * Optional lifecycle listeners, null until set through the matching builder method and cleared
   * again by reset.
   */
  private OnModelBoundListener<FormAdvancedToggleItem_, FormAdvancedToggleItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FormAdvancedToggleItem_, FormAdvancedToggleItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FormAdvancedToggleItem_, FormAdvancedToggleItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FormAdvancedToggleItem_, FormAdvancedToggleItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public FormAdvancedToggleItem_() {
    super();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, FormAdvancedToggleItem.Holder object,
      int position) {
    // no op
  }

  @Override
  public FormAdvancedToggleItem.Holder createNewHolder(ViewParent parent) {
    // The parent view is ignored; each call returns a new, unbound holder.
    return new FormAdvancedToggleItem.Holder();
  }

  @Override
  public void handlePostBind(final FormAdvancedToggleItem.Holder holder, int position) {
    // Called after binding; does nothing unless a bound listener was set, and then passes this
    // model, the holder and the position to it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(FormAdvancedToggleItem.Holder holder) {
    // Base unbind runs before the unbound listener is told, so the listener sees the already
    // unbound holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FormAdvancedToggleItem_ onBind(
      OnModelBoundListener<FormAdvancedToggleItem_, FormAdvancedToggleItem.Holder> listener) {
    // onMutation() comes before every write so Epoxy can reject changes to a model it already
    // holds.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FormAdvancedToggleItem_ onUnbind(
      OnModelUnboundListener<FormAdvancedToggleItem_, FormAdvancedToggleItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FormAdvancedToggleItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormAdvancedToggleItem_, FormAdvancedToggleItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FormAdvancedToggleItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FormAdvancedToggleItem_, FormAdvancedToggleItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      FormAdvancedToggleItem.Holder view) {
    // Notifies the registered listener first, then lets the superclass react; onVisibilityChanged
    // below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FormAdvancedToggleItem.Holder view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public FormAdvancedToggleItem_ expanded(boolean expanded) {
    onMutation();
    // expanded and listener go through the superclass setters, while title below writes the
    // inherited field directly; onMutation() runs first in each case.
    super.setExpanded(expanded);
    return this;
  }

  public boolean expanded() {
    return super.getExpanded();
  }

  @Override
  public FormAdvancedToggleItem_ title(String title) {
    onMutation();
    // Assigns the inherited title field without a setter.
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public FormAdvancedToggleItem_ listener(
      Function1<? super View, Unit> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public Function1<? super View, Unit> listener() {
    return super.getListener();
  }

  /**
   * The id, layout, span and show/hide overloads only delegate to EpoxyModel and return this typed
   * as the subclass; they do not call onMutation() here.
   */
  @Override
  public FormAdvancedToggleItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FormAdvancedToggleItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FormAdvancedToggleItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FormAdvancedToggleItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FormAdvancedToggleItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FormAdvancedToggleItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FormAdvancedToggleItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FormAdvancedToggleItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FormAdvancedToggleItem_)) return false;
    // Base equality, including the id, is checked before any field of this class.
    if (!super.equals(o)) return false;
    FormAdvancedToggleItem_ that = (FormAdvancedToggleItem_) o;
    // Only null-ness is compared, so two models with different non-null listeners still count as
    // equal.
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // expanded is a primitive boolean, so it is compared directly with no null case.
    if (getExpanded() != that.getExpanded()) {
      return false;
    }
    // The View listener also counts only by presence: a new lambda on each build keeps the models
    // equal, so Epoxy sees no change from that alone.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the same fields as equals with the 31 multiplier. For example, with base hash h, no
    // lifecycle listeners, a null title, expanded true and a View listener set, the result is h *
    // 31^7 + 32.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (getExpanded() ? 1 : 0);
    result = 31 * result + (getListener() == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Shows title and expanded only; neither the View listener nor the lifecycle listeners appear.
    return "FormAdvancedToggleItem_{" +
        "title=" + title +
        ", expanded=" + getExpanded() +
        "}" + super.toString();
  }

  @Override
  public FormAdvancedToggleItem_ show() {
    super.show();
    return this;
  }

  @Override
  public FormAdvancedToggleItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FormAdvancedToggleItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FormAdvancedToggleItem_ reset() {
    // Reset order: listeners to null, title to null, expanded to false and the View listener to
    // null, then super.reset() clears the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    title = null;
    super.setExpanded(false);
    super.setListener(null);
    super.reset();
    return this;
  }
}
