package im.vector.app.features.home.room.list;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link RoomSummaryItemPlaceHolder} instances.
 */
public interface RoomSummaryItemPlaceHolderBuilder {
  /**
   * Set an id to be used for this model.
   */
  RoomSummaryItemPlaceHolderBuilder id(long id);

  /**
   * Set an id to be used for this model.
   */
  RoomSummaryItemPlaceHolderBuilder id(long id1, long id2);

  /**
   * Set an id to be used for this model.
   */
  RoomSummaryItemPlaceHolderBuilder id(@Nullable CharSequence key);

  /**
   * Set an id to be used for this model.
   */
  RoomSummaryItemPlaceHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * Set an id to be used for this model.
   */
  RoomSummaryItemPlaceHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * Set ids to be used for this model.
   */
  RoomSummaryItemPlaceHolderBuilder id(@Nullable Number... ids);

  /**
   * The view holder created for this model will have the given layout.
   */
  RoomSummaryItemPlaceHolderBuilder layout(@LayoutRes int layoutRes);

  /**
   * This sets whether the last event is shown on a single line. It returns the builder so calls
   * can be chained.
   */
  RoomSummaryItemPlaceHolderBuilder useSingleLineForLastEvent(boolean useSingleLineForLastEvent);

  /**
   * This registers the callback run once a view has been bound to the model.
   */
  RoomSummaryItemPlaceHolderBuilder onBind(
      OnModelBoundListener<RoomSummaryItemPlaceHolder_, RoomSummaryItemPlaceHolder.Holder> onModelBoundListener);

  /**
   * This registers the callback run when the model's view is unbound.
   */
  RoomSummaryItemPlaceHolderBuilder onUnbind(
      OnModelUnboundListener<RoomSummaryItemPlaceHolder_, RoomSummaryItemPlaceHolder.Holder> onModelUnboundListener);

  /**
   * This registers the callback that receives the visibility state and the model and holder.
   */
  RoomSummaryItemPlaceHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomSummaryItemPlaceHolder_, RoomSummaryItemPlaceHolder.Holder> onModelVisibilityStateChangedListener);

  /**
   * This registers the callback run on visibility changes, along with the visible percentages and
   * sizes.
   */
  RoomSummaryItemPlaceHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomSummaryItemPlaceHolder_, RoomSummaryItemPlaceHolder.Holder> onModelVisibilityChangedListener);

  /**
   * Set this to override the default span size for this model when using a GridLayoutManager.
   */
  RoomSummaryItemPlaceHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
