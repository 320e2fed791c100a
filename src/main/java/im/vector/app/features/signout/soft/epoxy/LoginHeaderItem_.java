/*
 * Extends LoginHeaderItem into a concrete model that chains its configuration calls and reports
 * binding and visibility events. Four listener fields are set through chained setters, and each
 * setter first calls onMutation. The lifecycle hooks then read these fields: the bound listener
 * fires after binding, the unbound listener after super.unbind, and the visibility listeners
 * before the base handlers run. reset clears all four listeners before delegating to the base
 * model. equals and hashCode add only whether each listener is present to the base model's result.
 */
package im.vector.app.features.signout.soft.epoxy;

import android.view.ViewParent;


import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! Edit {@link LoginHeaderItem} instead.
 */
public class LoginHeaderItem_ extends LoginHeaderItem
    implements GeneratedModel<LoginHeaderItem.Holder>, LoginHeaderItemBuilder {
  /**
   * Called after binding with this model, the holder and the position; null means no callback.
   */
  private OnModelBoundListener<LoginHeaderItem_, LoginHeaderItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoginHeaderItem_, LoginHeaderItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoginHeaderItem_, LoginHeaderItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoginHeaderItem_, LoginHeaderItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Left empty: nothing is done before binding, but GeneratedModel declares this hook.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, LoginHeaderItem.Holder data,
      final int position) {
  }

  @Override
  public void handlePostBind(final LoginHeaderItem.Holder object,
      int position) {
    // Fires only when a listener was registered, and it passes the position through unchanged.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public LoginHeaderItem_ hide() {
    // This and the other show, layout and spanSizeOverride overrides only delegate to the base
    // model. They return this typed as LoginHeaderItem_, so chained calls keep the concrete type.
    super.hide();
    return this;
  }

  @Override
  public LoginHeaderItem_ onBind(
      OnModelBoundListener<LoginHeaderItem_, LoginHeaderItem.Holder> listener) {
    // onMutation comes first so the base model can check that it may still change before the
    // listener is stored.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginHeaderItem_ onUnbind(
      OnModelUnboundListener<LoginHeaderItem_, LoginHeaderItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginHeaderItem_ reset() {
    // All four listeners are cleared before super.reset, so a reused model carries no callbacks
    // from its earlier setup.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public LoginHeaderItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoginHeaderItem_ show() {
    super.show();
    return this;
  }

  @Override
  public LoginHeaderItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, LoginHeaderItem.Holder object) {
    // The listener runs before the base handler. It gets this model and the holder first, then the
    // same four measurements in the order received.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoginHeaderItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Creates a new Holder for this model.
   */
  @Override
  public LoginHeaderItem.Holder createNewHolder(ViewParent parent) {
    // Each call builds a new Holder; this model does not reuse holders.
    return new LoginHeaderItem.Holder();
  }

  @Override
  public void unbind(LoginHeaderItem.Holder holder) {
    // super.unbind runs before the listener, which is the reverse of the order in the visibility
    // hooks.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoginHeaderItem.Holder object) {
    // This follows the same order as onVisibilityChanged: the listener first, then the base
    // handler with the state value.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoginHeaderItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoginHeaderItem_, LoginHeaderItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginHeaderItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoginHeaderItem_, LoginHeaderItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginHeaderItem_ id(long id) {
    // The id overloads forward to EpoxyModel and narrow the return type; the base class computes
    // the id value itself.
    super.id(id);
    return this;
  }

  @Override
  public LoginHeaderItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoginHeaderItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoginHeaderItem_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public LoginHeaderItem_ id(CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public LoginHeaderItem_ id(CharSequence id, CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The identity and type checks return early, before the base comparison and the listener
    // checks run.
    if (o == this) return true;
    if (!(o instanceof LoginHeaderItem_)) return false;
    if (!super.equals(o)) return false;
    LoginHeaderItem_ that = (LoginHeaderItem_) o;
    // Listeners are compared only by whether they are present, so two models holding different
    // non-null listeners still count as equal.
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
    // This mirrors equals by hashing one presence bit per listener. For example, with base hash h
    // and only the bound listener set, the first step gives 31*h+1. Three more steps of 31*x+0
    // then give 923521*h+29791, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Concatenating the builder with a String converts the builder to text. The result is the
    // literal LoginHeaderItem_{} followed by the base model's text.
    return new StringBuilder("LoginHeaderItem_{}")
        + super.toString();
  }
}
