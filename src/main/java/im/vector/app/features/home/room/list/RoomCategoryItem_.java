/*
 * Concrete list model for a room category header. It stores a title, counts, expanded and unread
 * flags and a click listener from RoomCategoryItem, plus four optional lifecycle listeners.
 * Callers chain the setters while building, and each value setter first calls onMutation so Epoxy
 * can flag changes made after the model was added. The list then creates a Holder, binds, reports
 * visibility and unbinds, passing each event to the matching listener. equals and hashCode compare
 * values but only the presence of listeners, which decides when the list treats two models as
 * unchanged and skips rebinding.
 */
package im.vector.app.features.home.room.list;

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

public class RoomCategoryItem_ extends RoomCategoryItem implements GeneratedModel<RoomCategoryItem.Holder>, RoomCategoryItemBuilder {
  /**
   * This listener is optional. It runs after each bind with the model, holder and adapter
   * position.
   */
  private OnModelBoundListener<RoomCategoryItem_, RoomCategoryItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RoomCategoryItem_, RoomCategoryItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * This listener is optional. It runs with the new state before the superclass handles the
   * change.
   */
  private OnModelVisibilityStateChangedListener<RoomCategoryItem_, RoomCategoryItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RoomCategoryItem_, RoomCategoryItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public RoomCategoryItem.Holder createNewHolder(ViewParent parent) {
    // Each view the list creates gets its own Holder, and the parent is not used.
    return new Holder();
  }

  /**
   * No work happens before binding. The bound listener fires later, in handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder modelBindingHolder, RoomCategoryItem.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(RoomCategoryItem.Holder object, int position) {
    // Skipped when no bound listener was set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public RoomCategoryItem_ title(String title) {
    // onMutation comes before the write, so a change rejected by Epoxy leaves the field as it was.
    onMutation();
    // The title is written to the field directly, while every other value goes through a
    // superclass setter.
    this.title = title;
    return this;
  }

  @Override
  public RoomCategoryItem_ itemCount(int itemCount) {
    onMutation();
    // The count is stored through the superclass setter, and reset sets it back to 0.
    super.setItemCount(itemCount);
    return this;
  }

  @Override
  public RoomCategoryItem_ expanded(boolean expanded) {
    onMutation();
    super.setExpanded(expanded);
    return this;
  }

  @Override
  public RoomCategoryItem_ unreadNotificationCount(int unreadNotificationCount) {
    onMutation();
    super.setUnreadNotificationCount(unreadNotificationCount);
    return this;
  }

  @Override
  public RoomCategoryItem_ unreadMessages(int unreadMessages) {
    onMutation();
    super.setUnreadMessages(unreadMessages);
    return this;
  }

  @Override
  public RoomCategoryItem_ showHighlighted(boolean showHighlighted) {
    onMutation();
    super.setShowHighlighted(showHighlighted);
    return this;
  }

  @Override
  public RoomCategoryItem_ markedUnread(boolean markedUnread) {
    onMutation();
    super.setMarkedUnread(markedUnread);
    return this;
  }

  @Override
  public RoomCategoryItem_ listener(Function1<? super View, Unit> listener) {
    onMutation();
    // equals looks only at whether a listener is present, so swapping one lambda for another does
    // not make the model look changed.
    super.setListener(listener);
    return this;
  }

  @Override
  public void unbind(RoomCategoryItem.Holder holder) {
    // The superclass unbind runs before the optional unbound listener.
    super.unbind(holder);
    // The listener is copied to a local, so the same object is null-checked and called.
    OnModelUnboundListener<RoomCategoryItem_, RoomCategoryItem.Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public RoomCategoryItem_ onBind(
      OnModelBoundListener<RoomCategoryItem_, RoomCategoryItem.Holder> listener) {
    // The listener setters also call onMutation, because a listener's presence takes part in
    // equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RoomCategoryItem_ onUnbind(
      OnModelUnboundListener<RoomCategoryItem_, RoomCategoryItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RoomCategoryItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomCategoryItem_, RoomCategoryItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RoomCategoryItem.Holder object) {
    // The caller's listener sees the state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RoomCategoryItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomCategoryItem_, RoomCategoryItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RoomCategoryItem.Holder object) {
    // The listener gets the same percentages and pixel sizes before the superclass handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RoomCategoryItem_ reset() {
    // Returns every field to its default: listeners and title become null, counts 0, flags false
    // and the click listener null. super.reset then resets the base model, so a reused model
    // starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    title = null;
    super.setItemCount(0);
    super.setExpanded(false);
    super.setUnreadNotificationCount(0);
    super.setUnreadMessages(0);
    super.setShowHighlighted(false);
    super.setMarkedUnread(false);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public RoomCategoryItem_ id(long id) {
    // The id, layout and span overloads delegate to EpoxyModel and only narrow the return type, so
    // chains keep RoomCategoryItem_.
    super.id(id);
    return this;
  }

  @Override
  public RoomCategoryItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RoomCategoryItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RoomCategoryItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RoomCategoryItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RoomCategoryItem_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public RoomCategoryItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RoomCategoryItem_ show() {
    // show, hide and show(boolean) switch whether the list displays the model, and each returns
    // this for chaining.
    super.show();
    return this;
  }

  @Override
  public RoomCategoryItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RoomCategoryItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RoomCategoryItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    // Lists the value fields only and leaves out the listeners. The base model's text follows the
    // closing brace, for example RoomCategoryItem_{title=Rooms, itemCount=3, ...} followed by the
    // superclass string.
    return new StringBuilder("RoomCategoryItem_{title=").append(title)
        .append(", itemCount=").append(getItemCount())
        .append(", expanded=").append(getExpanded())
        .append(", unreadNotificationCount=").append(getUnreadNotificationCount())
        .append(", unreadMessages=").append(getUnreadMessages())
        .append(", showHighlighted=").append(getShowHighlighted())
        .append(", markedUnread=").append(getMarkedUnread())
        .append("}")
        .append(super.toString()).toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The instanceof test lets subclasses of RoomCategoryItem_ compare equal to it.
    if (!(o instanceof RoomCategoryItem_)) {
      return false;
    }
    // The base model's equality must hold before any field here is checked.
    if (!super.equals(o)) {
      return false;
    }
    RoomCategoryItem_ that = (RoomCategoryItem_) o;
    // Listeners count only by presence, so two models that both have a bound listener are equal
    // even if the listeners differ.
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
    // The title comparison is null-safe, and two null titles are equal.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (getItemCount() != that.getItemCount()) {
      return false;
    }
    if (getExpanded() != that.getExpanded()) {
      return false;
    }
    if (getUnreadNotificationCount() != that.getUnreadNotificationCount()) {
      return false;
    }
    if (getUnreadMessages() != that.getUnreadMessages()) {
      return false;
    }
    if (getShowHighlighted() != that.getShowHighlighted()) {
      return false;
    }
    if (getMarkedUnread() != that.getMarkedUnread()) {
      return false;
    }
    // The click listener is also compared by presence only.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field so equal models hash alike. A present listener or a true flag
    // adds 1 and an absent or false one adds 0. For example, itemCount 3 adds 3 after the running
    // value is multiplied by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + getItemCount();
    result = 31 * result + (getExpanded() ? 1 : 0);
    result = 31 * result + getUnreadNotificationCount();
    result = 31 * result + getUnreadMessages();
    result = 31 * result + (getShowHighlighted() ? 1 : 0);
    result = 31 * result + (getMarkedUnread() ? 1 : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  /**
   * These getters have no get prefix and read back what the chained setters wrote. title reads the
   * field, and the rest go through superclass getters.
   */
  public String title() {
    return title;
  }

  public int itemCount() {
    return super.getItemCount();
  }

  public boolean expanded() {
    return super.getExpanded();
  }

  public int unreadNotificationCount() {
    return super.getUnreadNotificationCount();
  }

  public int unreadMessages() {
    return super.getUnreadMessages();
  }

  public boolean showHighlighted() {
    return super.getShowHighlighted();
  }

  /**
   * Set to true if the category is marked as unread
   */
  public boolean markedUnread() {
    return super.getMarkedUnread();
  }

  public Function1<? super View, Unit> listener() {
    return super.getListener();
  }

}
