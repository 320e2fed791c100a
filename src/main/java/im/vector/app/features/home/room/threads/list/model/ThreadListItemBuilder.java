/*
 * Fluent setter interface for a thread list row model. Each method sets one value and returns the
 * builder so calls can be chained. ThreadListItem_ implements it and narrows each return type to
 * itself. The values set here are what that model compares in equals, apart from the listeners and
 * click handler, which it compares only by presence.
 */
package im.vector.app.features.home.room.threads.list.model;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.gallarel.android.sdk.api.session.threads.ThreadNotificationState;
import org.gallarel.android.sdk.api.util.MatrixItem;

public interface ThreadListItemBuilder {

    ThreadListItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    ThreadListItemBuilder date(String date);

    /**
     * The id overloads give the row a stable identity from numbers, text or a mix of both. The
     * implementing model passes each overload straight to EpoxyModel's own id method.
     */
    ThreadListItemBuilder id(long id);

    ThreadListItemBuilder id(long id1, long id2);

    ThreadListItemBuilder id(CharSequence id);

    ThreadListItemBuilder id(CharSequence id1, long id2);

    ThreadListItemBuilder id(CharSequence id1, CharSequence... idString);

    ThreadListItemBuilder id(Number... ids);

    ThreadListItemBuilder itemClickListener(
            Function1<? super View,Unit> itemClickListener);

    ThreadListItemBuilder lastMessage(String lastMessage);

    ThreadListItemBuilder lastMessageCounter(String lastMessageCounter);

    ThreadListItemBuilder lastMessageMatrixItem(MatrixItem lastMessageMatrixItem);

    ThreadListItemBuilder layout(int layoutRes);

    ThreadListItemBuilder matrixItem(MatrixItem matrixItem);

    /**
     * The listener types name ThreadListItem_ and its Holder, so callbacks receive the concrete
     * model and view holder.
     */
    ThreadListItemBuilder onBind(OnModelBoundListener<ThreadListItem_, ThreadListItem.Holder> listener);

    ThreadListItemBuilder onUnbind(OnModelUnboundListener<ThreadListItem_, ThreadListItem.Holder> listener);

    ThreadListItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ThreadListItem_, ThreadListItem.Holder> listener);

    ThreadListItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ThreadListItem_, ThreadListItem.Holder> listener);

    ThreadListItemBuilder rootMessage(String rootMessage);

    /**
     * A plain boolean, so resetting the model sets it to false rather than null.
     */
    ThreadListItemBuilder rootMessageDeleted(boolean rootMessageDeleted);

    ThreadListItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ThreadListItemBuilder threadNotificationState(ThreadNotificationState threadNotificationState);

    ThreadListItemBuilder title(String title);
}
