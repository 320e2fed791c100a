package im.vector.app.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

/**
 * 机能：已删除消息项的构建器接口。
 */
public interface RedactedMessageItemBuilder {

    /**
     * Set the model id.
     *
     * @param id model id
     */
    RedactedMessageItemBuilder id(long id);

    /**
     * Set the model id.
     *
     * @param id  first part of the model id
     * @param id2 second part of the model id
     */
    RedactedMessageItemBuilder id(long id, long id2);

    /**
     * Set the model id.
     *
     * @param id model id
     */
    RedactedMessageItemBuilder id(CharSequence id);

    /**
     * Set the model id using several other ids.
     *
     * @param id  model id
     * @param ids Other ids to use for the id hash
     */
    RedactedMessageItemBuilder id(CharSequence id, CharSequence... ids);

    /**
     * Set the model id.
     *
     * @param key model key
     * @param id  model id
     */
    RedactedMessageItemBuilder id(CharSequence key, long id);

    /**
     * Set the model id.
     *
     * @param ids model ids
     */
    RedactedMessageItemBuilder id(Number... ids);

    /**
     * Sets the layout to be used when creating a new view.
     */
    RedactedMessageItemBuilder layout(int layoutRes);

    /**
     * Every setter returns the builder so calls can be chained. The callbacks are typed to
     * RedactedMessageItem_ and its Holder, not to a general model.
     */
    RedactedMessageItemBuilder onBind(OnModelBoundListener<RedactedMessageItem_, RedactedMessageItem.Holder> callback);

    RedactedMessageItemBuilder onUnbind(OnModelUnboundListener<RedactedMessageItem_, RedactedMessageItem.Holder> callback);

    RedactedMessageItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RedactedMessageItem_, RedactedMessageItem.Holder> callback);

    RedactedMessageItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RedactedMessageItem_, RedactedMessageItem.Holder> callback);

    /**
     * Attributes is the type nested in AbsMessageItem, not one defined for this item.
     */
    RedactedMessageItemBuilder attributes(AbsMessageItem.Attributes attributes);

    RedactedMessageItemBuilder highlighted(boolean highlighted);

    /**
     * leftGuideline is a plain int, and this interface does not enforce any range on it.
     */
    RedactedMessageItemBuilder leftGuideline(int leftGuideline);

    /**
     * The span size callback is the plain EpoxyModel type, unlike the other callbacks, which are
     * tied to this model.
     */
    RedactedMessageItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
