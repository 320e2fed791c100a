/*
 * Extends the LoginTitleSmallItem Epoxy model with chainable setters, four optional listeners and
 * value equality, so a controller can compare rebuilt models with earlier ones. Callers configure
 * it through the LoginTitleSmallItemBuilder methods, and each of them returns this. The text
 * setter and the listener setters call onMutation before changing a field. The visibility
 * callbacks, handlePostBind and unbind forward events to whichever listeners are set. equals and
 * hashCode compare the text and only whether each listener is present, not which listener it is.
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

public class LoginTitleSmallItem_ extends LoginTitleSmallItem implements GeneratedModel<LoginTitleSmallItem.Holder>, LoginTitleSmallItemBuilder {
  /**
   * Invoked by handlePostBind after each bind with this model, the holder and the adapter
   * position. Null means no callback.
   */
  private OnModelBoundListener<LoginTitleSmallItem_, LoginTitleSmallItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked by unbind after super.unbind has returned.
   */
  private OnModelUnboundListener<LoginTitleSmallItem_, LoginTitleSmallItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives the int visibility state first, then the superclass hook runs.
   */
  private OnModelVisibilityStateChangedListener<LoginTitleSmallItem_, LoginTitleSmallItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible percentages and pixel sizes first, then the superclass hook runs.
   */
  private OnModelVisibilityChangedListener<LoginTitleSmallItem_, LoginTitleSmallItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public LoginTitleSmallItem.Holder createNewHolder(ViewParent parent) {
    // The parent is ignored, and each call returns a new, empty holder.
    return new LoginTitleSmallItem.Holder();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoginTitleSmallItem.Holder object) {
    // The listener runs before the superclass handling, so it sees the event first.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth); }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoginTitleSmallItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) { onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState); }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * There is nothing to check or prepare before a bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoginTitleSmallItem.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final LoginTitleSmallItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(LoginTitleSmallItem.Holder object) {
    // Superclass unbind runs first, so the listener gets the holder after the item's own unbind
    // work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * hide, show, the id overloads, layout and spanSizeOverride only delegate to EpoxyModel. They
   * narrow the return type to LoginTitleSmallItem_ so a chain can go on to text and the listener
   * setters.
   */
  @Override
  public LoginTitleSmallItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LoginTitleSmallItem_ show() {
    super.show();
    return this;
  }

  @Override
  public LoginTitleSmallItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Each id overload hands its keys to EpoxyModel, which turns them into the model's single id
   * used to match items across rebuilds.
   */
  @Override
  public LoginTitleSmallItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoginTitleSmallItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoginTitleSmallItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoginTitleSmallItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LoginTitleSmallItem_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public LoginTitleSmallItem_ id(Number... id) {
    super.id(id);
    return this;
  }

  @Override
  public LoginTitleSmallItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoginTitleSmallItem_ onBind(
      OnModelBoundListener<LoginTitleSmallItem_, LoginTitleSmallItem.Holder> listener) {
    // onMutation runs before the field changes, so Epoxy can check the change against the model's
    // current state.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginTitleSmallItem_ onUnbind(
      OnModelUnboundListener<LoginTitleSmallItem_, LoginTitleSmallItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginTitleSmallItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoginTitleSmallItem_, LoginTitleSmallItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginTitleSmallItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoginTitleSmallItem_, LoginTitleSmallItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginTitleSmallItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public LoginTitleSmallItem_ text(String text) {
    // Null is accepted, and equals then matches only another model whose text is also null.
    onMutation();
    super.setText(text);
    return this;
  }

  public String text() {
    return super.getText();
  }

  @Override
  public LoginTitleSmallItem_ reset() {
    // Every listener and the text go back to null before super.reset, so a reused model keeps
    // nothing from its last configuration.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoginTitleSmallItem_)) {
      return false;
    }
    // Superclass fields such as id and layout must match before this class's own fields are
    // checked.
    if (!super.equals(o)) {
      return false;
    }
    LoginTitleSmallItem_ that = (LoginTitleSmallItem_) o;
    // Listeners are compared by presence only. Two models with different non-null bound listeners
    // are still equal, so passing a new lambda on each rebuild does not by itself make the model
    // differ.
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
    // The text comparison is null-safe: null equals null, and null never equals a non-null string.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals' presence-only check. For example, with
    // superclass hash h, only the bound listener set and null text, the result is 31^5·h + 923521,
    // with int overflow wrapping.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the text is printed in braces, and the superclass string follows after the closing
    // brace.
    StringBuilder sb = new StringBuilder("LoginTitleSmallItem_{");
    sb.append("text=").append(getText());
    sb.append("}");
    sb.append(super.toString());
    return sb.toString();
  }
}
