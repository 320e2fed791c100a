package im.vector.app.features.form;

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

/**
 * Epoxy model generated from FormEditTextWithButtonItem. Setters call onMutation() so Epoxy can
 * check changes made after the model was added. Listeners are stored here rather than in the
 * parent.
 */
public class FormEditTextWithButtonItem_ extends FormEditTextWithButtonItem implements GeneratedModel<FormEditTextWithButtonItem.Holder>, FormEditTextWithButtonItemBuilder {
  private OnModelBoundListener<FormEditTextWithButtonItem_, FormEditTextWithButtonItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FormEditTextWithButtonItem_, FormEditTextWithButtonItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FormEditTextWithButtonItem_, FormEditTextWithButtonItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FormEditTextWithButtonItem_, FormEditTextWithButtonItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Two models are equal when the parent agrees and every field below matches. Listeners and
   * callbacks count only by presence, so a fresh lambda on each build does not make the model look
   * changed and cause a rebind.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FormEditTextWithButtonItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FormEditTextWithButtonItem_ that = (FormEditTextWithButtonItem_) o;
    // Compare only whether each side has a listener, not which one, so models built with new
    // listener instances still compare equal.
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
    // A null hint equals only another null hint.
    if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) {
      return false;
    }
    if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) {
      return false;
    }
    // Text and button callbacks are compared by presence only. Swapping one non-null callback for
    // another is invisible to diffing, so the old one can stay attached to the view.
    if ((getOnTextChange() == null) != (that.getOnTextChange() == null)) {
      return false;
    }
    if ((getOnButtonClicked() == null) != (that.getOnButtonClicked() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Must stay in step with equals. Each listener or callback adds 1 if set and 0 if not, never its
   * own hash. Two models differing only in which lambda they hold therefore hash the same.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 31 is the usual multiplier. With result r, a set bound listener gives 31*r + 1 and an unset
    // one gives 31*r.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
    result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
    result = 31 * result + (getOnTextChange() != null ? 1 : 0);
    result = 31 * result + (getOnButtonClicked() != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the value fields, then the parent's text. Listeners and callbacks are left out.
   */
  @Override
  public String toString() {
    return new StringBuilder("FormEditTextWithButtonItem_{hint=").append(getHint())
        .append(", value=").append(getValue())
        .append(", enabled=").append(getEnabled())
        .append(", buttonText=").append(getButtonText())
        .append("}").append(super.toString()).toString();
  }

  /**
   * The parent view is not used; each call returns a new empty holder.
   */
  @Override
  public FormEditTextWithButtonItem.Holder createNewHolder(ViewParent parent) {
    return new FormEditTextWithButtonItem.Holder();
  }

  @Override
  public FormEditTextWithButtonItem_ enabled(boolean enabled) {
    // Record the change before applying it, so Epoxy sees every mutation.
    onMutation();
    super.setEnabled(enabled);
    return this;
  }

  /**
   * Runs after binding. It calls the bound listener only if one is registered, and passing null
   * turns it off.
   */
  @Override
  public void handlePostBind(final FormEditTextWithButtonItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Nothing to do before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FormEditTextWithButtonItem.Holder object,
      final int position) {
  }

  @Override
  public FormEditTextWithButtonItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ hint(String hint) {
    onMutation();
    super.setHint(hint);
    return this;
  }

  /**
   * Register a listener callback to be called when this model is bound to a view.
   * <p>
   * Note: If you set multiple listeners for the same model, only the last one will be called.
   * <p>
   * You may clear the listener by passing null or by calling {@link #reset} or {@link #onBind(OnModelBoundListener)}
   */
  @Override
  public FormEditTextWithButtonItem_ onBind(
      OnModelBoundListener<FormEditTextWithButtonItem_, FormEditTextWithButtonItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ onButtonClicked(Function1<? super View, Unit> value) {
    onMutation();
    super.setOnButtonClicked(value);
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ onTextChange(Function1<? super String, Unit> value) {
    onMutation();
    super.setOnTextChange(value);
    return this;
  }

  /**
   * Register a listener callback to be called when this model is unbound from a view.
   * <p>
   * Note: If you set multiple listeners for the same model, only the last one will be called.
   * <p>
   * You may clear the listener by passing null or by calling {@link #reset} or {@link #onUnbind(OnModelUnboundListener)}
   */
  @Override
  public FormEditTextWithButtonItem_ onUnbind(
      OnModelUnboundListener<FormEditTextWithButtonItem_, FormEditTextWithButtonItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Returns the model to its defaults: no listeners, null text fields, and enabled
   * false. The parent reset runs last, after this model's own fields are cleared.
   */
  @Override
  public FormEditTextWithButtonItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setHint(null);
    super.setValue(null);
    // After reset the field is disabled until enabled(true) is called again.
    super.setEnabled(false);
    super.setButtonText(null);
    super.setOnTextChange(null);
    super.setOnButtonClicked(null);
    super.reset();
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ buttonText(String buttonText) {
    onMutation();
    super.setButtonText(buttonText);
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ value(String value) {
    onMutation();
    super.setValue(value);
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ show() {
    super.show();
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FormEditTextWithButtonItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Getter named like the builder setter. It has no argument, so it reads without marking a
   * change.
   */
  public boolean enabled() {
    return super.getEnabled();
  }

  public String hint() {
    return super.getHint();
  }

  public Function1<? super View, Unit> onButtonClicked() {
    return super.getOnButtonClicked();
  }

  public Function1<? super String, Unit> onTextChange() {
    return super.getOnTextChange();
  }

  /**
   * Notifies the registered listener before the parent handles the visibility change.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FormEditTextWithButtonItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public String buttonText() {
    return super.getButtonText();
  }

  /**
   * The parent unbinds first, so the unbound listener runs after the view is detached from this
   * model.
   */
  @Override
  public void unbind(FormEditTextWithButtonItem.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public String value() {
    return super.getValue();
  }

  /**
   * Passes the state, this model and the holder to the listener, then lets the parent react.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      FormEditTextWithButtonItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener callback to be called when this view model is visibility changed.
   * <p>Note: If you set multiple listeners for the same model, only the last one will be called.<p>You may clear the listener by passing null or by calling {@link #reset} or {@link #onVisibilityChanged(OnModelVisibilityChangedListener)}
   */
  @Override
  public FormEditTextWithButtonItem_ onVisibilityChanged(OnModelVisibilityChangedListener<FormEditTextWithButtonItem_, FormEditTextWithButtonItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener callback to be called when this view model's visibility state changes.
   * <p>
   * Note: If you set multiple listeners for the same model, only the last one will be called.
   * <p>
   * You may clear the listener by passing null or by calling {@link #reset} or {@link #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)}
   */
  @Override
  public FormEditTextWithButtonItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FormEditTextWithButtonItem_, FormEditTextWithButtonItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }
}
