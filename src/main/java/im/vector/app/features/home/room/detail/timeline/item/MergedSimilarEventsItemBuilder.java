/*
 * Declares the chainable configuration calls for a MergedSimilarEventsItem model: content
 * attributes, highlight flag, left guideline, id variants, layout, span size and four lifecycle
 * listeners. Each call returns the builder so calls chain, and MergedSimilarEventsItem_ implements
 * it with narrower return types.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface MergedSimilarEventsItemBuilder {
  MergedSimilarEventsItemBuilder attributes(MergedSimilarEventsItem.Attributes attributes);

  MergedSimilarEventsItemBuilder highlighted(boolean highlighted);

  MergedSimilarEventsItemBuilder leftGuideline(int leftGuideline);

  MergedSimilarEventsItemBuilder id(long id);

  /**
   * The id overloads let a caller build an id from numbers, a key string, or a key with a number
   * or more keys.
   */
  MergedSimilarEventsItemBuilder id(Number... ids);

  MergedSimilarEventsItemBuilder id(long id1, long id2);

  MergedSimilarEventsItemBuilder id(CharSequence key);

  MergedSimilarEventsItemBuilder id(CharSequence key, long id);

  MergedSimilarEventsItemBuilder id(CharSequence key, CharSequence... otherKeys);

  MergedSimilarEventsItemBuilder layout(int layoutRes);

  /**
   * The listener types name the concrete MergedSimilarEventsItem_, so callbacks receive that model
   * and its Holder.
   */
  MergedSimilarEventsItemBuilder onBind(OnModelBoundListener<MergedSimilarEventsItem_, MergedSimilarEventsItem.Holder> listener);

  MergedSimilarEventsItemBuilder onUnbind(OnModelUnboundListener<MergedSimilarEventsItem_, MergedSimilarEventsItem.Holder> listener);

  MergedSimilarEventsItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MergedSimilarEventsItem_, MergedSimilarEventsItem.Holder> listener);

  MergedSimilarEventsItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MergedSimilarEventsItem_, MergedSimilarEventsItem.Holder> listener);

  MergedSimilarEventsItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
