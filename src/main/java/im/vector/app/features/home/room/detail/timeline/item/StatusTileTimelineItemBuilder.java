package im.vector.app.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chaining interface for status-tile timeline models. Each method returns the builder.
 */
public interface StatusTileTimelineItemBuilder {

  /**
   * Sets the display attributes. They take part in equality, so a different value marks the model
   * as changed.
   */
  StatusTileTimelineItemBuilder attributes(
      StatusTileTimelineItem.Attributes attributes);

  /**
   * Sets whether the row is highlighted.
   */
  StatusTileTimelineItemBuilder highlighted(boolean highlighted);

  /**
   * Sets the left guideline value. It is an int and is compared and hashed directly.
   */
  StatusTileTimelineItemBuilder leftGuideline(int leftGuideline);

  /**
   * Add a listener that will be called when this model is bound to a view.
   */
  StatusTileTimelineItemBuilder onBind(OnModelBoundListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> listener);

  /**
   * Add a listener that will be called when this model is unbound from a view.
   */
  StatusTileTimelineItemBuilder onUnbind(OnModelUnboundListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> listener);

  /**
   * Add a listener that will be called when the visibility of this model in the adapter changes.
   */
  StatusTileTimelineItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> listener);

  /**
   * Add a listener that will be called when the visibility of this model in the adapter is changed.
   */
  StatusTileTimelineItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> listener);

  /**
   * Override the span size of this model.
   */
  StatusTileTimelineItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Each id overload sets the model's id. Ids should be unique among one controller's models.
   */
  StatusTileTimelineItemBuilder id(long id);

  StatusTileTimelineItemBuilder id(long id1, long id2);

  StatusTileTimelineItemBuilder id(CharSequence key);

  StatusTileTimelineItemBuilder id(CharSequence key1, long id2);

  StatusTileTimelineItemBuilder id(CharSequence key1, CharSequence... key2s);

  StatusTileTimelineItemBuilder id(Number... ids);

  /**
   * Sets the layout resource for this row.
   */
  StatusTileTimelineItemBuilder layout(int layoutRes);
}
