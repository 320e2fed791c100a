/*
 * Defines a chainable setup interface for a footer row in an Epoxy list: every method returns the
 * builder, so a caller can set the id, layout, span size, click listener, current filter text,
 * in-space flag and bind or visibility callbacks in one expression.
 */
package im.vector.app.features.home.room.filtered;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface FilteredRoomFooterItemBuilder {

  /**
   * The id overloads give the row its identity for list diffing; they differ only in whether
   * numbers, strings, or a string plus a number form the key.
   */
  FilteredRoomFooterItemBuilder id(Number... ids);

  FilteredRoomFooterItemBuilder id(CharSequence key, CharSequence... keys);

  FilteredRoomFooterItemBuilder id(CharSequence key, long id);

  FilteredRoomFooterItemBuilder id(long id);

  FilteredRoomFooterItemBuilder id(CharSequence key);

  FilteredRoomFooterItemBuilder id(long id1, long id2);

  FilteredRoomFooterItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback l);

  FilteredRoomFooterItemBuilder listener(FilteredRoomFooterItem.Listener listener);

  FilteredRoomFooterItemBuilder currentFilter(String currentFilter);

  FilteredRoomFooterItemBuilder inSpace(boolean inSpace);

  FilteredRoomFooterItemBuilder layout(int layoutRes);

  /**
   * Callbacks are typed on the concrete model and its Holder, so a handler gets both without a
   * cast.
   */
  FilteredRoomFooterItemBuilder onBind(
      OnModelBoundListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> listener);

  FilteredRoomFooterItemBuilder onUnbind(
      OnModelUnboundListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> listener);

  FilteredRoomFooterItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> listener);

  FilteredRoomFooterItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> listener);
}
