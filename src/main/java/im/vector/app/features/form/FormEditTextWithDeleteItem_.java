/*
 * Extends FormEditTextWithDeleteItem with chainable setters, value-based equality and four
 * optional lifecycle listeners for an Epoxy list. Each fluent value setter calls onMutation,
 * writes the field through the base setter and returns this, so a model can be built in one
 * chained expression. The listener fields are filled by the registration methods and read by the
 * bind, unbind and visibility callbacks, which call a listener only when one is set. equals and
 * hashCode compare plain values in full but compare callbacks and listeners only by whether they
 * are set. reset clears all of these fields before the base reset runs.
 */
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

public class FormEditTextWithDeleteItem_ extends FormEditTextWithDeleteItem implements GeneratedModel<FormEditTextWithDeleteItem.Holder>, FormEditTextWithDeleteItemBuilder {
  /**
   * Holds the last listener passed to onBind, or null for none. handlePostBind reads it after each
   * bind.
   */
  private OnModelBoundListener<FormEditTextWithDeleteItem_, FormEditTextWithDeleteItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set by onUnbind. unbind calls it only after the base unbind has returned.
   */
  private OnModelUnboundListener<FormEditTextWithDeleteItem_, FormEditTextWithDeleteItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set by onVisibilityStateChanged(listener) and called before the base visibility-state handler.
   */
  private OnModelVisibilityStateChangedListener<FormEditTextWithDeleteItem_, FormEditTextWithDeleteItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Set by onVisibilityChanged(listener) and called before the base visibility handler.
   */
  private OnModelVisibilityChangedListener<FormEditTextWithDeleteItem_, FormEditTextWithDeleteItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Two models differ when any value field differs, or when a listener or callback is set on one
   * and not the other. Two different non-null lambdas count as equal, so replacing one callback
   * with another does not by itself make the models unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FormEditTextWithDeleteItem_)) {
      return false;
    }
    // The base comparison runs before any field declared here, so a mismatch in inherited state
    // ends the check early.
    if (!super.equals(o)) {
      return false;
    }
    FormEditTextWithDeleteItem_ that = (FormEditTextWithDeleteItem_) o;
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
    // Nullable fields match when both are null or when equals holds. hint, value, imeOptions and
    // maxLength all follow this rule.
    if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) {
      return false;
    }
    if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    if (getSingleLine() != that.getSingleLine()) {
      return false;
    }
    if (getImeOptions() != null ? !getImeOptions().equals(that.getImeOptions()) : that.getImeOptions() != null) {
      return false;
    }
    if (getMaxLength() != null ? !getMaxLength().equals(that.getMaxLength()) : that.getMaxLength() != null) {
      return false;
    }
    // Only the presence of each callback is checked, the same way as the listener checks above.
    if ((getOnTextChange() == null) != (that.getOnTextChange() == null)) {
      return false;
    }
    if ((getOnDeleteClicked() == null) != (that.getOnDeleteClicked() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Follows equals so that equal models hash alike. Listeners and callbacks add 1 when set and 0
   * when not, booleans add 1 or 0, and nullable values add their own hash or 0. For example, two
   * models that are alike except that only one has onDeleteClicked set give results that differ by
   * exactly 1, because that term is added last with no further multiply.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
    result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    result = 31 * result + (getSingleLine() ? 1 : 0);
    result = 31 * result + (getImeOptions() != null ? getImeOptions().hashCode() : 0);
    result = 31 * result + (getMaxLength() != null ? getMaxLength().hashCode() : 0);
    result = 31 * result + (getOnTextChange() != null ? 1 : 0);
    result = 31 * result + (getOnDeleteClicked() != null ? 1 : 0);
    return result;
  }

  /**
   * Lists only the value fields, never the callbacks or listeners. The base text is appended after
   * the closing brace.
   */
  @Override
  public String toString() {
    return new StringBuilder("FormEditTextWithDeleteItem_{hint=").append(getHint())
        .append(", value=").append(getValue())
        .append(", enabled=").append(getEnabled())
        .append(", singleLine=").append(getSingleLine())
        .append(", imeOptions=").append(getImeOptions())
        .append(", maxLength=").append(getMaxLength())
        .append("}").append(super.toString()).toString();
  }

  /**
   * The holder starts empty; the parent is not used here.
   */
  @Override
  public FormEditTextWithDeleteItem.Holder createNewHolder(ViewParent parent) {
    return new FormEditTextWithDeleteItem.Holder();
  }

  /**
   * onMutation is called before the field is written, so the base model is told of the change
   * before it lands. hint, value, singleLine, imeOptions, maxLength and both callbacks follow the
   * same order.
   */
  @Override
  public FormEditTextWithDeleteItem_ enabled(boolean enabled) {
    onMutation();
    super.setEnabled(enabled);
    return this;
  }

  /**
   * Runs after binding and passes the adapter position on to the listener set through onBind, if
   * there is one.
   */
  @Override
  public void handlePostBind(final FormEditTextWithDeleteItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Does nothing before binding; only the post-bind hook reaches a listener.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FormEditTextWithDeleteItem.Holder object,
      final int position) {
  }

  /**
   * hide, show, layout, spanSizeOverride and every id overload delegate straight to the base class
   * without calling onMutation here. Each narrows the return type to this class so chaining keeps
   * working.
   */
  @Override
  public FormEditTextWithDeleteItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ hint(String hint) {
    onMutation();
    super.setHint(hint);
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ imeOptions(Integer imeOptions) {
    onMutation();
    super.setImeOptions(imeOptions);
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ maxLength(Integer maxLength) {
    onMutation();
    super.setMaxLength(maxLength);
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
  public FormEditTextWithDeleteItem_ onBind(
      OnModelBoundListener<FormEditTextWithDeleteItem_, FormEditTextWithDeleteItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ onDeleteClicked(Function1<? super View, Unit> value) {
    onMutation();
    super.setOnDeleteClicked(value);
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ onTextChange(Function1<? super String, Unit> value) {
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
  public FormEditTextWithDeleteItem_ onUnbind(
      OnModelUnboundListener<FormEditTextWithDeleteItem_, FormEditTextWithDeleteItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Returns the model to its defaults. Listeners, strings, Integers and callbacks become null, and
   * both booleans become false, so enabled is off after a reset. No onMutation call is made here.
   */
  @Override
  public FormEditTextWithDeleteItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setHint(null);
    super.setValue(null);
    super.setEnabled(false);
    super.setSingleLine(false);
    super.setImeOptions(null);
    super.setMaxLength(null);
    super.setOnTextChange(null);
    super.setOnDeleteClicked(null);
    // The base reset runs last, after every field of this class has been cleared.
    super.reset();
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ singleLine(boolean singleLine) {
    onMutation();
    super.setSingleLine(singleLine);
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ value(String value) {
    onMutation();
    super.setValue(value);
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ show() {
    super.show();
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FormEditTextWithDeleteItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The plain getters read through the base getters and never call onMutation, so reading a value
   * is not treated as a change.
   */
  public boolean enabled() {
    return super.getEnabled();
  }

  public String hint() {
    return super.getHint();
  }

  public Integer imeOptions() {
    return super.getImeOptions();
  }

  public Integer maxLength() {
    return super.getMaxLength();
  }

  public Function1<? super View, Unit> onDeleteClicked() {
    return super.getOnDeleteClicked();
  }

  public Function1<? super String, Unit> onTextChange() {
    return super.getOnTextChange();
  }

  /**
   * The registered listener is told first, then the base handler runs with the same four
   * measurements.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FormEditTextWithDeleteItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public boolean singleLine() {
    return super.getSingleLine();
  }

  @Override
  public void unbind(FormEditTextWithDeleteItem.Holder object) {
    // The base unbind runs before the listener, so the listener sees the holder only after the
    // base unbind has finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public String value() {
    return super.getValue();
  }

  /**
   * Uses the same order as onVisibilityChanged: the listener first, then the base handler.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      FormEditTextWithDeleteItem.Holder object) {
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
  public FormEditTextWithDeleteItem_ onVisibilityChanged(OnModelVisibilityChangedListener<FormEditTextWithDeleteItem_, FormEditTextWithDeleteItem.Holder> listener) {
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
  public FormEditTextWithDeleteItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FormEditTextWithDeleteItem_, FormEditTextWithDeleteItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }
}
