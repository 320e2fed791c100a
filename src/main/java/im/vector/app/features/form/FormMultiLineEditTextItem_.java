/*
 * Defines a multi-line text field model for an Epoxy list, with fluent setters, matching getters,
 * listener slots and value-based equality. Each property setter calls onMutation before writing to
 * the parent's property, then returns this so calls can chain. The four listener fields are shared
 * state: handlePostBind, unbind and the two visibility callbacks invoke them only when set, and
 * reset clears them along with every property. equals and hashCode compare data properties by
 * value but compare listeners and the text-change callback only by presence, so swapping one
 * non-null lambda for another leaves equality unchanged.
 */
package im.vector.app.features.form;

import android.graphics.Typeface;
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

public class FormMultiLineEditTextItem_
    extends FormMultiLineEditTextItem
    implements GeneratedModel<FormMultiLineEditTextItem.Holder>, FormMultiLineEditTextItemBuilder {
  /**
   * Set through onBind and invoked from handlePostBind; null means no callback runs.
   */
  private OnModelBoundListener<FormMultiLineEditTextItem_, FormMultiLineEditTextItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind and invoked from unbind after the parent has unbound the holder.
   */
  private OnModelUnboundListener<FormMultiLineEditTextItem_, FormMultiLineEditTextItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Set through onVisibilityStateChanged(listener) and called from the int-state callback before
   * the parent's handling.
   */
  private OnModelVisibilityStateChangedListener<FormMultiLineEditTextItem_, FormMultiLineEditTextItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Set through onVisibilityChanged(listener) and called from the percent/pixel callback before
   * the parent's handling.
   */
  private OnModelVisibilityChangedListener<FormMultiLineEditTextItem_, FormMultiLineEditTextItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing needs to happen before binding for this model, so the hook is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final FormMultiLineEditTextItem.Holder holder,
      final int position) {
    // Do nothing
  }

  @Override
  public void handlePostBind(final FormMultiLineEditTextItem.Holder holder, final int position) {
    // With no listener registered, binding finishes without any callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof FormMultiLineEditTextItem_)) return false;
    // The parent's equality must hold before any field here is checked.
    if (!super.equals(o)) return false;
    final FormMultiLineEditTextItem_ that = (FormMultiLineEditTextItem_) o;
    // Listeners count only by presence, so two models holding different non-null listeners still
    // compare equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    // Nullable values compare with equals, and null matches only null.
    if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) {
      return false;
    }
    if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) {
      return false;
    }
    if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage()
        != null) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    if (getTextSizeSp() != null ? !getTextSizeSp().equals(that.getTextSizeSp()) : that.getTextSizeSp() != null) {
      return false;
    }
    if (getMinLines() != that.getMinLines()) {
      return false;
    }
    if (getTypeFace() != null ? !getTypeFace().equals(that.getTypeFace()) : that.getTypeFace() != null) {
      return false;
    }
    // The text-change callback is compared by presence only, the same way the listeners are.
    if ((getOnTextChange() == null) != (that.getOnTextChange() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence maps to 1 or 0, which mirrors equals, so models that compare equal also hash equal.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
    result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
    result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    result = 31 * result + (getTextSizeSp() != null ? getTextSizeSp().hashCode() : 0);
    // minLines goes in directly; with minLines 3, the step is 31 * result + 3.
    result = 31 * result + getMinLines();
    result = 31 * result + (getTypeFace() != null ? getTypeFace().hashCode() : 0);
    result = 31 * result + (getOnTextChange() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners and the text-change callback are left out, and the parent's string is appended
    // after the closing brace.
    return "FormMultiLineEditTextItem_{" +
        "hint=" + getHint() +
        ", value=" + getValue() +
        ", errorMessage=" + getErrorMessage() +
        ", enabled=" + getEnabled() +
        ", textSizeSp=" + getTextSizeSp() +
        ", minLines=" + getMinLines() +
        ", typeFace=" + getTypeFace() +
        "}" + super.toString();
  }

  @Override
  public void unbind(FormMultiLineEditTextItem.Holder holder) {
    // The parent unbinds first, so the listener sees the holder after that work is done.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FormMultiLineEditTextItem_ hint(String hint) {
    // onMutation runs before the write, and every property setter below follows the same order.
    onMutation();
    super.setHint(hint);
    return this;
  }

  /**
   * This getter shares its name with the setter and differs only by taking no argument.
   */
  public String hint() {
    return super.getHint();
  }

  @Override
  public FormMultiLineEditTextItem_ value(String value) {
    onMutation();
    super.setValue(value);
    return this;
  }

  public String value() {
    return super.getValue();
  }

  @Override
  public FormMultiLineEditTextItem_ textSizeSp(Integer textSizeSp) {
    onMutation();
    super.setTextSizeSp(textSizeSp);
    return this;
  }

  public Integer textSizeSp() {
    return super.getTextSizeSp();
  }

  @Override
  public FormMultiLineEditTextItem_ minLines(int minLines) {
    onMutation();
    super.setMinLines(minLines);
    return this;
  }

  public int minLines() {
    return super.getMinLines();
  }

  @Override
  public FormMultiLineEditTextItem_ typeFace(final Typeface typeFace) {
    onMutation();
    super.setTypeFace(typeFace);
    return this;
  }

  public Typeface typeFace() {
    return super.getTypeFace();
  }

  /**
   * The callback takes a String and returns Unit, and equality counts it only by presence.
   */
  @Override
  public FormMultiLineEditTextItem_ onTextChange(
      Function1<? super String, Unit> onTextChange) {
    onMutation();
    super.setOnTextChange(onTextChange);
    return this;
  }

  public Function1<? super String, Unit> onTextChange() {
    return super.getOnTextChange();
  }

  @Override
  public FormMultiLineEditTextItem_ errorMessage(String errorMessage) {
    onMutation();
    super.setErrorMessage(errorMessage);
    return this;
  }

  public String errorMessage() {
    return super.getErrorMessage();
  }

  @Override
  public FormMultiLineEditTextItem_ enabled(boolean enabled) {
    onMutation();
    super.setEnabled(enabled);
    return this;
  }

  public boolean enabled() {
    return super.getEnabled();
  }

  /**
   * Replaces any earlier listener, and passing null removes it.
   */
  @Override
  public FormMultiLineEditTextItem_ onBind(
      OnModelBoundListener<FormMultiLineEditTextItem_, FormMultiLineEditTextItem.Holder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public FormMultiLineEditTextItem_ onUnbind(
      OnModelUnboundListener<FormMultiLineEditTextItem_, FormMultiLineEditTextItem.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public FormMultiLineEditTextItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormMultiLineEditTextItem_, FormMultiLineEditTextItem.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public FormMultiLineEditTextItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FormMultiLineEditTextItem_, FormMultiLineEditTextItem.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * The id overloads skip onMutation here and only narrow the return type, so chained calls keep
   * this class.
   */
  @Override
  public FormMultiLineEditTextItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FormMultiLineEditTextItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FormMultiLineEditTextItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FormMultiLineEditTextItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FormMultiLineEditTextItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FormMultiLineEditTextItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Delegates to the parent and returns this so chaining continues.
   */
  @Override
  public FormMultiLineEditTextItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FormMultiLineEditTextItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide delegate to the parent and return this.
   */
  @Override
  public FormMultiLineEditTextItem_ show() {
    super.show();
    return this;
  }

  @Override
  public FormMultiLineEditTextItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FormMultiLineEditTextItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent view is not used, and a fresh empty Holder is returned each time.
   */
  @Override
  public FormMultiLineEditTextItem.Holder createNewHolder(ViewParent parent) {
    return new FormMultiLineEditTextItem.Holder();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      FormMultiLineEditTextItem.Holder holder) {
    // The listener runs before the parent's handling of the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FormMultiLineEditTextItem.Holder holder) {
    // The listener gets the same four measurements the parent receives next, and it runs first.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public FormMultiLineEditTextItem_ reset() {
    // Listeners are cleared first, then each property is set to null, false or 0, and only then
    // does the parent reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setHint(null);
    super.setValue(null);
    super.setErrorMessage(null);
    // After reset, enabled reads false and minLines reads 0.
    super.setEnabled(false);
    super.setTextSizeSp(null);
    super.setMinLines(0);
    super.setTypeFace(null);
    super.setOnTextChange(null);
    super.reset();
    return this;
  }
}
