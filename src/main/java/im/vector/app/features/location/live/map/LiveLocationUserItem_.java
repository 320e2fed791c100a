/*
 * Epoxy list model for a row that shows a user's live location data: matrix item, avatar,
 * remaining time, last update time and an optional stop-sharing button. Each builder-style setter
 * calls onMutation before storing its value and returns this so calls can be chained; some values
 * go straight into inherited fields and others through the parent's setters. equals and hashCode
 * let Epoxy diff an old list against a new one, comparing data by value but the four listeners
 * only by whether each is set. Bind, unbind and visibility events keep the parent's behaviour and
 * also forward to whichever listener was registered.
 */
package im.vector.app.features.location.live.map;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

import im.vector.app.core.resources.StringProvider;

import app.time.Clock;

import org.gallarel.android.sdk.api.util.MatrixItem;

/**
 * A {@link com.airbnb.epoxy.EpoxyModel} representing a {@link LiveLocationUserItem}.
 */
public class LiveLocationUserItem_ extends LiveLocationUserItem
    implements GeneratedModel<LiveLocationUserItem.Holder>, LiveLocationUserItemBuilder {
  /**
   * Optional per-model listeners; null means no callback is made. They are cleared by reset and
   * counted in equals and hashCode only as set or unset.
   */
  private OnModelBoundListener<LiveLocationUserItem_, LiveLocationUserItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LiveLocationUserItem_, LiveLocationUserItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LiveLocationUserItem_, LiveLocationUserItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LiveLocationUserItem_, LiveLocationUserItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Two models are equal only if the parent's equals agrees and every data field below matches, so
   * Epoxy treats any changed field as a content change and rebinds the row.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LiveLocationUserItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LiveLocationUserItem_ that = (LiveLocationUserItem_) o;
    // Listeners are compared by presence alone, since a new lambda is usually built on every model
    // build and comparing instances would make every rebuilt model look changed.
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
    // Each data field is null-safe: two nulls match, and a null against a non-null does not.
    if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) {
      return false;
    }
    if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
      return false;
    }
    if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
      return false;
    }
    if (stringProvider != null ? !stringProvider.equals(that.stringProvider) : that.stringProvider != null) {
      return false;
    }
    if (clock != null ? !clock.equals(that.clock) : that.clock != null) {
      return false;
    }
    if (getRemainingTime() != null ? !getRemainingTime().equals(that.getRemainingTime()) : that.getRemainingTime() != null) {
      return false;
    }
    if (getLocationUpdateTimeMillis() != null ? !getLocationUpdateTimeMillis().equals(that.getLocationUpdateTimeMillis()) : that.getLocationUpdateTimeMillis() != null) {
      return false;
    }
    // A primitive boolean, so it is compared with != and needs no null check.
    if (getShowStopSharingButton() != that.getShowStopSharingButton()) {
      return false;
    }
    return true;
  }

  /**
   * Follows the same fields and the same presence-only rule as equals, so equal models always hash
   * alike. Each step folds in one field as 31 * result + term; for example, if result is 5 before
   * the bound-listener step and a listener is set, it becomes 31 * 5 + 1 = 156.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A listener adds 1 if present and 0 if absent, so two models with different listener
    // instances of the same kind hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
    result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
    result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
    result = 31 * result + (stringProvider != null ? stringProvider.hashCode() : 0);
    result = 31 * result + (clock != null ? clock.hashCode() : 0);
    result = 31 * result + (getRemainingTime() != null ? getRemainingTime().hashCode() : 0);
    result = 31 * result + (getLocationUpdateTimeMillis() != null ? getLocationUpdateTimeMillis().hashCode() : 0);
    // Folds the flag in as 1 for true and 0 for false.
    result = 31 * result + (getShowStopSharingButton() ? 1 : 0);
    return result;
  }

  /**
   * Lists the data fields but not the listeners, then appends the parent's own string.
   */
  @Override
  public String toString() {
    return new StringBuilder("LiveLocationUserItem_{callback=").append(getCallback())
        .append(", matrixItem=").append(matrixItem)
        .append(", avatarRenderer=").append(avatarRenderer)
        .append(", stringProvider=").append(stringProvider)
        .append(", clock=").append(clock)
        .append(", remainingTime=").append(getRemainingTime())
        .append(", locationUpdateTimeMillis=").append(getLocationUpdateTimeMillis())
        .append(", showStopSharingButton=").append(getShowStopSharingButton())
        .append("}").append(super.toString()).toString();
  }

  /**
   * Every holder starts empty; its views are filled in later by the parent's bind logic.
   */
  @Override
  public LiveLocationUserItem.Holder createNewHolder(ViewParent parent) {
    return new LiveLocationUserItem.Holder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LiveLocationUserItem.Holder object,
      final int position) {
  }

  /**
   * Runs after the parent has bound the holder, so a bound listener sees the row already filled
   * in.
   */
  @Override
  public void handlePostBind(final LiveLocationUserItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * onMutation comes before the write so Epoxy can check that the model is not changed after it
   * has been added to a controller.
   */
  @Override
  public LiveLocationUserItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    onMutation();
    this.avatarRenderer = avatarRenderer;
    return this;
  }

  public AvatarRenderer avatarRenderer() {
    return avatarRenderer;
  }

  /**
   * Unlike avatarRenderer, callback, remainingTime, locationUpdateTimeMillis and
   * showStopSharingButton are stored through the parent's setters rather than by direct field
   * writes.
   */
  @Override
  public LiveLocationUserItem_ callback(Callback callback) {
    onMutation();
    super.setCallback(callback);
    return this;
  }

  public Callback callback() {
    return super.getCallback();
  }

  @Override
  public LiveLocationUserItem_ clock(Clock clock) {
    onMutation();
    this.clock = clock;
    return this;
  }

  public Clock clock() {
    return clock;
  }

  /**
   * Accepts null; equals, hashCode and toString all handle a null time.
   */
  @Override
  public LiveLocationUserItem_ locationUpdateTimeMillis(Long locationUpdateTimeMillis) {
    onMutation();
    super.setLocationUpdateTimeMillis(locationUpdateTimeMillis);
    return this;
  }

  public Long locationUpdateTimeMillis() {
    return super.getLocationUpdateTimeMillis();
  }

  @Override
  public LiveLocationUserItem_ matrixItem(MatrixItem matrixItem) {
    onMutation();
    this.matrixItem = matrixItem;
    return this;
  }

  public MatrixItem matrixItem() {
    return matrixItem;
  }

  /**
   * Registering or replacing a listener counts as a mutation and changes equality only when it
   * switches between set and unset.
   */
  @Override
  public LiveLocationUserItem_ onBind(
      OnModelBoundListener<LiveLocationUserItem_, LiveLocationUserItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LiveLocationUserItem_ onUnbind(
      OnModelUnboundListener<LiveLocationUserItem_, LiveLocationUserItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LiveLocationUserItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LiveLocationUserItem_, LiveLocationUserItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LiveLocationUserItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LiveLocationUserItem_, LiveLocationUserItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the visibility percentages and pixel sizes to the listener first, then lets the
   * parent handle them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, LiveLocationUserItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  /**
   * Same order as onVisibilityChanged: listener first, then the parent.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, LiveLocationUserItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LiveLocationUserItem_ remainingTime(String remainingTime) {
    onMutation();
    super.setRemainingTime(remainingTime);
    return this;
  }

  public String remainingTime() {
    return super.getRemainingTime();
  }

  @Override
  public LiveLocationUserItem_ showStopSharingButton(boolean showStopSharingButton) {
    onMutation();
    super.setShowStopSharingButton(showStopSharingButton);
    return this;
  }

  public boolean showStopSharingButton() {
    return super.getShowStopSharingButton();
  }

  @Override
  public LiveLocationUserItem_ stringProvider(StringProvider stringProvider) {
    onMutation();
    this.stringProvider = stringProvider;
    return this;
  }

  public StringProvider stringProvider() {
    return stringProvider;
  }

  /**
   * Reverses the bind order: the parent releases the holder first, then the unbound listener is
   * told.
   */
  @Override
  public void unbind(LiveLocationUserItem.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Overrides of the chainable base methods below only narrow the return type to this model so
   * chained calls keep the subclass type.
   */
  @Override
  public LiveLocationUserItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LiveLocationUserItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Returns the model to a blank state so it can be reused: listeners and data fields are cleared,
   * the flag goes to false, and then the parent resets its own state.
   */
  @Override
  public LiveLocationUserItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setCallback(null);
    this.matrixItem = null;
    this.avatarRenderer = null;
    this.stringProvider = null;
    this.clock = null;
    super.setRemainingTime(null);
    super.setLocationUpdateTimeMillis(null);
    super.setShowStopSharingButton(false);
    // Called last so the parent's reset runs after every subclass field has already been cleared.
    super.reset();
    return this;
  }

  @Override
  public LiveLocationUserItem_ show() {
    super.show();
    return this;
  }

  @Override
  public LiveLocationUserItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LiveLocationUserItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LiveLocationUserItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LiveLocationUserItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LiveLocationUserItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LiveLocationUserItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LiveLocationUserItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LiveLocationUserItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
