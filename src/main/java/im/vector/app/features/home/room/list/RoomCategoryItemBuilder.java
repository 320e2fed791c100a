/*
 * Fluent setter contract for a room category header model in an Epoxy list. Each method sets one
 * display value, id, layout or lifecycle listener and returns the builder so calls can chain.
 * RoomCategoryItem_ implements it, and its value setters record a model change before storing
 * anything.
 */
package im.vector.app.features.home.room.list;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

public interface RoomCategoryItemBuilder {

  RoomCategoryItemBuilder title(String title);

  RoomCategoryItemBuilder itemCount(int itemCount);

  RoomCategoryItemBuilder expanded(boolean expanded);

  /**
   * The unread counts are plain ints. reset in RoomCategoryItem_ returns them to 0.
   */
  RoomCategoryItemBuilder unreadNotificationCount(int unreadNotificationCount);

  RoomCategoryItemBuilder unreadMessages(int unreadMessages);

  RoomCategoryItemBuilder showHighlighted(boolean showHighlighted);

  /**
   * Set to true if the category is marked as unread
   */
  RoomCategoryItemBuilder markedUnread(boolean markedUnread);

  RoomCategoryItemBuilder listener(Function1<? super View, Unit> listener);

  /**
   * The id overloads key the model so the list can match it across rebuilds, and Epoxy hashes each
   * form into the model's long id.
   */
  RoomCategoryItemBuilder id(CharSequence key);

  RoomCategoryItemBuilder id(CharSequence key,
      long secondaryKey);

  RoomCategoryItemBuilder id(CharSequence key, CharSequence... otherKeys);

  RoomCategoryItemBuilder id(long id);

  RoomCategoryItemBuilder id(long id1, long id2);

  RoomCategoryItemBuilder id(Number... ids);

  /**
   * Sets the layout resource that the model inflates for its view.
   */
  RoomCategoryItemBuilder layout(int layoutRes);

  RoomCategoryItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Bound and unbound listeners receive the concrete RoomCategoryItem_ and its holder, so callers
   * can read its values back through the getters.
   */
  RoomCategoryItemBuilder onBind(
      OnModelBoundListener<RoomCategoryItem_, RoomCategoryItem.Holder> listener);

  RoomCategoryItemBuilder onUnbind(
      OnModelUnboundListener<RoomCategoryItem_, RoomCategoryItem.Holder> listener);

  /**
   * The two visibility hooks differ: one reports state changes, the other reports visible size and
   * percentage.
   */
  RoomCategoryItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomCategoryItem_, RoomCategoryItem.Holder> listener);

  RoomCategoryItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomCategoryItem_, RoomCategoryItem.Holder> listener);
}
