/*
 * An Epoxy list model for an editable avatar in a form: it extends FormEditableAvatarItem and
 * implements the GeneratedModel and FormEditableAvatarItemBuilder interfaces. Chainable setters
 * store the avatar renderer, Matrix item, enabled flag, image Uri, and click and delete callbacks
 * in the base class. Each of these setters first calls onMutation. Four optional listeners are
 * held here and fired from the bind, unbind and visibility hooks. equals and hashCode let Epoxy's
 * diffing decide whether a model changed. They compare data by value but compare callbacks only by
 * whether they are set.
 */
package im.vector.app.features.form;

import android.net.Uri;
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

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;

import org.gallarel.android.sdk.api.util.MatrixItem;

public class FormEditableAvatarItem_ extends FormEditableAvatarItem implements GeneratedModel<FormEditableAvatarItem.Holder>, FormEditableAvatarItemBuilder {
  /**
   * Each listener field starts as null and is set only through its chainable registration method.
   * reset clears it again. A null field means its hook just runs the base behaviour.
   */
  private OnModelBoundListener<FormEditableAvatarItem_, FormEditableAvatarItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FormEditableAvatarItem_, FormEditableAvatarItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FormEditableAvatarItem_, FormEditableAvatarItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FormEditableAvatarItem_, FormEditableAvatarItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing runs before binding, so the base class's own bind logic is the only work done for this
   * model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FormEditableAvatarItem.Holder object,
      final int position) {
    // no-op
  }

  /**
   * Runs after the base bind has filled the holder, so a registered bound listener sees the views
   * already populated.
   */
  @Override
  public void handlePostBind(final FormEditableAvatarItem.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * The base class is unbound first and the listener is notified afterwards, so the listener
   * observes the holder in its released state.
   */
  @Override
  public void unbind(FormEditableAvatarItem.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Unlike unbind, the registered listener runs before the base class handles the new visibility
   * state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, FormEditableAvatarItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * The caller receives the percentage and pixel extents unchanged, then the base class gets the
   * same values.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FormEditableAvatarItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Calls onMutation before storing the listener, in the same way as the data setters. Passing
   * null removes a previously registered listener.
   */
  @Override
  public FormEditableAvatarItem_ onBind(
      OnModelBoundListener<FormEditableAvatarItem_, FormEditableAvatarItem.Holder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public FormEditableAvatarItem_ onUnbind(
      OnModelUnboundListener<FormEditableAvatarItem_, FormEditableAvatarItem.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public FormEditableAvatarItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormEditableAvatarItem_, FormEditableAvatarItem.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public FormEditableAvatarItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FormEditableAvatarItem_, FormEditableAvatarItem.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * Each id overload delegates to EpoxyModel and only narrows the return type so chained calls
   * keep the concrete model type. These overloads do not call onMutation here.
   */
  @Override
  public FormEditableAvatarItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FormEditableAvatarItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FormEditableAvatarItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FormEditableAvatarItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FormEditableAvatarItem_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public FormEditableAvatarItem_ id(Number... s) {
    super.id(s);
    return this;
  }

  @Override
  public FormEditableAvatarItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Writes through to the base class property after onMutation. The getter avatarRenderer()
   * further down reads the same property back.
   */
  @Override
  public FormEditableAvatarItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    onMutation();
    super.setAvatarRenderer(avatarRenderer);
    return this;
  }

  @Override
  public FormEditableAvatarItem_ matrixItem(MatrixItem matrixItem) {
    onMutation();
    super.setMatrixItem(matrixItem);
    return this;
  }

  /**
   * The value stored here is compared by equals and hashCode. Toggling it therefore makes Epoxy
   * treat the model as changed.
   */
  @Override
  public FormEditableAvatarItem_ enabled(boolean enabled) {
    onMutation();
    super.setEnabled(enabled);
    return this;
  }

  @Override
  public FormEditableAvatarItem_ imageUri(Uri imageUri) {
    onMutation();
    super.setImageUri(imageUri);
    return this;
  }

  /**
   * The callback takes the clicked View. equals looks only at whether a callback is present, so
   * replacing one non-null callback with another is not seen as a change.
   */
  @Override
  public FormEditableAvatarItem_ clickListener(
      Function1<? super View, Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public FormEditableAvatarItem_ deleteListener(
      Function1<? super View, Unit> deleteAvatarClickListener) {
    onMutation();
    super.setDeleteListener(deleteAvatarClickListener);
    return this;
  }

  @Override
  public FormEditableAvatarItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * These no-argument readers mirror the builder setters. Each one returns the base class value
   * unchanged, which may be null.
   */
  public AvatarRenderer avatarRenderer() {
    return super.getAvatarRenderer();
  }

  public Function1<? super View, Unit> clickListener() {
    return super.getClickListener();
  }

  public Function1<? super View, Unit> deleteListener() {
    return super.getDeleteListener();
  }

  public boolean enabled() {
    return super.getEnabled();
  }

  public Uri imageUri() {
    return super.getImageUri();
  }

  public MatrixItem matrixItem() {
    return super.getMatrixItem();
  }

  /**
   * Restores every field to its default: listeners and object properties become null and enabled
   * becomes false. super.reset then clears the EpoxyModel state. After a reset, a model is equal
   * to a freshly constructed one with the same id and layout.
   */
  @Override
  public FormEditableAvatarItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setAvatarRenderer(null);
    super.setMatrixItem(null);
    super.setEnabled(false);
    super.setImageUri(null);
    super.setClickListener(null);
    super.setDeleteListener(null);
    super.reset();
    return this;
  }

  @Override
  public FormEditableAvatarItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FormEditableAvatarItem_ show() {
    super.show();
    return this;
  }

  @Override
  public FormEditableAvatarItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * The parent is not used. The holder is created empty.
   */
  @Override
  public FormEditableAvatarItem.Holder createNewHolder(ViewParent parent) {
    return new FormEditableAvatarItem.Holder();
  }

  /**
   * Listener fields and the two click callbacks are compared only by whether they are null.
   * Renderer, Matrix item and Uri use their own equals, and enabled is compared directly. The
   * super.equals check also brings in the base model's fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FormEditableAvatarItem_)) return false;
    if (!super.equals(o)) return false;
    FormEditableAvatarItem_ that = (FormEditableAvatarItem_) o;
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
    // Using the ternary keeps the comparison null-safe: two nulls are equal, and a null and a
    // non-null value are not.
    if (getAvatarRenderer() != null ? !getAvatarRenderer().equals(that.getAvatarRenderer()) : that.getAvatarRenderer() != null) {
      return false;
    }
    if (getMatrixItem() != null ? !getMatrixItem().equals(that.getMatrixItem()) : that.getMatrixItem() != null) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    if (getImageUri() != null ? !getImageUri().equals(that.getImageUri()) : that.getImageUri() != null) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return (getDeleteListener() == null) == (that.getDeleteListener() == null);
  }

  /**
   * Follows the same rules as equals, so equal models hash alike. Each listener or callback adds
   * only 1 when set and 0 when null. For example, two models that differ only in which non-null
   * clickListener they hold both add 1 at that step and produce the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The renderer's own hashCode is used, so it must agree with the renderer equals used in
    // equals.
    result = 31 * result + (getAvatarRenderer() != null ? getAvatarRenderer().hashCode() : 0);
    result = 31 * result + (getMatrixItem() != null ? getMatrixItem().hashCode() : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    result = 31 * result + (getImageUri() != null ? getImageUri().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    result = 31 * result + (getDeleteListener() != null ? 1 : 0);
    return result;
  }

  /**
   * Prints the four data properties and leaves out all listeners and callbacks. The base model's
   * description is appended after the closing brace.
   */
  @Override
  public String toString() {
    return "FormEditableAvatarItem_{"
        + "avatarRenderer=" + getAvatarRenderer()
        + ", matrixItem=" + getMatrixItem()
        + ", enabled=" + getEnabled()
        + ", imageUri=" + getImageUri()
        + "}"
        + super.toString();
  }
}
