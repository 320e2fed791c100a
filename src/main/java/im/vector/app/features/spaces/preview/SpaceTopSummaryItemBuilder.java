/*
 * A fluent builder interface for the space's top summary row model. It covers the id overloads,
 * four bind, unbind and visibility hooks typed to SpaceTopSummaryItem_ and its Holder, the member
 * count and topic text, and layout and span size. Each method returns the builder, so calls can be
 * chained in any order.
 */
package im.vector.app.features.spaces.preview;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SpaceTopSummaryItemBuilder {

    SpaceTopSummaryItemBuilder id(CharSequence key);

    SpaceTopSummaryItemBuilder id(CharSequence key, long id);

    SpaceTopSummaryItemBuilder id(CharSequence key, CharSequence... otherKeys);

    SpaceTopSummaryItemBuilder id(Number... ids);

    SpaceTopSummaryItemBuilder id(long id);

    SpaceTopSummaryItemBuilder id(long id1, long id2);

    SpaceTopSummaryItemBuilder onBind(OnModelBoundListener<SpaceTopSummaryItem_, SpaceTopSummaryItem.Holder> listener);

    SpaceTopSummaryItemBuilder onUnbind(OnModelUnboundListener<SpaceTopSummaryItem_, SpaceTopSummaryItem.Holder> listener);

    SpaceTopSummaryItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpaceTopSummaryItem_, SpaceTopSummaryItem.Holder> listener
    );

    SpaceTopSummaryItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpaceTopSummaryItem_, SpaceTopSummaryItem.Holder> listener
    );

    /**
     * Takes the member count as a String, so the number must already be formatted for display
     * before it reaches this method.
     */
    SpaceTopSummaryItemBuilder formattedMemberCount(String formattedMemberCount);

    SpaceTopSummaryItemBuilder topic(String topic);

    SpaceTopSummaryItemBuilder layout(int layoutRes);

    SpaceTopSummaryItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
