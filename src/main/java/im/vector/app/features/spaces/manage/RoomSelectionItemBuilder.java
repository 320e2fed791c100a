package im.vector.app.features.spaces.manage;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;

import org.gallarel.android.sdk.api.util.MatrixItem;

/**
 * A builder interface to set attributes on a {@link RoomSelectionItem_}.
 */
public interface RoomSelectionItemBuilder {
  /**
   * Each setter returns the builder so calls chain. RoomSelectionItem_ returns itself from each
   * one.
   */
  RoomSelectionItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  RoomSelectionItemBuilder matrixItem(MatrixItem matrixItem);

  RoomSelectionItemBuilder selected(boolean selected);

  /**
   * Equality looks only at whether a click listener is set. Replacing one non-null listener with
   * another leaves the model equal.
   */
  RoomSelectionItemBuilder itemClickListener(
      Function1<? super View, Unit> itemClickListener);

  RoomSelectionItemBuilder onBind(
      OnModelBoundListener<RoomSelectionItem_, RoomSelectionItem.Holder> onModelBoundListener);

  RoomSelectionItemBuilder onUnbind(
      OnModelUnboundListener<RoomSelectionItem_, RoomSelectionItem.Holder> onModelUnboundListener);

  RoomSelectionItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomSelectionItem_, RoomSelectionItem.Holder> onModelVisibilityStateChangedListener);

  RoomSelectionItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomSelectionItem_, RoomSelectionItem.Holder> onModelVisibilityChangedListener);

  /**
   * @param layoutRes Layout resource ID to use for the generated Epoxy model.
   */
  RoomSelectionItemBuilder layout(int layoutRes);

  /**
   * These overloads all set the same model ID, which the implementation passes on to the base
   * model.
   */
  RoomSelectionItemBuilder id(CharSequence key);

  /**
   * @param key A key to generate the ID from.
   * @see #id(long)
   */
  RoomSelectionItemBuilder id(CharSequence key, long secondaryKey);

  RoomSelectionItemBuilder id(Number...ids);

  RoomSelectionItemBuilder id(CharSequence key, CharSequence...otherKeys);

  RoomSelectionItemBuilder id(long id);

  /**
   * @param key1 An integer to use to generate the ID.
   * @param key2 An integer to use to generate the ID.
   */
  RoomSelectionItemBuilder id(long key1, long key2);

  RoomSelectionItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
