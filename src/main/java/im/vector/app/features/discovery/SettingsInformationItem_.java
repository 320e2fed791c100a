/*
 * Epoxy list model for a settings information row that adds chainable setters for a message and a
 * text colour, listener hooks and value-based equality on top of SettingsInformationItem. Setters
 * call onMutation and then store the value, returning this for chaining. The four listener fields
 * are set through onBind, onUnbind and the two visibility registration methods. They are fired
 * from handlePostBind, unbind and the visibility callbacks. equals and hashCode cover message,
 * textColor and whether each listener is present, and reset returns all of these to defaults.
 */
package im.vector.app.features.discovery;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SettingsInformationItem_ extends SettingsInformationItem implements GeneratedModel<SettingsInformationItem.Holder>,
    SettingsInformationItemBuilder {
  /**
   * Callback fired from handlePostBind after binding; null means none. Only its presence counts in
   * equals and hashCode.
   */
  private OnModelBoundListener<SettingsInformationItem_, SettingsInformationItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Callback fired at the end of unbind, after the parent's unbind; null means none.
   */
  private OnModelUnboundListener<SettingsInformationItem_, SettingsInformationItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Callback handed the visibility state int before the parent handles it; null means none.
   */
  private OnModelVisibilityStateChangedListener<SettingsInformationItem_, SettingsInformationItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Callback handed the visible percentages and pixel sizes before the parent handles them; null
   * means none.
   */
  private OnModelVisibilityChangedListener<SettingsInformationItem_, SettingsInformationItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SettingsInformationItem.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final SettingsInformationItem.Holder object, final int position) {
    // Runs after binding, so the listener sees a holder the parent has already filled.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * show and hide only delegate to EpoxyModel and narrow the return type so a chain keeps the
   * concrete type.
   */
  @Override
  public SettingsInformationItem_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsInformationItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsInformationItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SettingsInformationItem.Holder createNewHolder(ViewParent parent) {
    // Each call returns a new holder; the parent argument is not used.
    return new SettingsInformationItem.Holder();
  }

  @Override
  public SettingsInformationItem_ onBind(
      OnModelBoundListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener)
  {
    // onMutation first lets Epoxy reject changes made after the model was added to a controller.
    // null clears the listener, and the other three listener setters follow the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsInformationItem_ onUnbind(
      OnModelUnboundListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener)
  {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsInformationItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsInformationItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsInformationItem.Holder object) {
    // The listener runs before the parent's own handling of the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SettingsInformationItem.Holder object) {
    // The listener runs before the parent's own handling of the visibility change.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void unbind(SettingsInformationItem.Holder object) {
    // The parent unbinds first, so the listener is told after that work is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingsInformationItem_ message(String message) {
    onMutation();
    // Unlike textColor, message is written straight to the parent's field rather than through a
    // setter, and the getter below reads that field directly too.
    this.message = message;
    return this;
  }

  public String message() {
    return message;
  }

  @Override
  public SettingsInformationItem_ textColor(int textColor) {
    // textColor goes through the parent's setter; reset puts it back to 0.
    onMutation();
    super.setTextColor(textColor);
    return this;
  }

  public int textColor() {
    return super.getTextColor();
  }

  @Override
  public SettingsInformationItem_ reset() {
    // Clears the four listeners, sets message to null and textColor to 0, then runs the parent
    // reset, so a reused model carries nothing over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    message = null;
    super.setTextColor(0);
    super.reset();
    return this;
  }

  @Override
  public SettingsInformationItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsInformationItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsInformationItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsInformationItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsInformationItem_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public SettingsInformationItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsInformationItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsInformationItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SettingsInformationItem_)) {
      return false;
    }
    // The parent's equality must hold before the fields here are compared.
    if (!super.equals(o)) {
      return false;
    }
    SettingsInformationItem_ that = (SettingsInformationItem_) o;
    // Listeners count only by whether they are set, so different non-null callbacks still leave
    // two models equal.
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
    // Null-safe: two null messages are equal, and null against text is not.
    if (message != null ? !message.equals(that.message) : that.message != null) {
      return false;
    }
    return getTextColor() == that.getTextColor();
  }

  @Override
  public int hashCode() {
    // Folds fields in the same order as equals with the multiplier 31, adding 1 or 0 per listener
    // to agree with presence-only equality. With parent hash h, no listeners, a null message and
    // colour c, the result is 31^6·h + c, which is 887503681·h + c wrapped to an int.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + getTextColor();
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the parent's text is appended after the closing brace.
    return "SettingsInformationItem_{" +
        "message=" + message +
        ", textColor=" + getTextColor() +
        "}" + super.toString();
  }
}
