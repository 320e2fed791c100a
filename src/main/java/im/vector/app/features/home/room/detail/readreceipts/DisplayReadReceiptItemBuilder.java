/*
 * Fluent setter contract for the read-receipt row model, implemented by DisplayReadReceiptItem_.
 * Every method returns the builder so calls can be chained. Together they set the row's id, layout
 * and span size, the user shown through matrixItem, the timestamp text, a click callback, the
 * avatar renderer, and Epoxy listeners for bind, unbind and visibility changes.
 */
package im.vector.app.features.home.room.detail.readreceipts;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.gallarel.android.sdk.api.util.MatrixItem;

public interface DisplayReadReceiptItemBuilder {
    /**
     * Epoxy reduces each id overload to a single long model id, which it uses to match rows
     * between builds. Two models given the same id values are treated as the same row.
     */
    DisplayReadReceiptItemBuilder id(long id);

    DisplayReadReceiptItemBuilder id(long id1, long id2);

    DisplayReadReceiptItemBuilder id(CharSequence key);

    DisplayReadReceiptItemBuilder id(CharSequence key, long id);

    /**
     * Varargs form: every key contributes to the one id, so the same keys in a different order can
     * give a different id.
     */
    DisplayReadReceiptItemBuilder id(CharSequence key, CharSequence... keys);

    DisplayReadReceiptItemBuilder id(Number... ids);

    /**
     * Layout resource to inflate for this row.
     */
    DisplayReadReceiptItemBuilder layout(int layoutRes);

    DisplayReadReceiptItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    DisplayReadReceiptItemBuilder matrixItem(MatrixItem matrixItem);

    DisplayReadReceiptItemBuilder timestamp(String timestamp);

    /**
     * Kotlin function type that receives the clicked View. Its Unit return means any result is
     * ignored.
     */
    DisplayReadReceiptItemBuilder userClicked(Function1<? super View, Unit> userClicked);

    DisplayReadReceiptItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    /**
     * Listener types name DisplayReadReceiptItem_ and its Holder, so callbacks receive the
     * concrete model and holder.
     */
    DisplayReadReceiptItemBuilder onBind(OnModelBoundListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> listener);

    DisplayReadReceiptItemBuilder onUnbind(OnModelUnboundListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> listener);

    DisplayReadReceiptItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> listener);

    DisplayReadReceiptItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> listener);
}
