/*
 * Declares the chainable calls for setting up a sub-space row: identity, layout, room id, title,
 * avatar data, nesting depth, the four bind and visibility listeners, and span size. Every method
 * returns the builder so calls can be linked. SubSpaceItem_ implements each one and narrows the
 * return type to itself.
 */
package im.vector.app.features.spaces.preview;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

/**
 * A builder interface for {@link SubSpaceItem_}
 */
public interface SubSpaceItemBuilder {
    SubSpaceItemBuilder id(long id);

    /**
     * Two long parts make a single id, unlike id(Number...), which takes any count of parts.
     */
    SubSpaceItemBuilder id(long id, long other);

    SubSpaceItemBuilder id(CharSequence key);

    SubSpaceItemBuilder id(CharSequence key, CharSequence... otherKeys);

    SubSpaceItemBuilder id(CharSequence key, long id);

    SubSpaceItemBuilder id(Number... ids);

    SubSpaceItemBuilder layout(int layoutRes);

    SubSpaceItemBuilder roomId(String roomId);

    SubSpaceItemBuilder title(String title);

    SubSpaceItemBuilder avatarUrl(String avatarUrl);

    SubSpaceItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    /**
     * depth is a plain int, so leaving it unset means 0.
     */
    SubSpaceItemBuilder depth(int depth);

    /**
     * The listener setters take generic types tied to SubSpaceItem_ and its Holder, so callbacks
     * receive the concrete model.
     */
    SubSpaceItemBuilder onBind(OnModelBoundListener<SubSpaceItem_, SubSpaceItem.Holder> listener);

    SubSpaceItemBuilder onUnbind(OnModelUnboundListener<SubSpaceItem_, SubSpaceItem.Holder> listener);

    SubSpaceItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SubSpaceItem_, SubSpaceItem.Holder> listener);

    SubSpaceItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SubSpaceItem_, SubSpaceItem.Holder> listener);

    SubSpaceItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
