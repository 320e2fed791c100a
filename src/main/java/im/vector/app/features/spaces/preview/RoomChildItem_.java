/*
 * An Epoxy model for a room row. It extends RoomChildItem with four optional listeners and fluent
 * setters. Every setter calls onMutation before it writes. equals and hashCode cover the data
 * fields, so Epoxy's diffing can tell when a row's content changed. The listeners count only by
 * whether they are set. During binding, handlePostBind fires the bound listener. unbind runs the
 * base cleanup and then the unbound listener. The visibility callbacks notify their listener
 * before the base class. reset returns every field to its default.
 */
package im.vector.app.features.spaces.preview;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

public class RoomChildItem_ extends RoomChildItem implements GeneratedModel<RoomChildItem.Holder>, RoomChildItemBuilder {
  /**
   * Null until set through the fluent methods. equals and hashCode look only at whether each
   * listener is null, never at which listener it is.
   */
  private OnModelBoundListener<RoomChildItem_, RoomChildItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RoomChildItem_, RoomChildItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RoomChildItem_, RoomChildItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RoomChildItem_, RoomChildItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public RoomChildItem_() {
    super();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RoomChildItem_)) return false;
    // The base model's own equality check runs first, so rows that differ in base state fail
    // before any field is compared.
    if (!super.equals(o)) return false;
    RoomChildItem_ that = (RoomChildItem_) o;
    // Listener checks compare presence only. Two models with different non-null bound listeners
    // still count as equal, so swapping one listener for another does not mark the row changed.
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
    if (roomId != null ? !roomId.equals(that.roomId) : that.roomId != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // topic, avatarUrl and depth live in RoomChildItem behind getters and setters. roomId, title,
    // memberCount and avatarRenderer are read directly as fields.
    if (getTopic() != null ? !getTopic().equals(that.getTopic()) : that.getTopic() != null) {
      return false;
    }
    if (memberCount != null ? !memberCount.equals(that.memberCount) : that.memberCount != null) {
      return false;
    }
    if (getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null) {
      return false;
    }
    if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
      return false;
    }
    if (getDepth() != that.getDepth()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field by field. Each listener adds 1 if set and 0 if not. For example, if
    // only onBind is set, this step gives 31 * result + 1 and the next three add 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (roomId != null ? roomId.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (getTopic() != null ? getTopic().hashCode() : 0);
    result = 31 * result + (memberCount != null ? memberCount.hashCode() : 0);
    result = 31 * result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
    result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
    // depth is added as a raw int. Overflow anywhere in this sum wraps under Java int arithmetic,
    // which still gives a usable hash.
    result = 31 * result + getDepth();
    return result;
  }

  @Override
  public String toString() {
    // Lists the data fields but not the listeners, then appends the base model's own string.
    return "RoomChildItem_{"
        + "roomId=" + roomId
        + ", title=" + title
        + ", topic=" + getTopic()
        + ", memberCount=" + memberCount
        + ", avatarUrl=" + getAvatarUrl()
        + ", avatarRenderer=" + avatarRenderer
        + ", depth=" + getDepth()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final RoomChildItem.Holder object, int position) {
    // Runs after the view is bound, and passes this model, the holder and the adapter position to
    // the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, RoomChildItem.Holder object,
      int position) {
  }

  @Override
  public RoomChildItem.Holder createNewHolder(ViewParent parent) {
    return new RoomChildItem.Holder();
  }

  @Override
  public void unbind(RoomChildItem.Holder holder) {
    // Base unbind runs first, so the listener sees the holder after the base cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public RoomChildItem_ roomId(String roomId) {
    // onMutation lets Epoxy reject a change to a model that is already part of a built controller
    // list. That is why every setter calls it before writing.
    onMutation();
    this.roomId = roomId;
    return this;
  }

  /**
   * The no-argument overloads read values back without calling onMutation.
   */
  public String roomId() {
    return roomId;
  }

  @Override
  public RoomChildItem_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public RoomChildItem_ topic(String topic) {
    onMutation();
    // topic is stored through the superclass setter rather than a field in this class.
    super.setTopic(topic);
    return this;
  }

  public String topic() {
    return super.getTopic();
  }

  @Override
  public RoomChildItem_ memberCount(String memberCount) {
    onMutation();
    this.memberCount = memberCount;
    return this;
  }

  public String memberCount() {
    return memberCount;
  }

  @Override
  public RoomChildItem_ avatarUrl(String avatarUrl) {
    onMutation();
    super.setAvatarUrl(avatarUrl);
    return this;
  }

  public String avatarUrl() {
    return super.getAvatarUrl();
  }

  @Override
  public RoomChildItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    onMutation();
    this.avatarRenderer = avatarRenderer;
    return this;
  }

  public AvatarRenderer avatarRenderer() {
    return avatarRenderer;
  }

  @Override
  public RoomChildItem_ depth(int depth) {
    onMutation();
    super.setDepth(depth);
    return this;
  }

  public int depth() {
    return super.getDepth();
  }

  @Override
  public RoomChildItem_ onBind(
      OnModelBoundListener<RoomChildItem_, RoomChildItem.Holder> listener) {
    // Setting a listener counts as a mutation too, because whether it is null changes equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RoomChildItem_ onUnbind(
      OnModelUnboundListener<RoomChildItem_, RoomChildItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RoomChildItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomChildItem_, RoomChildItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RoomChildItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomChildItem_, RoomChildItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RoomChildItem.Holder object) {
    // The listener is copied to a local before the null check. The listener is notified before the
    // base class handles the same event.
    OnModelVisibilityChangedListener<RoomChildItem_, RoomChildItem.Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RoomChildItem.Holder object) {
    OnModelVisibilityStateChangedListener<RoomChildItem_, RoomChildItem.Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RoomChildItem_ reset() {
    // Clears the listeners and data fields and sets depth back to 0. It then lets the base model
    // reset its own state and returns this for chaining.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    roomId = null;
    title = null;
    super.setTopic(null);
    memberCount = null;
    super.setAvatarUrl(null);
    avatarRenderer = null;
    super.setDepth(0);
    super.reset();
    return this;
  }

  /**
   * hide, show, layout and spanSizeOverride only delegate to the base model, narrowing the return
   * type so chained calls keep the RoomChildItem_ type.
   */
  @Override
  public RoomChildItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RoomChildItem_ show() {
    super.show();
    return this;
  }

  @Override
  public RoomChildItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RoomChildItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RoomChildItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  /**
   * Each id overload delegates to the base model's id logic and returns this, so an id can be set
   * in the middle of a chain.
   */
  @Override
  public RoomChildItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RoomChildItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RoomChildItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RoomChildItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RoomChildItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RoomChildItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
