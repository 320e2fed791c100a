/*
 * Declares the chainable setters for configuring a live location message model, and each one
 * returns the builder so calls can follow one another. Besides the id, listener, layout and span
 * options, it takes the map size, highlight flag, guideline and attributes. It also takes the
 * current and location user ids, the map URL, a date formatter, a pin provider and the end time of
 * the live share.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider;

import org.threeten.bp.LocalDateTime;

public interface MessageLiveLocationItemBuilder {
    MessageLiveLocationItemBuilder id(long id);

    MessageLiveLocationItemBuilder id(Number... ids);

    MessageLiveLocationItemBuilder id(long id1, long id2);

    MessageLiveLocationItemBuilder id(CharSequence id);

    MessageLiveLocationItemBuilder id(CharSequence key, CharSequence... otherKeys);

    MessageLiveLocationItemBuilder id(CharSequence key, long secondaryKey);

    /**
     * The listener types are tied to MessageLiveLocationItem_ and its Holder, so callbacks receive
     * that concrete model.
     */
    MessageLiveLocationItemBuilder onBind(OnModelBoundListener<MessageLiveLocationItem_, MessageLiveLocationItem.Holder> listener);

    MessageLiveLocationItemBuilder onUnbind(OnModelUnboundListener<MessageLiveLocationItem_, MessageLiveLocationItem.Holder> listener);

    MessageLiveLocationItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessageLiveLocationItem_, MessageLiveLocationItem.Holder> listener);

    MessageLiveLocationItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MessageLiveLocationItem_, MessageLiveLocationItem.Holder> listener);

    MessageLiveLocationItemBuilder layout(int layoutRes);

    MessageLiveLocationItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    MessageLiveLocationItemBuilder mapWidth(int mapWidth);

    MessageLiveLocationItemBuilder mapHeight(int mapHeight);

    MessageLiveLocationItemBuilder highlighted(boolean highlighted);

    MessageLiveLocationItemBuilder currentUserId(String currentUserId);

    MessageLiveLocationItemBuilder locationUserId(String userId);

    MessageLiveLocationItemBuilder locationUrl(String mapUrl);

    MessageLiveLocationItemBuilder leftGuideline(int leftGuideline);

    MessageLiveLocationItemBuilder attributes(AbsMessageItem.Attributes attributes);

    MessageLiveLocationItemBuilder vectorDateFormatter(DateFormatter vectorDateFormatter);

    MessageLiveLocationItemBuilder locationPinProvider(LocationPinProvider locationPinProvider);

    /**
     * Takes a zone-less LocalDateTime from the ThreeTen backport, not a java.time value.
     */
    MessageLiveLocationItemBuilder endOfLiveDateTime(LocalDateTime endOfLiveDate);
}
