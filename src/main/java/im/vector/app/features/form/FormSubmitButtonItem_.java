/*
 * Wraps FormSubmitButtonItem in a chainable model. Each setter records the change through
 * onMutation, stores the value in the superclass and returns this, so calls such as
 * buttonTitle(...).enabled(...) can be strung together. Four optional lifecycle listeners are kept
 * here and fired from the bind, unbind and visibility hooks that the Epoxy adapter calls. equals
 * and hashCode decide when two models hold the same content for diffing, and they count listeners
 * and the click callback only by whether they are set. reset returns every field to its default so
 * the instance can be reused.
 */
package im.vector.app.features.form;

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

public class FormSubmitButtonItem_ extends FormSubmitButtonItem implements GeneratedModel<FormSubmitButtonItem.Holder>, FormSubmitButtonItemBuilder {
  /**
   * Optional callback fired from handlePostBind with the holder and its position; null means no
   * callback. It is set by onBind and cleared by reset.
   */
  private OnModelBoundListener<FormSubmitButtonItem_, FormSubmitButtonItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FormSubmitButtonItem_, FormSubmitButtonItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FormSubmitButtonItem_, FormSubmitButtonItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FormSubmitButtonItem_, FormSubmitButtonItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Left empty because this model does no work before binding; the bound listener fires afterwards
   * in handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FormSubmitButtonItem.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final FormSubmitButtonItem.Holder holder, final int position) {
    // Runs after binding, so the listener sees a holder already filled from this model's fields.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public FormSubmitButtonItem.Holder createNewHolder(ViewParent parent) {
    // The parent view is not used, and each call returns a new, empty holder.
    return new FormSubmitButtonItem.Holder();
  }

  @Override
  public void unbind(final FormSubmitButtonItem.Holder holder) {
    // The superclass unbinds first, so the unbound listener runs only after that step has finished
    // with the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FormSubmitButtonItem_ onBind(
      OnModelBoundListener<FormSubmitButtonItem_, FormSubmitButtonItem.Holder> onModelBoundListener) {
    // onMutation comes before the field write, so Epoxy can check for a change to a model already
    // given to a controller before anything is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public FormSubmitButtonItem_ onUnbind(
      OnModelUnboundListener<FormSubmitButtonItem_, FormSubmitButtonItem.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public FormSubmitButtonItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormSubmitButtonItem_, FormSubmitButtonItem.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final FormSubmitButtonItem.Holder object) {
    // The listener is told first, and the superclass handler runs afterwards with the same
    // visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FormSubmitButtonItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FormSubmitButtonItem_, FormSubmitButtonItem.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FormSubmitButtonItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FormSubmitButtonItem_ enabled(boolean enabled) {
    onMutation();
    // The value is kept in the superclass; this setter and the enabled() getter below only forward
    // to it.
    super.setEnabled(enabled);
    return this;
  }

  public boolean enabled() {
    return super.getEnabled();
  }

  @Override
  public FormSubmitButtonItem_ buttonTitle(String buttonTitle) {
    onMutation();
    super.setButtonTitle(buttonTitle);
    return this;
  }

  public String buttonTitle() {
    return super.getButtonTitle();
  }

  @Override
  public FormSubmitButtonItem_ buttonTitleId(Integer buttonTitleId) {
    onMutation();
    super.setButtonTitleId(buttonTitleId);
    return this;
  }

  public Integer buttonTitleId() {
    return super.getButtonTitleId();
  }

  @Override
  public FormSubmitButtonItem_ buttonClickListener(
      Function1<? super android.view.View, Unit> buttonClickListener) {
    // As with the other setters, the change is recorded before the callback is stored.
    onMutation();
    super.setButtonClickListener(buttonClickListener);
    return this;
  }

  public Function1<? super android.view.View, Unit> buttonClickListener() {
    return super.getButtonClickListener();
  }

  @Override
  public FormSubmitButtonItem_ reset() {
    // Listeners are cleared first, then each field goes back to false or null, and super.reset
    // clears the base model state last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setEnabled(false);
    super.setButtonTitle(null);
    super.setButtonTitleId(null);
    super.setButtonClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public FormSubmitButtonItem_ layout(int arg0) {
    // No onMutation call is made here. The call passes straight to the superclass and narrows the
    // return type, so chaining keeps this class.
    super.layout(arg0);
    return this;
  }

  @Override
  public FormSubmitButtonItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FormSubmitButtonItem_ show() {
    super.show();
    return this;
  }

  @Override
  public FormSubmitButtonItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public FormSubmitButtonItem_ show(boolean arg0) {
    super.show(arg0);
    return this;
  }

  @Override
  public FormSubmitButtonItem_ id(long arg0) {
    // Each id overload forwards its arguments unchanged, so the model's identity is whatever the
    // superclass builds from them.
    super.id(arg0);
    return this;
  }

  @Override
  public FormSubmitButtonItem_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public FormSubmitButtonItem_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public FormSubmitButtonItem_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public FormSubmitButtonItem_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public FormSubmitButtonItem_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FormSubmitButtonItem_)) return false;
    // The base model state is checked first, then this class's own fields.
    if (!super.equals(o)) return false;
    FormSubmitButtonItem_ that = (FormSubmitButtonItem_) o;
    // Listeners count only by being set or not. Two models with different listener objects but the
    // same fields therefore compare equal, and a diff does not see a new listener instance as a
    // change.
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
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    // Null-safe comparison: two null titles match, a null and a non-null title do not, and
    // otherwise String.equals decides, so "Save" matches "Save".
    if (getButtonTitle() != null ? !getButtonTitle().equals(that.getButtonTitle()) : that.getButtonTitle() != null) {
      return false;
    }
    if (getButtonTitleId() != null ? !getButtonTitleId().equals(that.getButtonTitleId()) : that.getButtonTitleId() != null) {
      return false;
    }
    // The click callback also counts only by presence, like the lifecycle listeners above.
    if ((getButtonClickListener() == null) != (that.getButtonClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one term, in the same field order as equals, so equal
    // models give equal hashes. For example, with super.hashCode() 0, no listeners, enabled true
    // and both titles null, the result runs 0, 0, 0, 0, then 1, 31, 961 and 29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    result = 31 * result + (getButtonTitle() != null ? getButtonTitle().hashCode() : 0);
    result = 31 * result + (getButtonTitleId() != null ? getButtonTitleId().hashCode() : 0);
    result = 31 * result + (getButtonClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and the click callback are left out; only plain values are printed, followed by
    // the superclass text.
    return "FormSubmitButtonItem_{" +
        "enabled=" + getEnabled() +
        ", buttonTitle=" + getButtonTitle() +
        ", buttonTitleId=" + getButtonTitleId() +
        "}" + super.toString();
  }
}
