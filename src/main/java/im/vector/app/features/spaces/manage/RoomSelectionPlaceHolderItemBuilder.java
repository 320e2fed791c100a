package im.vector.app.features.spaces.manage;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent setters for RoomSelectionPlaceHolderItem_ models. Every setter returns the builder so
 * calls can be chained. The id overloads give Epoxy the stable identity it uses to match models
 * between builds, so models shown in one list at the same time need distinct ids. The four
 * listener setters take callbacks typed to RoomSelectionPlaceHolderItem_ and its Holder. When
 * models are compared, only whether each callback is set counts, not which callback it is.
 */
public interface RoomSelectionPlaceHolderItemBuilder {

  /**
   * @param id Set a stable and unique id for this model
   * @return this
   */
  RoomSelectionPlaceHolderItemBuilder id(long id);

  /**
   * @param ids Set a stable and unique id for this model
   * @return this
   */
  RoomSelectionPlaceHolderItemBuilder id(Number... ids);

  /**
   * @param id Set a stable and unique id for this model
   * @param other Optionally, override the hash code to allow for non-unique IDs
   * @return this
   */
  RoomSelectionPlaceHolderItemBuilder id(long id, long other);

  /**
   * @param key Set a stable and unique id for this model
   * @return this
   */
  RoomSelectionPlaceHolderItemBuilder id(CharSequence key);

  /**
   * @param key Set a stable and unique id for this model
   * @param other Optionally, override the hash code to allow for non-unique IDs
   * @return this
   */
  RoomSelectionPlaceHolderItemBuilder id(CharSequence key, long other);

  /**
   * @param key Set a stable and unique id for this model
   * @param otherKeys Optionally, override the hash code to allow for non-unique IDs
   * @return this
   */
  RoomSelectionPlaceHolderItemBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param layoutRes R.layout for this model
   * @return this
   */
  RoomSelectionPlaceHolderItemBuilder layout(@LayoutRes int layoutRes);

  /**
   * @param listener Model will be bound after the view was created and it was set on epoxy controller/recycler view
   */
  RoomSelectionPlaceHolderItemBuilder onBind(
      OnModelBoundListener<RoomSelectionPlaceHolderItem_, RoomSelectionPlaceHolderItem.Holder> listener);

  /**
   * @param listener Model will be unbound after its view was recycled and it is being detached or
   *     removed.
   */
  RoomSelectionPlaceHolderItemBuilder onUnbind(
      OnModelUnboundListener<RoomSelectionPlaceHolderItem_, RoomSelectionPlaceHolderItem.Holder> listener);

  /**
   * @param listener Model will be called when its view is visible on screen or when is invisible.
   */
  RoomSelectionPlaceHolderItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomSelectionPlaceHolderItem_, RoomSelectionPlaceHolderItem.Holder> listener);

  /**
   * @param listener Model will be called when its view becomes fully visible and when it becomes
   *     invisible.
   */
  RoomSelectionPlaceHolderItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomSelectionPlaceHolderItem_, RoomSelectionPlaceHolderItem.Holder> listener);

  /**
   * @param callback If you want this model to override its spanSize, you'll provide a callback here.
   * @return this
   */
  RoomSelectionPlaceHolderItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);
}
