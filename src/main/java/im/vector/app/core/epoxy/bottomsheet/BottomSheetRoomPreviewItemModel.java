/*
 * Wraps BottomSheetRoomPreviewItem as an Epoxy model with chainable setters for the avatar
 * renderer, room MatrixItem, string and color providers, low-priority and favorite flags, and
 * three ClickListener slots. Every setter calls onMutation before assigning, and the id, layout,
 * span and visibility overrides forward to the parent and return this. equals and hashCode compare
 * the data fields by value but the three listeners only by whether they are set. As a result,
 * replacing one listener with another does not by itself make Epoxy rebind the row. reset restores
 * null and false defaults before the parent reset.
 */
package im.vector.app.core.epoxy.bottomsheet;

import android.view.ViewParent;


import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;


import im.vector.app.features.home.AvatarRenderer;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.util.MatrixItem;

public final class BottomSheetRoomPreviewItemModel extends BottomSheetRoomPreviewItem
        implements GeneratedModel<BottomSheetRoomPreviewItem.RoomPreviewHolder> {

    @Override
    public BottomSheetRoomPreviewItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItemModel id(Number... otherIds) {
        super.id(otherIds);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItemModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Fixed key "room_preview": every model from this call shares one id, so successive builds map
     * to the same row.
     */
    public BottomSheetRoomPreviewItemModel roomPreview() {
        super.id("room_preview");
        return this;
    }

    public BottomSheetRoomPreviewItemModel setAvatarRenderer(AvatarRenderer avatarRenderer) {
        // Calling onMutation first lets Epoxy refuse the change once the model is added to a
        // controller; all setters below follow this order.
        onMutation();
        this.avatarRenderer = avatarRenderer;
        return this;
    }

    public BottomSheetRoomPreviewItemModel setMatrixItem(MatrixItem matrixItem) {
        onMutation();
        this.matrixItem = matrixItem;
        return this;
    }

    public BottomSheetRoomPreviewItemModel setStringProvider(StringProvider stringProvider) {
        onMutation();
        this.stringProvider = stringProvider;
        return this;
    }

    public BottomSheetRoomPreviewItemModel setColorProvider(ColorProvider colorProvider) {
        onMutation();
        this.colorProvider = colorProvider;
        return this;
    }

    /**
     * Primitive flag, so it is never null; reset puts it back to false.
     */
    public BottomSheetRoomPreviewItemModel setIzLowPriority(boolean izLowPriority) {
        onMutation();
        this.izLowPriority = izLowPriority;
        return this;
    }

    public BottomSheetRoomPreviewItemModel setIzFavorite(boolean izFavorite) {
        onMutation();
        this.izFavorite = izFavorite;
        return this;
    }

    /**
     * The three ClickListener setters store any value, including null, and null is exactly what
     * equals and hashCode test for.
     */
    public BottomSheetRoomPreviewItemModel setLeadingProvider(ClickListener leadingProvider) {
        onMutation();
        this.leadingProvider = leadingProvider;
        return this;
    }

    public BottomSheetRoomPreviewItemModel setTrailingProvider(ClickListener trailingProvider) {
        onMutation();
        this.trailingProvider = trailingProvider;
        return this;
    }

    public BottomSheetRoomPreviewItemModel setFooterProvider(ClickListener footerProvider) {
        onMutation();
        this.footerProvider = footerProvider;
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItem.RoomPreviewHolder createNewHolder(ViewParent parent) {
        // The parent view is ignored and the holder is created empty for Epoxy to bind.
        return new BottomSheetRoomPreviewItem.RoomPreviewHolder();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final BottomSheetRoomPreviewItem.RoomPreviewHolder object, final int position) {
        // No pre-bind hook
    }

    @Override
    public void handlePostBind(final BottomSheetRoomPreviewItem.RoomPreviewHolder object, final int position) {
        // No post-bind hook
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BottomSheetRoomPreviewItem.RoomPreviewHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BottomSheetRoomPreviewItem.RoomPreviewHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void unbind(BottomSheetRoomPreviewItem.RoomPreviewHolder holder) {
        super.unbind(holder);
    }

    @Override
    public BottomSheetRoomPreviewItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BottomSheetRoomPreviewItemModel)) return false;
        // Parent equality is checked first, so differing ids already make the models unequal.
        if (!super.equals(o)) return false;
        BottomSheetRoomPreviewItemModel that = (BottomSheetRoomPreviewItemModel) o;
        if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
            return false;
        }
        // matrixItem uses its own equals, so a new but equal item does not force a rebind.
        if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
            return false;
        }
        if (stringProvider != null ? !stringProvider.equals(that.stringProvider) : that.stringProvider != null) {
            return false;
        }
        if (colorProvider != null ? !colorProvider.equals(that.colorProvider) : that.colorProvider != null) {
            return false;
        }
        // Booleans compare directly; flipping favorite from false to true makes the models differ.
        if (izLowPriority != that.izLowPriority) {
            return false;
        }
        if (izFavorite != that.izFavorite) {
            return false;
        }
        // Listeners are matched only on presence: an old non-null and a new non-null listener
        // count as equal, while null against non-null differs. A new lambda on every build
        // therefore does not by itself cause a rebind.
        if ((leadingProvider == null) != (that.leadingProvider == null)) {
            return false;
        }
        if ((trailingProvider == null) != (that.trailingProvider == null)) {
            return false;
        }
        if ((footerProvider == null) != (that.footerProvider == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same scheme as equals: five zero terms after the parent hash, then each field is added
        // and multiplied by 31, with int overflow wrapping.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = (result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0)) * 31;
        result = (result + (matrixItem != null ? matrixItem.hashCode() : 0)) * 31;
        result = (result + (stringProvider != null ? stringProvider.hashCode() : 0)) * 31;
        result = (result + (colorProvider != null ? colorProvider.hashCode() : 0)) * 31;
        // true adds 1 and false adds 0, so izLowPriority=true with izFavorite=false hashes
        // differently from the reverse, because the 1 ends up at different powers of 31.
        result = (result + (izLowPriority ? 1 : 0)) * 31;
        result = (result + (izFavorite ? 1 : 0)) * 31;
        // Presence adds 1 and absence 0, matching the null-only check in equals so that equal
        // models get equal hashes.
        result = (result + (leadingProvider != null ? 1 : 0)) * 31;
        result = (result + (trailingProvider != null ? 1 : 0)) * 31;
        return result + (footerProvider != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Only the six data fields are printed; the three listeners are left out.
        return new StringBuilder("BottomSheetRoomPreviewItem_{avatarRenderer=").append(avatarRenderer).append(", matrixItem=").append(matrixItem)
                .append(", stringProvider=").append(stringProvider).append(", colorProvider=").append(colorProvider).append(", izLowPriority=")
                .append(izLowPriority).append(", izFavorite=").append(izFavorite).append("}").append(super.toString()).toString();
    }

    @Override
    public BottomSheetRoomPreviewItemModel reset() {
        // Defaults are restored before the parent reset, so a reused model starts with both flags
        // false and no listeners.
        avatarRenderer = null;
        matrixItem = null;
        stringProvider = null;
        colorProvider = null;
        izLowPriority = false;
        izFavorite = false;
        leadingProvider = null;
        trailingProvider = null;
        footerProvider = null;
        super.reset();
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItemModel show() {
        super.show();
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItemModel show(boolean show) {
        super.show(show);
        return this;
    }
}
