/*
 * Declares the chained setters for the SubSpaceSummaryItem_ model. Each setter returns the
 * builder, so the calls can be chained. The attribute setters match the model's @EpoxyAttribute
 * fields one for one. The remaining methods set Epoxy's bind, unbind and visibility hooks, the id,
 * the layout and the span size.
 */
package im.vector.app.features.spaces;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.list.UnreadCounterBadgeView;

import org.gallarel.android.sdk.api.util.MatrixItem;

/**
 * A builder interface to set attributes on a {@link SubSpaceSummaryItem_}.
 */
public interface SubSpaceSummaryItemBuilder {
  SubSpaceSummaryItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  SubSpaceSummaryItemBuilder matrixItem(MatrixItem matrixItem);

  SubSpaceSummaryItemBuilder selected(boolean selected);

  /**
   * Function1<? super View, Unit> is how Java sees the Kotlin (View) -> Unit lambda that the model
   * stores.
   */
  SubSpaceSummaryItemBuilder listener(Function1<? super View, Unit> listener);

  SubSpaceSummaryItemBuilder onMore(Function1<? super View, Unit> onMore);

  SubSpaceSummaryItemBuilder toggleExpand(Function1<? super View, Unit> toggleExpand);

  SubSpaceSummaryItemBuilder expanded(boolean expanded);

  SubSpaceSummaryItemBuilder hasChildren(boolean hasChildren);

  SubSpaceSummaryItemBuilder indent(int indent);

  SubSpaceSummaryItemBuilder countState(UnreadCounterBadgeView.State countState);

  /**
   * The listener receives the model and its holder once binding is done.
   */
  SubSpaceSummaryItemBuilder onBind(
      OnModelBoundListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> listener);

  SubSpaceSummaryItemBuilder onUnbind(
      OnModelUnboundListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> listener);

  SubSpaceSummaryItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> listener);

  SubSpaceSummaryItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> listener);

  /**
   * Every id overload yields the model's id. Keeping the same id across rebuilds lets Epoxy match
   * the row and update it rather than replace it.
   */
  SubSpaceSummaryItemBuilder id(long id);

  SubSpaceSummaryItemBuilder id(long id1, long id2);

  SubSpaceSummaryItemBuilder id(CharSequence key);

  SubSpaceSummaryItemBuilder id(CharSequence key, long id);

  /**
   * Mixes several string keys into one id, for rows that only a combination of values identifies.
   */
  SubSpaceSummaryItemBuilder id(CharSequence key, CharSequence... otherKeys);

  SubSpaceSummaryItemBuilder id(Number... ids);

  /**
   * Replaces the model's default item_sub_space_summary layout; the new layout must still hold
   * every view the holder binds.
   */
  SubSpaceSummaryItemBuilder layout(int layoutRes);

  /**
   * Sets how many grid columns the row spans, when a grid layout manager is used.
   */
  SubSpaceSummaryItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
