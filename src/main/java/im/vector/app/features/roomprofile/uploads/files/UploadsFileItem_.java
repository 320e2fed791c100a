/*
 * Chainable model for one uploaded-file row. It extends UploadsFileItem with optional bound,
 * unbound and visibility callbacks and implements UploadsFileItemBuilder, so title, subtitle,
 * listener and id can be set in one chain. Setters for row data and callbacks call onMutation
 * before they write. equals and hashCode compare title, subtitle and listener by value but the
 * four callbacks only by presence. reset clears the callbacks and fields to null before the
 * superclass reset runs.
 */
package im.vector.app.features.roomprofile.uploads.files;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class UploadsFileItem_ extends UploadsFileItem implements GeneratedModel<UploadsFileItem.Holder>, UploadsFileItemBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position. Null means no
   * callback.
   */
  private OnModelBoundListener<UploadsFileItem_, UploadsFileItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<UploadsFileItem_, UploadsFileItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<UploadsFileItem_, UploadsFileItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<UploadsFileItem_, UploadsFileItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public UploadsFileItem_() {
    super();
  }

  /**
   * No work happens before binding for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final UploadsFileItem.Holder object,
      final int position) {
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(final UploadsFileItem.Holder object, final int position) {
    // The bound callback fires after binding, and only when one has been set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public UploadsFileItem.Holder createNewHolder(ViewParent parent) {
    // The parent is not used to build the holder.
    return new UploadsFileItem.Holder();
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public UploadsFileItem_ onBind(
      OnModelBoundListener<UploadsFileItem_, UploadsFileItem.Holder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation runs before the field changes, so the Epoxy base can check that this model may
    // still be modified.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public UploadsFileItem_ onUnbind(
      OnModelUnboundListener<UploadsFileItem_, UploadsFileItem.Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public UploadsFileItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UploadsFileItem_, UploadsFileItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public UploadsFileItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UploadsFileItem_, UploadsFileItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UploadsFileItem.Holder object) {
    // The callback sees the state change before the superclass handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UploadsFileItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The callback receives the model and holder first, then the four measurements in the order
      // they arrived.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(UploadsFileItem.Holder object) {
    // Unlike binding, the superclass runs first here, so the unbound callback sees a holder the
    // superclass has already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof UploadsFileItem_)) {
      return false;
    }
    // The superclass comparison runs before the local fields, and a mismatch there ends the check
    // early.
    if (!super.equals(o)) {
      return false;
    }
    UploadsFileItem_ that = (UploadsFileItem_) o;
    // Callbacks compare only by whether each one is set. Two different non-null callbacks count as
    // equal.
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
    // Two null titles are equal. A null title and a non-null title are not.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    // The listener is compared with equals, so two distinct listener objects without their own
    // equals make the rows unequal.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 when set and 0 when not, matching equals, which checks presence only.
    // Example: with super hash h and only a bound callback set, the first two steps give 31h+1 and
    // then 961h+31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null field adds 0, consistent with equals treating two nulls as equal.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks are left out of the text, and the superclass string follows the closing brace.
    return "UploadsFileItem_{"
        + "title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  @Override
  public UploadsFileItem_ id(long id) {
    // Each id overload forwards to the superclass and returns this, so the chain keeps the
    // UploadsFileItem_ type.
    super.id(id);
    return this;
  }

  @Override
  public UploadsFileItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UploadsFileItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UploadsFileItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UploadsFileItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public UploadsFileItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UploadsFileItem_ layout(int layoutRes) {
    // layout and spanSizeOverride only forward and narrow the return type, with no onMutation call
    // at this level.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UploadsFileItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public UploadsFileItem_ title(String title) {
    // Marks the model as changing before the title is written.
    onMutation();
    super.setTitle(title);
    return this;
  }

  /**
   * Getter paired with the title setter, using the same name without an argument.
   */
  public String title() {
    return super.getTitle();
  }

  @Override
  public UploadsFileItem_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public UploadsFileItem_ listener(UploadsFileItem.Listener listener) {
    // The listener is part of equality, so replacing it here can make the model count as changed.
    onMutation();
    super.setListener(listener);
    return this;
  }

  public UploadsFileItem.Listener listener() {
    return super.getListener();
  }

  @Override
  public UploadsFileItem_ show() {
    // show, show(boolean) and hide only forward to the superclass and return this.
    super.show();
    return this;
  }

  @Override
  public UploadsFileItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UploadsFileItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public UploadsFileItem_ reset() {
    // Callbacks are dropped first, then the fields, and super.reset runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Title, subtitle and listener are cleared through the superclass setters, so no onMutation
    // call happens for them here.
    super.setTitle(null);
    super.setSubtitle(null);
    super.setListener(null);
    super.reset();
    return this;
  }
}
