/*
 * Epoxy model for one read-receipt row that adds fluent setters, optional lifecycle listeners and
 * value equality on top of DisplayReadReceiptItem. Each setter calls onMutation() before storing
 * its value, so Epoxy can flag a change made after the model was added to a controller, and then
 * returns this for chaining. The four listener fields are called around the base class's bind,
 * unbind and visibility callbacks. equals and hashCode compare the displayed data but only check
 * whether each listener or the click callback is set. Epoxy's diffing therefore treats a different
 * lambda as no change.
 */
package im.vector.app.features.home.room.detail.readreceipts;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.gallarel.android.sdk.api.util.MatrixItem;

public class DisplayReadReceiptItem_ extends DisplayReadReceiptItem implements GeneratedModel<DisplayReadReceiptItem.Holder>, DisplayReadReceiptItemBuilder {
    /**
     * Set through onBind and called after binding. Null means no callback.
     */
    private OnModelBoundListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Builds an empty Holder for Epoxy to attach to the inflated view. The parent is not used.
     */
    @Override
    public DisplayReadReceiptItem.Holder createNewHolder(ViewParent parent) {
        return new DisplayReadReceiptItem.Holder();
    }

    /**
     * Left empty because nothing has to happen before the base binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DisplayReadReceiptItem.Holder holder, int position) {
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        // Copied to a local so the null check and the call see the same reference even if the
        // field is replaced in between.
        OnModelBoundListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> boundListener = onModelBoundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
    }

    @Override
    public DisplayReadReceiptItem_ onVisibilityChanged(OnModelVisibilityChangedListener<DisplayReadReceiptItem_, Holder> onVisibilityChanged) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
        return this;
    }

    @Override
    public DisplayReadReceiptItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DisplayReadReceiptItem_, Holder> onVisibilityStateChanged) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        // The listener is notified before the base class, so it sees each event first. A null
        // listener just skips to the base handling.
        OnModelVisibilityChangedListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel2 = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityChangedListener_epoxyGeneratedModel2 != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel2.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        // Same order as above: listener first, then the base class with the same visibilityState.
        OnModelVisibilityStateChangedListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel2 = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel2 != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel2.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Reads the base field directly, while timestamp and userClicked go through the base class's
     * accessors.
     */
    public MatrixItem matrixItem() {
        return super.matrixItem;
    }

    @Override
    public DisplayReadReceiptItem_ matrixItem(MatrixItem matrixItem) {
        // Nothing checks whether the value changed, so setting the same item still calls
        // onMutation().
        onMutation();
        super.matrixItem = matrixItem;
        return this;
    }

    public String timestamp() {
        return super.getTimestamp();
    }

    public AvatarRenderer avatarRenderer() {
        return super.avatarRenderer;
    }

    @Override
    public DisplayReadReceiptItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
        onMutation();
        super.avatarRenderer = avatarRenderer;
        return this;
    }

    public Function1<? super View, Unit> userClicked() {
        return super.getUserClicked();
    }

    @Override
    public DisplayReadReceiptItem_ userClicked(Function1<? super View, Unit> property) {
        onMutation();
        super.setUserClicked(property);
        return this;
    }

    @Override
    public DisplayReadReceiptItem_ timestamp(String property) {
        onMutation();
        super.setTimestamp(property);
        return this;
    }

    @Override
    public DisplayReadReceiptItem_ onBind(OnModelBoundListener<DisplayReadReceiptItem_, Holder> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public DisplayReadReceiptItem_ onUnbind(OnModelUnboundListener<DisplayReadReceiptItem_, Holder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // The base unbind runs before the listener, the reverse of the visibility callbacks, where
        // the listener goes first.
        super.unbind(holder);
        OnModelUnboundListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> onModelUnboundListener_epoxyGeneratedModel2 = onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener_epoxyGeneratedModel2 != null) {
            onModelUnboundListener_epoxyGeneratedModel2.onModelUnbound(this, holder);
        }
    }

    /**
     * Clears all four listeners and the four data properties, then lets EpoxyModel reset its own
     * state. A reused model then starts from empty values, not the last row's.
     */
    @Override
    public DisplayReadReceiptItem_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        matrixItem = null;
        super.setTimestamp(null);
        avatarRenderer = null;
        super.setUserClicked(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // The instanceof check accepts subclasses too, and super.equals adds EpoxyModel's own
        // comparison first.
        if (!(o instanceof DisplayReadReceiptItem_))
            return false;
        if (!super.equals(o))
            return false;
        DisplayReadReceiptItem_ that = (DisplayReadReceiptItem_) o;
        // Listeners are compared only by whether they are set. Two models holding different
        // non-null listeners still count as equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // matrixItem is compared with its own equals, and a null value matches only null. The
        // timestamp and avatarRenderer follow the same rule.
        if ((matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null))
            return false;
        if ((getTimestamp() != null ? !getTimestamp().equals(that.getTimestamp()) : that.getTimestamp() != null))
            return false;
        if ((avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null))
            return false;
        // Only the presence of the click callback is checked, so swapping one lambda for another
        // does not on its own make the models differ.
        if ((getUserClicked() == null) != (that.getUserClicked() == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals so that equal models hash alike. Listeners and the click callback add 1
        // or 0. For example, a model with only an onBind listener differs from one with none by
        // 31^7 in the result, with int wraparound.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
        result = 31 * result + (getTimestamp() != null ? getTimestamp().hashCode() : 0);
        result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
        result = 31 * result + (getUserClicked() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the three data fields plus the base description. Listeners and the click
        // callback are left out.
        return "DisplayReadReceiptItem_{" + "matrixItem=" + matrixItem + ", timestamp=" + getTimestamp() + ", avatarRenderer=" + avatarRenderer + "}" + super.toString();
    }

    @Override
    public DisplayReadReceiptItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DisplayReadReceiptItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DisplayReadReceiptItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DisplayReadReceiptItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DisplayReadReceiptItem_ id(CharSequence key, CharSequence... others) {
        super.id(key, others);
        return this;
    }

    @Override
    public DisplayReadReceiptItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public DisplayReadReceiptItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public DisplayReadReceiptItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public DisplayReadReceiptItem_ show() {
        super.show();
        return this;
    }

    @Override
    public DisplayReadReceiptItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DisplayReadReceiptItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
}
