/*
 * Wraps FormSwitchItem in a chainable model whose setters record each change through onMutation,
 * store it in the superclass and return this. Four optional lifecycle listeners are held here and
 * fired from the bind, unbind and visibility hooks that the Epoxy adapter calls. equals and
 * hashCode define when two models hold the same content for diffing. Unlike the lifecycle
 * listeners, the switch listener is compared with its own equals, so a fresh callback object on
 * each build makes the models differ. reset puts every field back to its default so the instance
 * can be reused.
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

public class FormSwitchItem_ extends FormSwitchItem implements GeneratedModel<FormSwitchItem.Holder>, FormSwitchItemBuilder {
  /**
   * Optional callback fired from handlePostBind with the holder and position; null means no
   * callback. It is set by onBind and cleared by reset.
   */
  private OnModelBoundListener<FormSwitchItem_, FormSwitchItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FormSwitchItem_, FormSwitchItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FormSwitchItem_, FormSwitchItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FormSwitchItem_, FormSwitchItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Empty because nothing runs before binding; the bound listener fires afterwards in
   * handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FormSwitchItem.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final FormSwitchItem.Holder holder, final int position) {
    // Runs after binding, so the listener sees a holder already filled from this model's title,
    // summary and switch state.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public FormSwitchItem.Holder createNewHolder(ViewParent parent) {
    // The parent view is ignored, and each call returns a new, empty holder.
    return new FormSwitchItem.Holder();
  }

  @Override
  public void unbind(final FormSwitchItem.Holder holder) {
    // The superclass unbinds first, and the unbound listener is called only after that returns.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FormSwitchItem_ onBind(
      OnModelBoundListener<FormSwitchItem_, FormSwitchItem.Holder> onModelBoundListener) {
    // onMutation runs before the field is written, so Epoxy can check for a change to a model it
    // already holds before anything is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public FormSwitchItem_ onUnbind(
      OnModelUnboundListener<FormSwitchItem_, FormSwitchItem.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public FormSwitchItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormSwitchItem_, FormSwitchItem.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FormSwitchItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told first, and the superclass handler then runs with the same state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FormSwitchItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FormSwitchItem_, FormSwitchItem.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FormSwitchItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FormSwitchItem_ enabled(boolean enabled) {
    // The value is kept in the superclass, and the getter below reads the same value back.
    onMutation();
    super.setEnabled(enabled);
    return this;
  }

  public boolean enabled() {
    return super.getEnabled();
  }

  @Override
  public FormSwitchItem_ listener(Function1<? super java.lang.Boolean, Unit> listener) {
    // The switch callback is stored as given and later compared by equals, not by presence.
    onMutation();
    super.setListener(listener);
    return this;
  }

  public Function1<? super java.lang.Boolean, Unit> listener() {
    return super.getListener();
  }

  @Override
  public FormSwitchItem_ switchChecked(boolean switchChecked) {
    onMutation();
    super.setSwitchChecked(switchChecked);
    return this;
  }

  public boolean switchChecked() {
    return super.getSwitchChecked();
  }

  @Override
  public FormSwitchItem_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public FormSwitchItem_ summary(String summary) {
    onMutation();
    super.setSummary(summary);
    return this;
  }

  public String summary() {
    return super.getSummary();
  }

  @Override
  public FormSwitchItem_ reset() {
    // Listeners are cleared first, then the switch listener, flags and texts go back to null or
    // false, and super.reset runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setListener(null);
    super.setEnabled(false);
    super.setSwitchChecked(false);
    super.setTitle(null);
    super.setSummary(null);
    super.reset();
    return this;
  }

  @Override
  public FormSwitchItem_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public FormSwitchItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FormSwitchItem_ show() {
    super.show();
    return this;
  }

  @Override
  public FormSwitchItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public FormSwitchItem_ show(boolean arg0) {
    super.show(arg0);
    return this;
  }

  @Override
  public FormSwitchItem_ id(long arg0) {
    // Each id overload forwards its arguments unchanged to the superclass.
    super.id(arg0);
    return this;
  }

  @Override
  public FormSwitchItem_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public FormSwitchItem_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public FormSwitchItem_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public FormSwitchItem_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public FormSwitchItem_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FormSwitchItem_)) return false;
    // The base model state is checked before this class's own fields.
    if (!super.equals(o)) return false;
    FormSwitchItem_ that = (FormSwitchItem_) o;
    // The lifecycle listeners count only by being set or not, so swapping one listener object for
    // another does not make the models differ.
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
    // The switch listener is compared with equals, so two models match only if their listener
    // objects are equal. A Kotlin lambda without its own equals matches only itself, so a new one
    // makes the models differ.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    // enabled and switchChecked are compared as plain booleans.
    if (getSwitchChecked() != that.getSwitchChecked()) {
      return false;
    }
    // Null-safe comparison: two nulls match, null against text does not, and otherwise
    // String.equals decides. The summary check below works the same way.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSummary() != null ? !getSummary().equals(that.getSummary()) : that.getSummary() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one term, in equals' field order. For example, with
    // super.hashCode() 0, no listeners, enabled false, switchChecked true and both texts null, the
    // result runs 0, 0, 0, 0, 0, 0, then 1, 31 and 961.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    result = 31 * result + (getSwitchChecked() ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSummary() != null ? getSummary().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out; only the flags and texts are printed, followed by the superclass
    // text.
    return "FormSwitchItem_{" +
        "enabled=" + getEnabled() +
        ", switchChecked=" + getSwitchChecked() +
        ", title=" + getTitle() +
        ", summary=" + getSummary() +
        "}" + super.toString();
  }
}
