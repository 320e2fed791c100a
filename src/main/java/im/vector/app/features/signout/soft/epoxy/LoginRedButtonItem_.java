/*
 * Extends LoginRedButtonItem as an Epoxy model that holds a button text and a click callback, plus
 * optional bind, unbind and visibility listeners, and implements LoginRedButtonItemBuilder with
 * chaining setters. Each setter calls onMutation, writes to the superclass or to a private field,
 * and returns this. Epoxy calls createNewHolder, handlePostBind, unbind and the visibility hooks,
 * which pass events to the stored listeners around the superclass behavior. equals and hashCode
 * compare the text by value and each callback only by whether it is set.
 */
package im.vector.app.features.signout.soft.epoxy;

import android.view.View;
import android.view.ViewParent;


import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

public class LoginRedButtonItem_ extends LoginRedButtonItem implements GeneratedModel<LoginRedButtonItem.Holder>, LoginRedButtonItemBuilder {
  /**
   * Set through onBind and run from handlePostBind after each bind. When it is null, binding goes
   * on without a callback.
   */
  private OnModelBoundListener<LoginRedButtonItem_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoginRedButtonItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoginRedButtonItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoginRedButtonItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public LoginRedButtonItem_ onBind(
      OnModelBoundListener<LoginRedButtonItem_, Holder> listener) {
    // onMutation comes first so Epoxy can check that the model may still change, and only then is
    // the listener stored. Every other setter keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginRedButtonItem_ onUnbind(
      OnModelUnboundListener<LoginRedButtonItem_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginRedButtonItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoginRedButtonItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginRedButtonItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoginRedButtonItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    // The field is copied to a local and null-checked, and the listener runs before super. A null
    // listener just falls through to the superclass.
    OnModelVisibilityChangedListener<LoginRedButtonItem_, Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    OnModelVisibilityStateChangedListener<LoginRedButtonItem_, Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
    }

  public String text() {
    return super.getText();
  }

  @Override
  public LoginRedButtonItem_ text(String text) {
    onMutation();
    // text may be null. equals and hashCode treat null as a value that matches only another null
    // text.
    super.setText(text);
    return this;
  }

  public Function1<? super View, Unit> listener() {
    return super.getListener();
  }

  @Override
  public LoginRedButtonItem_ listener(Function1<? super View, Unit> listener) {
    onMutation();
    // Only whether this callback is set affects equality, so giving the same button a new lambda
    // does not change equals.
    super.setListener(listener);
    return this;
  }

  @Override
  public LoginRedButtonItem_ reset() {
    // Clears the four listeners, the text and the click callback to null, then calls super.reset,
    // so a reused model starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Holder boundObject, int position) {
  }

  /**
   * handlePreBind above does nothing before bind. This runs after the base bind, with the position
   * that Epoxy passes in.
   */
  @Override
  public void handlePostBind(Holder object, int position) {
    OnModelBoundListener<LoginRedButtonItem_, Holder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(Holder object) {
    // super.unbind runs first, then the unbind listener.
    super.unbind(object);
    OnModelUnboundListener<LoginRedButtonItem_, Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoginRedButtonItem_)) {
      return false;
    }
    // super.equals covers the base model state. After it, listeners are compared by presence and
    // the text by value.
    if (!super.equals(o)) {
      return false;
    }
    LoginRedButtonItem_ that = (LoginRedButtonItem_) o;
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
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same rules as equals, each step being result = 31 * result + part. Example: with a
    // superclass hash h, no listeners, a null text and a click callback set, the result is 31^6·h
    // + 1, since four zeros and the null text each multiply by 31 and the last step adds 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the text, then the superclass string. The click callback is left out.
    return new StringBuilder("LoginRedButtonItem_{text=").append(getText())
        .append("}")
        .append(super.toString()).toString();
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    // Each call returns a new Holder, and parent is not used.
    return new Holder();
  }

  @Override
  public LoginRedButtonItem_ id(long id) {
    // The id, layout, span, show and hide overrides all pass to the superclass and return this
    // typed as LoginRedButtonItem_, so a chain can go on with text and listener.
    super.id(id);
    return this;
  }

  @Override
  public LoginRedButtonItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoginRedButtonItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoginRedButtonItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoginRedButtonItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LoginRedButtonItem_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public LoginRedButtonItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoginRedButtonItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LoginRedButtonItem_ show() {
    super.show();
    return this;
  }

  @Override
  public LoginRedButtonItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoginRedButtonItem_ hide() {
    super.hide();
    return this;
  }
}
