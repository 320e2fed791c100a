package im.vector.app.features.spaces;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.list.UnreadCounterBadgeView;

import kotlin.Unit;

import org.gallarel.android.sdk.api.util.MatrixItem;

/**
 * A builder interface to ease constructing {@link SpaceSummaryItem}'s setters while chaining.
 */
public interface SpaceSummaryItemBuilder {
    /**
     * The id overloads all set the key the list uses to match a row across rebuilds, so one build
     * must not give two rows the same id.
     */
    SpaceSummaryItemBuilder id(long id);

    SpaceSummaryItemBuilder id(long id1, long id2);

    SpaceSummaryItemBuilder id(CharSequence key);

    SpaceSummaryItemBuilder id(CharSequence key, CharSequence... otherKeys);

    SpaceSummaryItemBuilder id(CharSequence key, long id);

    SpaceSummaryItemBuilder id(Number... ids);

    /**
     * Set an {@link OnModelBoundListener} to be called after this model is bound.
     */
    SpaceSummaryItemBuilder onBind(OnModelBoundListener<SpaceSummaryItem_, SpaceSummaryItem.Holder> listener);

    /**
     * Set an {@link OnModelUnboundListener} to be called after this model is unbound.
     */
    SpaceSummaryItemBuilder onUnbind(OnModelUnboundListener<SpaceSummaryItem_, SpaceSummaryItem.Holder> listener);

    /**
     * Set an {@link OnModelVisibilityStateChangedListener} to be called when this model's visibility
     * changes.
     */
    SpaceSummaryItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpaceSummaryItem_, SpaceSummaryItem.Holder> listener);

    /**
     * Set an {@link OnModelVisibilityChangedListener} to be called when this model is scrolled on or
     * off screen.
     */
    SpaceSummaryItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpaceSummaryItem_, SpaceSummaryItem.Holder> listener);

    /**
     * Requested layout resource for the model.
     */
    SpaceSummaryItemBuilder layout(int layoutRes);

    /**
     * Set an override to have this item appear a certain span size.
     */
    SpaceSummaryItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Setter for avatarRenderer Object required for this model (ignored from equals/hashCode)
     */
    SpaceSummaryItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    /**
     * Setter for matrixItem Object required for this model (included in equals/hashCode)
     */
    SpaceSummaryItemBuilder matrixItem(MatrixItem matrixItem);

    /**
     * Default: {@code false}
     */
    SpaceSummaryItemBuilder selected(boolean selected);

    /**
     * Equality checks only whether a click listener is set. Replacing one non-null listener with
     * another therefore does not mark the row as changed.
     */
    SpaceSummaryItemBuilder listener(Function1<? super View, Unit> listener);

    /**
     * Like listener, only the presence of onMore counts for equality, not which instance it is.
     */
    SpaceSummaryItemBuilder onMore(Function1<? super View, Unit> onMore);

    /**
     * Like listener, only the presence of toggleExpand counts for equality, so a new lambda alone
     * does not refresh the row.
     */
    SpaceSummaryItemBuilder toggleExpand(Function1<? super View, Unit> toggleExpand);

    /**
     * Default: {@code false}
     */
    SpaceSummaryItemBuilder expanded(boolean expanded);

    /**
     * Default: {@code false}
     */
    SpaceSummaryItemBuilder hasChildren(boolean hasChildren);

    /**
     * Default: {@code 0}
     */
    SpaceSummaryItemBuilder indent(int indent);

    /**
     * Default: {@code null}
     */
    SpaceSummaryItemBuilder countState(UnreadCounterBadgeView.State countState);

    /**
     * Default: {@code null}
     */
    SpaceSummaryItemBuilder description(String description);

    /**
     * Default: {@code false}
     */
    SpaceSummaryItemBuilder showSeparator(boolean showSeparator);

    /**
     * Default: {@code false}
     */
    SpaceSummaryItemBuilder canDrag(boolean canDrag);

    /**
     * Default: {@code false}
     */
    SpaceSummaryItemBuilder hasError(boolean hasError);
}
