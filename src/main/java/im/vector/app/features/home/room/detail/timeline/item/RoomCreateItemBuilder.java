package im.vector.app.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import formatting.FormattedEvent;

/**
 * Chaining interface for room-create timeline models. Every method returns the builder, so calls
 * can be strung together.
 */
public interface RoomCreateItemBuilder {

  /**
   * Sets the formatted event text. It takes part in equality, so changing it marks the model as
   * changed.
   */
  RoomCreateItemBuilder text(FormattedEvent text);

  /**
   * Add a listener that will be called when this model is bound to a view.
   */
  RoomCreateItemBuilder onBind(OnModelBoundListener<RoomCreateItem_, RoomCreateItem.Holder> listener);

  /**
   * Add a listener that will be called when this model is unbound from a view.
   */
  RoomCreateItemBuilder onUnbind(OnModelUnboundListener<RoomCreateItem_, RoomCreateItem.Holder> listener);

  /**
   * Add a listener that will be called when the visibility of this model in the adapter changes.
   */
  RoomCreateItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomCreateItem_, RoomCreateItem.Holder> listener);

  /**
   * Add a listener that will be called when the visibility of this model in the adapter is changed.
   */
  RoomCreateItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomCreateItem_, RoomCreateItem.Holder> listener);

  /**
   * Override the span size of this model.
   */
  RoomCreateItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Each id overload sets the model's id. Ids should be unique among the models of one controller.
   */
  RoomCreateItemBuilder id(long id);

  RoomCreateItemBuilder id(long id1, long id2);

  RoomCreateItemBuilder id(CharSequence key);

  RoomCreateItemBuilder id(CharSequence key1, long id2);

  RoomCreateItemBuilder id(CharSequence key1, CharSequence... key2s);

  RoomCreateItemBuilder id(Number... ids);

  /**
   * Sets the layout resource used for this row.
   */
  RoomCreateItemBuilder layout(int layoutRes);
}
