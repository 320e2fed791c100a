/*
 * Declares the chained setup calls for the read marker timeline model: the id overloads, the
 * layout resource, the four bind, unbind and visibility listener setters, and the span size
 * override, each returning the builder so calls can be strung together.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TimelineReadMarkerItemBuilder {
  TimelineReadMarkerItemBuilder id(long id);

  TimelineReadMarkerItemBuilder id(long id1, long id2);

  TimelineReadMarkerItemBuilder id(CharSequence key);

  TimelineReadMarkerItemBuilder id(CharSequence key1, CharSequence... key2);

  TimelineReadMarkerItemBuilder id(CharSequence key1, long id2);

  TimelineReadMarkerItemBuilder id(Number... ids);

  TimelineReadMarkerItemBuilder layout(int layoutRes);

  /**
   * Listener types are bound to TimelineReadMarkerItem_ and its Holder, so only listeners written
   * for that model fit.
   */
  TimelineReadMarkerItemBuilder onBind(
      OnModelBoundListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> listener);

  TimelineReadMarkerItemBuilder onUnbind(
      OnModelUnboundListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> listener);

  TimelineReadMarkerItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> listener);

  TimelineReadMarkerItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> listener);

  TimelineReadMarkerItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
