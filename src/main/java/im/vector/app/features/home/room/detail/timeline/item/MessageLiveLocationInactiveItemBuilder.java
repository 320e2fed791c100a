/*
 * Declares the chainable setters for an inactive live-location message model: map width and
 * height, left guideline, attributes and highlight, the four bind and visibility listeners, the id
 * keys, the layout and span size. Each returns the builder.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate epoxy models from {@link MessageLiveLocationInactiveItem}.
 */
public interface MessageLiveLocationInactiveItemBuilder {
  /**
   * The sizes and the guideline are plain ints, and the interface sets no unit or range for them.
   */
  MessageLiveLocationInactiveItemBuilder mapWidth(int mapWidth);

  MessageLiveLocationInactiveItemBuilder mapHeight(int mapHeight);

  MessageLiveLocationInactiveItemBuilder leftGuideline(int leftGuideline);

  MessageLiveLocationInactiveItemBuilder attributes(AbsMessageItem.Attributes attributes);

  MessageLiveLocationInactiveItemBuilder highlighted(boolean highlighted);

  /**
   * The listeners are typed on MessageLiveLocationInactiveItem_ and its Holder, so each callback
   * receives that concrete model and holder.
   */
  MessageLiveLocationInactiveItemBuilder onBind(
      OnModelBoundListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> onModelBoundListener);

  MessageLiveLocationInactiveItemBuilder onUnbind(
      OnModelUnboundListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> onModelUnboundListener);

  MessageLiveLocationInactiveItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> onModelVisibilityStateChangedListener);

  MessageLiveLocationInactiveItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> onModelVisibilityChangedListener);

  /**
   * The id overloads accept a long, numbers, or text keys in several forms, and every one returns
   * the builder.
   */
  MessageLiveLocationInactiveItemBuilder id(long id);

  MessageLiveLocationInactiveItemBuilder id(Number... ids);

  MessageLiveLocationInactiveItemBuilder id(long key1, long key2);

  MessageLiveLocationInactiveItemBuilder id(CharSequence key);

  MessageLiveLocationInactiveItemBuilder id(CharSequence key1, CharSequence... otherKeys);

  MessageLiveLocationInactiveItemBuilder id(CharSequence key1, long key2);

  MessageLiveLocationInactiveItemBuilder layout(int layoutRes);

  MessageLiveLocationInactiveItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
