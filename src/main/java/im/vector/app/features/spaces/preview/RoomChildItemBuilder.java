/*
 * A fluent builder interface for a room row model. Each method returns the builder so calls can be
 * chained. It covers the id overloads, four bind, unbind and visibility hooks typed to
 * RoomChildItem_ and its Holder, the row's data fields, and layout and span size. RoomChildItem_
 * implements each method by returning itself.
 */
package im.vector.app.features.spaces.preview;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

public interface RoomChildItemBuilder {

    RoomChildItemBuilder id(CharSequence key);

    RoomChildItemBuilder id(CharSequence key, long id);

    /**
     * The id overloads build the model's id from strings, numbers or a mix of the two.
     */
    RoomChildItemBuilder id(CharSequence key, CharSequence... otherKeys);

    RoomChildItemBuilder id(Number... ids);

    RoomChildItemBuilder id(long id);

    RoomChildItemBuilder id(long id1, long id2);

    RoomChildItemBuilder onBind(OnModelBoundListener<RoomChildItem_, RoomChildItem.Holder> listener);

    RoomChildItemBuilder onUnbind(OnModelUnboundListener<RoomChildItem_, RoomChildItem.Holder> listener);

    RoomChildItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RoomChildItem_, RoomChildItem.Holder> listener
    );

    RoomChildItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoomChildItem_, RoomChildItem.Holder> listener
    );

    /**
     * All text fields are Strings, memberCount included, so any count formatting happens before
     * the value reaches this builder.
     */
    RoomChildItemBuilder roomId(String roomId);

    RoomChildItemBuilder title(String title);

    RoomChildItemBuilder topic(String topic);

    RoomChildItemBuilder memberCount(String memberCount);

    RoomChildItemBuilder avatarUrl(String avatarUrl);

    RoomChildItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    /**
     * The implementation stores this through setDepth, compares it in equals, and resets it to 0.
     */
    RoomChildItemBuilder depth(int depth);

    RoomChildItemBuilder layout(int layoutRes);

    RoomChildItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
