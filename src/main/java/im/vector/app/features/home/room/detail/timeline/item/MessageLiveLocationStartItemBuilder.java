/*
 * Declares the chainable setters that configure a live-location start item; every method returns
 * the builder so calls can be chained, and the listener types are tied to
 * MessageLiveLocationStartItem_ and its Holder.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Offers only attributes, highlighting, guideline, map size, listeners and the base id, layout and
 * span methods. Unlike the live item's setters, it has no user id, URL, end time, formatter or pin
 * provider.
 */
public interface MessageLiveLocationStartItemBuilder {
    MessageLiveLocationStartItemBuilder attributes(AbsMessageItem.Attributes attributes);

    MessageLiveLocationStartItemBuilder highlighted(boolean isHighlighted);

    MessageLiveLocationStartItemBuilder layout(int layoutRes);

    MessageLiveLocationStartItemBuilder onBind(OnModelBoundListener<MessageLiveLocationStartItem_, MessageLiveLocationStartItem.Holder> onModelBoundListener);

    MessageLiveLocationStartItemBuilder onUnbind(OnModelUnboundListener<MessageLiveLocationStartItem_, MessageLiveLocationStartItem.Holder> onModelUnboundListener);

    MessageLiveLocationStartItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessageLiveLocationStartItem_, MessageLiveLocationStartItem.Holder> onModelVisibilityStateChangedListener);

    MessageLiveLocationStartItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MessageLiveLocationStartItem_, MessageLiveLocationStartItem.Holder> onModelVisibilityChangedListener);

    MessageLiveLocationStartItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    MessageLiveLocationStartItemBuilder leftGuideline(int leftGuideline);

    MessageLiveLocationStartItemBuilder mapWidth(int mapWidth);

    MessageLiveLocationStartItemBuilder mapHeight(int mapHeight);

    /**
     * Each id overload sets the model's identity from a different kind of key, such as one long,
     * two longs or text keys.
     */
    MessageLiveLocationStartItemBuilder id(long id);

    MessageLiveLocationStartItemBuilder id(long id1, long id2);

    MessageLiveLocationStartItemBuilder id(CharSequence key);

    MessageLiveLocationStartItemBuilder id(CharSequence key1, CharSequence... otherKeys);

    MessageLiveLocationStartItemBuilder id(CharSequence key1, long key2);

    MessageLiveLocationStartItemBuilder id(Number... ids);
}
