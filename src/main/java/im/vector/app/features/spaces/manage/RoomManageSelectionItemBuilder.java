/*
 * Declares fluent setters for building a RoomManageSelectionItem row model: each method sets one
 * attribute and returns the builder, so calls can be chained. The id overloads give the row its
 * identity among other rows. The listener methods hook into bind, unbind and visibility events on
 * the model's holder.
 */
package im.vector.app.features.spaces.manage;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;

import org.gallarel.android.sdk.api.util.MatrixItem;

/**
 * A strongly-typed Epoxy model builder for the {@link im.vector.app.features.spaces.manage.RoomManageSelectionItem} class.
 */
public interface RoomManageSelectionItemBuilder {

    /**
     * Every id overload sets the model's id. Rows need distinct ids so Epoxy can tell them apart
     * when diffing.
     */
    RoomManageSelectionItemBuilder id(long id);

    RoomManageSelectionItemBuilder id(long id1, long id2);

    RoomManageSelectionItemBuilder id(CharSequence key);

    RoomManageSelectionItemBuilder id(CharSequence key, long id1);

    RoomManageSelectionItemBuilder id(CharSequence key, CharSequence... otherIds);

    RoomManageSelectionItemBuilder id(Number... ids);

    /**
     * Lets a grid layout give this row its own span count.
     */
    RoomManageSelectionItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    RoomManageSelectionItemBuilder layout(int layoutRes);

    RoomManageSelectionItemBuilder onBind(OnModelBoundListener<RoomManageSelectionItem_, RoomManageSelectionItem.Holder> listener);

    RoomManageSelectionItemBuilder onUnbind(OnModelUnboundListener<RoomManageSelectionItem_, RoomManageSelectionItem.Holder> listener);

    RoomManageSelectionItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoomManageSelectionItem_, RoomManageSelectionItem.Holder> listener);

    RoomManageSelectionItemBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<RoomManageSelectionItem_, RoomManageSelectionItem.Holder> listener);

    RoomManageSelectionItemBuilder matrixItem(MatrixItem matrixItem);

    RoomManageSelectionItemBuilder suggested(boolean suggested);

    RoomManageSelectionItemBuilder selected(boolean selected);

    RoomManageSelectionItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    /**
     * A Kotlin function type: it receives the clicked View and returns Unit, so Java callers must
     * return Unit.INSTANCE.
     */
    RoomManageSelectionItemBuilder itemClickListener(Function1<? super View, Unit> itemClickListener);
}
