/*
 * Declares the chainable setters for the widget tile timeline model. Each returns the builder
 * type, so calls can follow one another in a single expression, and the generated model implements
 * it with its own return type.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;

/**
 * A builder interface to set attribute values on the generated {@link WidgetTileTimelineItem_} model.
 */
public interface WidgetTileTimelineItemBuilder {
  /**
   * These id overloads set the model's identity from a key, a number, or a mix of them. The
   * varargs forms accept any number of extra inputs.
   */
  WidgetTileTimelineItemBuilder id(CharSequence key);

  WidgetTileTimelineItemBuilder id(CharSequence key, long id);

  WidgetTileTimelineItemBuilder id(CharSequence key, CharSequence... otherKeys);

  WidgetTileTimelineItemBuilder id(long id);

  WidgetTileTimelineItemBuilder id(long id1, long id2);

  WidgetTileTimelineItemBuilder id(Number... ids);

  WidgetTileTimelineItemBuilder layout(int layoutRes);

  /**
   * The Attributes type is nested in WidgetTileTimelineItem, so callers name it through that
   * class.
   */
  WidgetTileTimelineItemBuilder attributes(WidgetTileTimelineItem.Attributes attributes);

  /**
   * This setter and highlighted below take primitives, so a reset model falls back to 0 and false.
   */
  WidgetTileTimelineItemBuilder leftGuideline(int leftGuideline);

  WidgetTileTimelineItemBuilder highlighted(boolean highlighted);

  /**
   * Each of the four listener setters receives the generated model and its Holder. Passing null
   * removes the listener.
   */
  WidgetTileTimelineItemBuilder onBind(
      OnModelBoundListener<WidgetTileTimelineItem_, WidgetTileTimelineItem.Holder> listener);

  WidgetTileTimelineItemBuilder onUnbind(
      OnModelUnboundListener<WidgetTileTimelineItem_, WidgetTileTimelineItem.Holder> listener);

  WidgetTileTimelineItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WidgetTileTimelineItem_, WidgetTileTimelineItem.Holder> listener);

  WidgetTileTimelineItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WidgetTileTimelineItem_, WidgetTileTimelineItem.Holder> listener);

  /**
   * Set a size override for how many spans this should take up in a grid layout.
   */
  WidgetTileTimelineItemBuilder spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride);
}
