/*
 * Declares the chainable configuration calls for a location message model, all returning the
 * builder so they can chain in one expression. They cover Epoxy identity, layout and span size,
 * map width and height, the location's user id and URL, a pin provider, highlight, left guideline
 * and shared attributes. Four lifecycle listener setters are typed to MessageLocationItem_ and its
 * Holder.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider;

public interface MessageLocationItemBuilder {
  MessageLocationItemBuilder id(long id);

  MessageLocationItemBuilder id(long id1, long id2);

  MessageLocationItemBuilder id(CharSequence key);

  MessageLocationItemBuilder id(CharSequence key, long id);

  /**
   * A first key plus any number of further keys combine into one id. The other overloads take a
   * long, two longs, a single key, a key with a long, or a list of numbers.
   */
  MessageLocationItemBuilder id(CharSequence key1, CharSequence... key2);

  MessageLocationItemBuilder id(Number... ids);

  MessageLocationItemBuilder layout(@LayoutRes int layoutRes);

  MessageLocationItemBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  MessageLocationItemBuilder mapWidth(int mapWidth);

  MessageLocationItemBuilder mapHeight(int mapHeight);

  MessageLocationItemBuilder locationUserId(String locationUserId);

  MessageLocationItemBuilder locationUrl(String locationUrl);

  MessageLocationItemBuilder locationPinProvider(@NotNull LocationPinProvider locationPinProvider);

  MessageLocationItemBuilder highlighted(boolean highlighted);

  MessageLocationItemBuilder leftGuideline(int leftGuideline);

  MessageLocationItemBuilder attributes(AbsMessageItem.Attributes attributes);

  /**
   * The listener types name MessageLocationItem_ and its Holder, so callbacks receive the concrete
   * model rather than this interface.
   */
  MessageLocationItemBuilder onBind(
      OnModelBoundListener<MessageLocationItem_, MessageLocationItem.Holder> listener);

  MessageLocationItemBuilder onUnbind(
      OnModelUnboundListener<MessageLocationItem_, MessageLocationItem.Holder> listener);

  MessageLocationItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageLocationItem_, MessageLocationItem.Holder> listener);

  MessageLocationItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageLocationItem_, MessageLocationItem.Holder> listener);
}
