/*
 * Extends LoginPasswordFormItem as an Epoxy model with chainable setters for the password text, a
 * submit flag, the error text, a string provider and three Kotlin callbacks, plus optional bind,
 * unbind and visibility listeners. Every setter calls onMutation before it writes state and
 * returns this, so calls can be strung together as a builder. Epoxy then calls createNewHolder,
 * handlePreBind, handlePostBind, unbind and the visibility hooks, which pass events to the stored
 * listeners next to the superclass behavior. equals and hashCode decide whether Epoxy sees two
 * models as the same content: data is compared by value and callbacks only by whether they are
 * set.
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

import im.vector.app.core.resources.StringProvider;

import kotlin.Unit;

public class LoginPasswordFormItem_ extends LoginPasswordFormItem implements GeneratedModel<LoginPasswordFormItem.Holder>, LoginPasswordFormItemBuilder {
  /**
   * Optional callback that handlePostBind runs after each bind. Null means there is nothing to
   * run, and only its presence counts in equals and hashCode, as for the other three listener
   * fields.
   */
  private OnModelBoundListener<LoginPasswordFormItem_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoginPasswordFormItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoginPasswordFormItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoginPasswordFormItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public LoginPasswordFormItem_ onBind(
      OnModelBoundListener<LoginPasswordFormItem_, Holder> listener) {
    // onMutation runs before the write so Epoxy can check that the model may still change. Every
    // setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginPasswordFormItem_ onUnbind(
      OnModelUnboundListener<LoginPasswordFormItem_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginPasswordFormItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoginPasswordFormItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginPasswordFormItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoginPasswordFormItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    // The field is read once into a local and null-checked. The user's listener runs before the
    // superclass handles the visibility change.
    OnModelVisibilityChangedListener<LoginPasswordFormItem_, Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // Same order as onVisibilityChanged: the listener first, then super.
    OnModelVisibilityStateChangedListener<LoginPasswordFormItem_, Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
    }

  /**
   * Plain getter paired with the chaining setter below; it reads the superclass property.
   */
  public String passwordValue() {
    return super.getPasswordValue();
  }

  @Override
  public LoginPasswordFormItem_ passwordValue(String passwordValue) {
    onMutation();
    super.setPasswordValue(passwordValue);
    return this;
  }

  public boolean submitEnabled() {
    return super.getSubmitEnabled();
  }

  @Override
  public LoginPasswordFormItem_ submitEnabled(boolean submitEnabled) {
    onMutation();
    super.setSubmitEnabled(submitEnabled);
    return this;
  }

  public String errorText() {
    return super.getErrorText();
  }

  @Override
  public LoginPasswordFormItem_ errorText(String errorText) {
    onMutation();
    super.setErrorText(errorText);
    return this;
  }

  public StringProvider stringProvider() {
    return stringProvider;
  }

  @Override
  public LoginPasswordFormItem_ stringProvider(StringProvider stringProvider) {
    onMutation();
    // stringProvider is written straight to the field rather than through a setter. Unlike the
    // callbacks, equals compares it by value.
    this.stringProvider = stringProvider;
    return this;
  }

  public Function1<? super View, Unit> forgetPasswordClickListener() {
    return super.getForgetPasswordClickListener();
  }

  @Override
  public LoginPasswordFormItem_ forgetPasswordClickListener(
      Function1<? super View, Unit> forgetPasswordClickListener) {
    onMutation();
    super.setForgetPasswordClickListener(forgetPasswordClickListener);
    return this;
  }

  public Function1<? super View, Unit> submitClickListener() {
    return super.getSubmitClickListener();
  }

  @Override
  public LoginPasswordFormItem_ submitClickListener(
      Function1<? super View, Unit> submitClickListener) {
    onMutation();
    super.setSubmitClickListener(submitClickListener);
    return this;
  }

  public Function1<? super String, Unit> onPasswordEdited() {
    return super.getOnPasswordEdited();
  }

  @Override
  public LoginPasswordFormItem_ onPasswordEdited(
      Function1<? super String, Unit> onPasswordEdited) {
    onMutation();
    super.setOnPasswordEdited(onPasswordEdited);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ reset() {
    // Returns every property to its default: the four listeners and all object properties become
    // null and submitEnabled becomes false. super.reset then clears the base model state, so a
    // reused model keeps nothing from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setPasswordValue(null);
    super.setSubmitEnabled(false);
    super.setErrorText(null);
    this.stringProvider = null;
    super.setForgetPasswordClickListener(null);
    super.setSubmitClickListener(null);
    super.setOnPasswordEdited(null);
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Holder boundObject, int position) {
  }

  /**
   * handlePreBind above is empty because nothing needs to happen before bind. This method runs
   * after the base bind has filled the holder, so the listener gets the bound holder and its
   * adapter position.
   */
  @Override
  public void handlePostBind(Holder object, int position) {
    OnModelBoundListener<LoginPasswordFormItem_, Holder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(Holder object) {
    // The superclass unbind runs first, so the listener is told only after the holder has been
    // released.
    super.unbind(object);
    OnModelUnboundListener<LoginPasswordFormItem_, Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof rejects null and any other model type. super.equals then compares the base model
    // state before the properties of this class are checked.
    if (!(o instanceof LoginPasswordFormItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoginPasswordFormItem_ that = (LoginPasswordFormItem_) o;
    // Listeners and click callbacks are compared only by whether they are set. Replacing one
    // non-null lambda with another leaves the two models equal, so that swap alone is not seen as
    // a change.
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
    // Null-safe value comparison, also used for errorText and stringProvider: two nulls match, and
    // null against a value does not.
    if (getPasswordValue() != null ? !getPasswordValue().equals(that.getPasswordValue()) : that.getPasswordValue() != null) {
      return false;
    }
    if (getSubmitEnabled() != that.getSubmitEnabled()) {
      return false;
    }
    if (getErrorText() != null ? !getErrorText().equals(that.getErrorText()) : that.getErrorText() != null) {
      return false;
    }
    if (stringProvider != null ? !stringProvider.equals(that.stringProvider) : that.stringProvider != null) {
      return false;
    }
    if ((getForgetPasswordClickListener() == null) != (that.getForgetPasswordClickListener() == null)) {
      return false;
    }
    if ((getSubmitClickListener() == null) != (that.getSubmitClickListener() == null)) {
      return false;
    }
    if ((getOnPasswordEdited() == null) != (that.getOnPasswordEdited() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each property is folded in as result = 31 * result + part, in int arithmetic that wraps on
    // overflow. Callbacks add only 1 or 0, which matches equals. For example, two models that
    // differ only in their submit click lambda get the same hash, because each adds 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getPasswordValue() != null ? getPasswordValue().hashCode() : 0);
    result = 31 * result + (getSubmitEnabled() ? 1 : 0);
    result = 31 * result + (getErrorText() != null ? getErrorText().hashCode() : 0);
    result = 31 * result + (stringProvider != null ? stringProvider.hashCode() : 0);
    result = 31 * result + (getForgetPasswordClickListener() != null ? 1 : 0);
    result = 31 * result + (getSubmitClickListener() != null ? 1 : 0);
    result = 31 * result + (getOnPasswordEdited() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the data properties, then the superclass string. Listeners and callbacks are left
    // out.
    return new StringBuilder("LoginPasswordFormItem_{passwordValue=").append(getPasswordValue())
        .append(", submitEnabled=").append(getSubmitEnabled())
        .append(", errorText=").append(getErrorText())
        .append(", stringProvider=").append(stringProvider)
        .append("}")
        .append(super.toString()).toString();
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    // Each call returns a new, empty Holder, and parent is not used.
    return new Holder();
  }

  @Override
  public LoginPasswordFormItem_ id(long id) {
    // The id, layout, span, show and hide overrides all pass to the superclass and return this
    // typed as LoginPasswordFormItem_, so a chain can go on to the setters above.
    super.id(id);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ show() {
    super.show();
    return this;
  }

  @Override
  public LoginPasswordFormItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ hide() {
    super.hide();
    return this;
  }
}
