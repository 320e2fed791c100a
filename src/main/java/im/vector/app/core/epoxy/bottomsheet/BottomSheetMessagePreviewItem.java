/*
 * Fills a bottom sheet's message preview row from public fields that the sheet's controller sets
 * before binding. Each bind rewrites the row's child views: the avatar goes through Glide, the
 * texts through the text helper, the image through the content renderer, and the row's click
 * through a Kotlin function adapted to a click listener.
 */
package im.vector.app.core.epoxy.bottomsheet;

import android.text.method.MovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenlavel.chat.R;

import formatting.FormattedEvent;
import im.vector.app.core.epoxy.VectorEpoxyHolder;
import im.vector.app.core.epoxy.VectorEpoxyModel;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.timeline.action.LocationUiData;
import im.vector.app.features.home.room.detail.timeline.item.BindingOptions;
import im.vector.app.features.media.ImageContentRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.gallarel.android.sdk.api.util.MatrixItem;

/**
 * The message a bottom sheet is about, as its first row: the sender's avatar and name, the message's time, its text
 * (with its details under it) and, for an image, its thumbnail. The base is raw, as its generated model's holder
 * overloads (one per erased form) take it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BottomSheetMessagePreviewItem extends VectorEpoxyModel {
    public AvatarRenderer avatarRenderer;
    public MatrixItem matrixItem;
    public FormattedEvent body;
    public BindingOptions bindingOptions;
    public FormattedEvent bodyDetails;
    public ImageContentRenderer imageContentRenderer;
    public ImageContentRenderer.Data data;
    public String time;
    public LocationUiData locationUiData;
    public MovementMethod movementMethod;
    public Function1<? super View, Unit> clickListener;

    public BottomSheetMessagePreviewItem() {
        super(R.layout.item_bottom_sheet_message_preview);
    }

    @Override
    public void bind(VectorEpoxyHolder vectorHolder) {
        super.bind(vectorHolder);
        // The holder must be this class's Holder; any other VectorEpoxyHolder fails the cast.
        Holder holder = (Holder) vectorHolder;
        ImageView avatar = holder.find(R.id.bottom_sheet_message_preview_avatar);
        // Null when the renderer or the item is missing. Glide still gets the load, so the request
        // replaces whatever an earlier bind started on this avatar view.
        String avatarUrl = avatarRenderer != null && matrixItem != null ? avatarRenderer.resolveUrl(matrixItem.getAvatarUrl()) : null;
        Glide.with(avatar).load(avatarUrl).circleCrop().into(avatar);
        text(holder, R.id.bottom_sheet_message_preview_sender, matrixItem != null ? matrixItem.getBestName() : null);
        text(holder, R.id.bottom_sheet_message_preview_timestamp, time);
        // The movement method is set on every bind, so a null one replaces one set earlier.
        text(holder, R.id.bottom_sheet_message_preview_body, body != null ? body.getCharSequence() : null).setMovementMethod(movementMethod);
        text(holder, R.id.bottom_sheet_message_preview_body_details, bodyDetails != null ? bodyDetails.getCharSequence() : null)
                .setVisibility(bodyDetails != null ? View.VISIBLE : View.GONE);
        ImageView image = holder.find(R.id.bottom_sheet_message_preview_image);
        // Shown whenever data is set, but a thumbnail is drawn only when a renderer is set too.
        image.setVisibility(data != null ? View.VISIBLE : View.GONE);
        if (data != null && imageContentRenderer != null) imageContentRenderer.renderThumbnail(data, image);
        // listener::invoke binds the function held now, so a later change to clickListener takes
        // effect only after a new bind; a null listener removes the row's click handler.
        Function1<? super View, Unit> listener = clickListener;
        holder.getView().setOnClickListener(listener != null ? listener::invoke : null);
    }

    private TextView text(Holder holder, int id, CharSequence text) {
        TextView view = holder.find(id);
        view.setText(text);
        return view;
    }

    /** The unbinding that the generated model's unbind overloads hand on to. */
    protected void unbindHolder(Holder holder) {
        super.unbind(holder);
    }

    public static class Holder extends VectorEpoxyHolder {
        <V extends View> V find(int id) {
            // Looked up on every call, unlike the cached delegates of VectorEpoxyHolder.bind.
            return getView().findViewById(id);
        }
    }
}
