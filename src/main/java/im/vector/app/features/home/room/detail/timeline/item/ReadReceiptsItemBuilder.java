package im.vector.app.features.home.room.detail.timeline.item;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.home.AvatarRenderer;

import java.util.List;

import kotlin.Unit;

/**
 * 机能：单个已读回执视图项的构建器接口。
 * - readReceipts(...)：设置要渲染的已读回执列表。
 * - shouldHideReadReceipts(...)：是否隐藏已读回执。
 * - avatarRenderer(...)、dateFormatter(...)、isRoomEffectivelyDirect(...)：用于渲染头像/时间和私聊判定。
 * - eventId(...)：标识当前消息的事件 ID。
 * - clickListener(...)：点击事件回调。
 */
public interface ReadReceiptsItemBuilder {

    /**
     * Set the model id.
     *
     * @param id model id
     */
    ReadReceiptsItemBuilder id(long id);

    /**
     * Set the model id.
     *
     * @param id1 first part of the model id
     * @param id2 second part of the model id
     */
    ReadReceiptsItemBuilder id(long id1, long id2);

    /**
     * Set the model id.
     *
     * @param id model id
     */
    ReadReceiptsItemBuilder id(CharSequence id);

    /**
     * Set the model id using several other ids.
     *
     * @param id  model id
     * @param ids Other ids to use for the id hash
     */
    ReadReceiptsItemBuilder id(CharSequence id, CharSequence... ids);

    /**
     * Set the model id.
     *
     * @param key model key
     * @param id  model id
     */
    ReadReceiptsItemBuilder id(CharSequence key, long id);

    /**
     * Set the model id.
     *
     * @param ids model ids
     */
    ReadReceiptsItemBuilder id(Number... ids);

    /**
     * Sets the layout to be used when creating a new view.
     */
    ReadReceiptsItemBuilder layout(int layoutRes);

    /**
     * The callback is typed to the concrete ReadReceiptsItem_ and its Holder. It cannot be
     * attached to any other model type.
     */
    ReadReceiptsItemBuilder onBind(OnModelBoundListener<ReadReceiptsItem_, ReadReceiptsItem.Holder> callback);

    ReadReceiptsItemBuilder onUnbind(OnModelUnboundListener<ReadReceiptsItem_, ReadReceiptsItem.Holder> callback);

    ReadReceiptsItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ReadReceiptsItem_, ReadReceiptsItem.Holder> callback);

    ReadReceiptsItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ReadReceiptsItem_, ReadReceiptsItem.Holder> callback);

    /**
     * ReadReceiptsItem_ compares this list by content. Passing a fresh list equal to the old one
     * leaves the model unchanged.
     */
    ReadReceiptsItemBuilder readReceipts(List<ReadReceiptData> readReceipts);

    ReadReceiptsItemBuilder shouldHideReadReceipts(boolean shouldHide);

    ReadReceiptsItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    ReadReceiptsItemBuilder dateFormatter(DateFormatter dateFormatter);

    /**
     * This goes through the base class setter, not a field. A reset model reads false here.
     */
    ReadReceiptsItemBuilder isRoomEffectivelyDirect(boolean isDirect);

    ReadReceiptsItemBuilder eventId(String eventId);

    /**
     * Model equality only checks whether a listener is set. Replacing one non-null listener with
     * another does not count as a change.
     */
    ReadReceiptsItemBuilder clickListener(Function1<? super View, Unit> clickListener);

    /**
     * Like every setter here, this returns the builder so calls can be chained.
     */
    ReadReceiptsItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
