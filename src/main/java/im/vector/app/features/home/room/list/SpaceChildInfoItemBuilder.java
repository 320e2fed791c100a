/*
 * Lists the chained setters of the SpaceChildInfoItem_ model: each sets one attribute or hook and
 * returns the builder, so a row is described in one expression. Beyond the item's own attributes
 * it offers Epoxy's bind, unbind and visibility callbacks, a layout override, several id forms and
 * a span-size override.
 */
package im.vector.app.features.home.room.list;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;

import org.gallarel.android.sdk.api.util.MatrixItem;

/**
 * A builder interface to set attributes on a {@link SpaceChildInfoItem_}.
 */
public interface SpaceChildInfoItemBuilder {
  /**
   * Both avatarRenderer and matrixItem must be given, since the item reads them when bound.
   */
  SpaceChildInfoItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  SpaceChildInfoItemBuilder matrixItem(MatrixItem matrixItem);

  SpaceChildInfoItemBuilder topic(String topic);

  SpaceChildInfoItemBuilder memberCount(int memberCount);

  SpaceChildInfoItemBuilder loading(boolean loading);

  SpaceChildInfoItemBuilder suggested(boolean suggested);

  SpaceChildInfoItemBuilder buttonLabel(String buttonLabel);

  SpaceChildInfoItemBuilder errorLabel(String errorLabel);

  SpaceChildInfoItemBuilder itemLongClickListener(View.OnLongClickListener itemLongClickListener);

  /**
   * This form receives the model, its holder, the clicked view and the position.
   */
  SpaceChildInfoItemBuilder itemLongClickListener(
      OnModelLongClickListener<SpaceChildInfoItem_, SpaceChildInfoItem.Holder> itemLongClickListener);

  /**
   * Kotlin (View) -> Unit lambdas as seen from Java.
   */
  SpaceChildInfoItemBuilder itemClickListener(Function1<? super View, Unit> itemClickListener);

  SpaceChildInfoItemBuilder buttonClickListener(Function1<? super View, Unit> buttonClickListener);

  /**
   * Called after the model is bound, with the model and its holder.
   */
  SpaceChildInfoItemBuilder onBind(
      OnModelBoundListener<SpaceChildInfoItem_, SpaceChildInfoItem.Holder> onModelBoundListener);

  SpaceChildInfoItemBuilder onUnbind(
      OnModelUnboundListener<SpaceChildInfoItem_, SpaceChildInfoItem.Holder> onModelUnboundListener);

  SpaceChildInfoItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpaceChildInfoItem_, SpaceChildInfoItem.Holder> onModelVisibilityStateChangedListener);

  SpaceChildInfoItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SpaceChildInfoItem_, SpaceChildInfoItem.Holder> onModelVisibilityChangedListener);

  SpaceChildInfoItemBuilder layout(int layoutRes);

  /**
   * The id forms combine their parts into one stable id, which must differ between the rows of one
   * list.
   */
  SpaceChildInfoItemBuilder id(long id);

  SpaceChildInfoItemBuilder id(Number... ids);

  SpaceChildInfoItemBuilder id(long id1, long id2);

  SpaceChildInfoItemBuilder id(CharSequence key);

  SpaceChildInfoItemBuilder id(CharSequence key, CharSequence... otherKeys);

  SpaceChildInfoItemBuilder id(CharSequence key, long id);

  /**
   * Lets a row take another span count in a grid layout.
   */
  SpaceChildInfoItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
