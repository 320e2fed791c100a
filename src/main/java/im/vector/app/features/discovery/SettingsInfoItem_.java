/*
 * Epoxy list model for a settings info row that adds chainable setters, listener hooks and
 * value-based equality on top of SettingsInfoItem. Each row setter first calls onMutation, then
 * stores the value through the parent's setter and returns this, so calls can be chained. The four
 * listener fields are set through onBind, onUnbind, onVisibilityStateChanged and
 * onVisibilityChanged. They are fired from handlePostBind, unbind and the two visibility
 * callbacks. equals and hashCode cover the row values and whether each listener is present, which
 * Epoxy's diffing uses to decide whether a row must be rebound, and reset returns every field to
 * its default.
 */
package im.vector.app.features.discovery;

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

public class SettingsInfoItem_ extends SettingsInfoItem implements GeneratedModel<SettingsInfoItem.Holder>,
    SettingsInfoItemBuilder {
  /**
   * Callback fired from handlePostBind once the holder has been bound; null means none. Only
   * whether it is set, not which object it is, counts in equals and hashCode.
   */
  private OnModelBoundListener<SettingsInfoItem_, SettingsInfoItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Callback fired at the end of unbind, after the parent's unbind has run; null means none.
   */
  private OnModelUnboundListener<SettingsInfoItem_, SettingsInfoItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Callback handed the visibility state int before the parent handles it; null means none.
   */
  private OnModelVisibilityStateChangedListener<SettingsInfoItem_, SettingsInfoItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Callback handed the visible percentages and pixel sizes before the parent handles them; null
   * means none.
   */
  private OnModelVisibilityChangedListener<SettingsInfoItem_, SettingsInfoItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SettingsInfoItem.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final SettingsInfoItem.Holder object, final int position) {
    // Runs after binding, so the listener sees a holder the parent has already filled; position is
    // the value Epoxy passes in.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * The show and hide overrides only delegate to EpoxyModel and narrow the return type, so a chain
   * keeps the SettingsInfoItem_ type.
   */
  @Override
  public SettingsInfoItem_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsInfoItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsInfoItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SettingsInfoItem.Holder createNewHolder(ViewParent parent) {
    // Each call returns a new holder; the parent argument is not used.
    return new SettingsInfoItem.Holder();
  }

  @Override
  public SettingsInfoItem_ onBind(
      OnModelBoundListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener)
  {
    // onMutation comes before the assignment so Epoxy can reject a change made after the model was
    // added to a controller. Passing null removes the listener, and the same pattern holds for the
    // other three listener setters.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsInfoItem_ onUnbind(
      OnModelUnboundListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener)
  {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsInfoItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsInfoItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsInfoItem.Holder object) {
    // The registered listener runs before the parent's own handling of the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SettingsInfoItem.Holder object) {
    // Same order as for state changes: the listener first, then the parent's handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void unbind(SettingsInfoItem.Holder object) {
    // The parent unbinds first, so the listener is told only after that work is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingsInfoItem_ helperText(String helperText) {
    // Row setters write through the parent's setters rather than to fields; onMutation first, as
    // with the listeners.
    onMutation();
    super.setHelperText(helperText);
    return this;
  }

  public String helperText() {
    return super.getHelperText();
  }

  /**
   * helperTextResId is a nullable Integer, and reset sets it back to null.
   */
  @Override
  public SettingsInfoItem_ helperTextResId(Integer helperTextResId) {
    onMutation();
    super.setHelperTextResId(helperTextResId);
    return this;
  }

  public Integer helperTextResId() {
    return super.getHelperTextResId();
  }

  @Override
  public SettingsInfoItem_ itemClickListener(Function1<? super View, Unit> itemClickListener) {
    // The click listener is compared only by presence in equals, so swapping one non-null lambda
    // for another does not make the model unequal.
    onMutation();
    super.setItemClickListener(itemClickListener);
    return this;
  }

  public Function1<? super View, Unit> itemClickListener() {
    return super.getItemClickListener();
  }

  @Override
  public SettingsInfoItem_ compoundDrawable(int compoundDrawable) {
    // compoundDrawable is a plain int; reset puts it back to 0.
    onMutation();
    super.setCompoundDrawable(compoundDrawable);
    return this;
  }

  public int compoundDrawable() {
    return super.getCompoundDrawable();
  }

  @Override
  public SettingsInfoItem_ showCompoundDrawable(boolean showCompoundDrawable) {
    // reset puts this flag back to false.
    onMutation();
    super.setShowCompoundDrawable(showCompoundDrawable);
    return this;
  }

  public boolean showCompoundDrawable() {
    return super.getShowCompoundDrawable();
  }

  @Override
  public SettingsInfoItem_ reset() {
    // Clears all four listeners and sets the row values to null, null, null, 0 and false before
    // the parent reset, so a reused model carries nothing over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setHelperText(null);
    super.setHelperTextResId(null);
    super.setItemClickListener(null);
    super.setCompoundDrawable(0);
    super.setShowCompoundDrawable(false);
    super.reset();
    return this;
  }

  @Override
  public SettingsInfoItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsInfoItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsInfoItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsInfoItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsInfoItem_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public SettingsInfoItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsInfoItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsInfoItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SettingsInfoItem_)) {
      return false;
    }
    // The parent's equality, such as id and layout, must hold before the fields here are compared.
    if (!super.equals(o)) {
      return false;
    }
    SettingsInfoItem_ that = (SettingsInfoItem_) o;
    // Listeners are compared only by whether they are set, so two models with different non-null
    // callbacks still count as equal.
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
    // Null-safe comparison: two null helper texts are equal, and a null against a non-null one is
    // not.
    if (getHelperText() != null ? !getHelperText().equals(that.getHelperText()) : that.getHelperText() != null) {
      return false;
    }
    if (getHelperTextResId() != null ? !getHelperTextResId().equals(that.getHelperTextResId()) : that.getHelperTextResId() != null) {
      return false;
    }
    if ((getItemClickListener() == null) != (that.getItemClickListener() == null)) {
      return false;
    }
    // Plain int comparison; no null case exists for the drawable.
    if (getCompoundDrawable() != that.getCompoundDrawable()) {
      return false;
    }
    return getShowCompoundDrawable() == that.getShowCompoundDrawable();
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals with the multiplier 31, and adds 1 or 0 for
    // each listener so the hash agrees with presence-only equality. For example, with parent hash
    // h and only the bound listener set, the first two steps give 31h+1 and then 961h+31; the int
    // wraps on overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getHelperText() != null ? getHelperText().hashCode() : 0);
    result = 31 * result + (getHelperTextResId() != null ? getHelperTextResId().hashCode() : 0);
    result = 31 * result + (getItemClickListener() != null ? 1 : 0);
    result = 31 * result + getCompoundDrawable();
    result = 31 * result + (getShowCompoundDrawable() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and the click listener are left out, and the parent's text is appended after the
    // closing brace.
    return "SettingsInfoItem_{" +
        "helperText=" + getHelperText() +
        ", helperTextResId=" + getHelperTextResId() +
        ", compoundDrawable=" + getCompoundDrawable() +
        ", showCompoundDrawable=" + getShowCompoundDrawable() +
        "}" + super.toString();
  }
}
