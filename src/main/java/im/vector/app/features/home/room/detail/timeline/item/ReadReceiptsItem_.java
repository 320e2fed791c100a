/*
 * Concrete Epoxy model for one read-receipts row. It extends ReadReceiptsItem with the chainable
 * setters declared in ReadReceiptsItemBuilder. Each property setter calls onMutation() before
 * writing, so Epoxy can reject changes to a model it has already taken in. Four optional listener
 * fields hold bind, unbind and visibility callbacks, which are forwarded from handlePostBind,
 * unbind, onVisibilityChanged and onVisibilityStateChanged. equals and hashCode decide what
 * Epoxy's diff sees as a change: eventId, readReceipts and the two flags count by value, while the
 * renderer, formatter, click listener and lifecycle listeners count only by whether they are set.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.home.AvatarRenderer;

import java.util.List;

import kotlin.Unit;

/**
 * 机能：`ReadReceiptsItem` 的 Epoxy 模型适配层，暴露 readReceipts 等属性并桥接回绑定口。
 */
public class ReadReceiptsItem_ extends ReadReceiptsItem implements GeneratedModel<ReadReceiptsItem.Holder>,
        ReadReceiptsItemBuilder {
    /**
     * Optional callback run after each bind; null means no callback is made. Like the other three
     * listener fields, only whether it is set, not which instance it is, takes part in equals and
     * hashCode.
     */
    private OnModelBoundListener<ReadReceiptsItem_, Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<ReadReceiptsItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<ReadReceiptsItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<ReadReceiptsItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Nothing has to happen before binding, so this GeneratedModel hook is left empty.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    }

    /**
     * Runs once the holder is bound and passes this model, the holder and the adapter position to
     * the bound listener, if one was set.
     */
    @Override
    public void handlePostBind(final Holder holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
    }

    @Override
    public ReadReceiptsItem_ onBind(OnModelBoundListener<ReadReceiptsItem_, Holder> callback) {
        // onMutation() must come before the assignment, so a model Epoxy has already accepted
        // fails here instead of changing silently underneath it.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = callback;
        return this;
    }

    @Override
    public ReadReceiptsItem_ onUnbind(OnModelUnboundListener<ReadReceiptsItem_, Holder> callback) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = callback;
        return this;
    }

    @Override
    public ReadReceiptsItem_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ReadReceiptsItem_, Holder> callback) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = callback;
        return this;
    }

    @Override
    public ReadReceiptsItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ReadReceiptsItem_, Holder> callback) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = callback;
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // The superclass unbind runs first, so the listener gets the holder after the item's own
        // unbind work is done.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, Holder holder) {
        // Unlike unbind, this notifies the user listener before the superclass handler runs.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        // As in onVisibilityChanged, the listener is called before the superclass gets the new
        // state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public ReadReceiptsItem_ readReceipts(List<ReadReceiptData> readReceipts) {
        onMutation();
        // The list reference is stored as given, and equals later compares it by value.
        this.readReceipts = readReceipts;
        return this;
    }

    @Override
    public ReadReceiptsItem_ shouldHideReadReceipts(boolean shouldHideReadReceipts) {
        onMutation();
        // The flag goes through the superclass setter, not a field write, and reset(), equals and
        // hashCode use the same accessors.
        super.setShouldHideReadReceipts(shouldHideReadReceipts);
        return this;
    }

    /**
     * The getters here and below return the stored references unchanged; they do not call
     * onMutation(), because reading does not change the model.
     */
    public List<ReadReceiptData> readReceipts() {
        return this.readReceipts;
    }

    public boolean shouldHideReadReceipts() {
        return super.getShouldHideReadReceipts();
    }

    @Override
    public ReadReceiptsItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
        onMutation();
        this.avatarRenderer = avatarRenderer;
        return this;
    }

    @Override
    public ReadReceiptsItem_ dateFormatter(DateFormatter dateFormatter) {
        onMutation();
        this.dateFormatter = dateFormatter;
        return this;
    }

    @Override
    public ReadReceiptsItem_ isRoomEffectivelyDirect(boolean isDirect) {
        onMutation();
        // As with shouldHideReadReceipts, the value goes through the superclass setter, and equals
        // reads it back with isRoomEffectivelyDirect().
        super.setRoomEffectivelyDirect(isDirect);
        return this;
    }

    @Override
    public ReadReceiptsItem_ eventId(String eventId) {
        onMutation();
        this.eventId = eventId;
        return this;
    }

    @Override
    public ReadReceiptsItem_ clickListener(Function1<? super View, Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public AvatarRenderer avatarRenderer() {
        return this.avatarRenderer;
    }

    public DateFormatter dateFormatter() {
        return this.dateFormatter;
    }

    public String eventId() {
        return this.eventId;
    }

    public Function1<? super View, Unit> clickListener() {
        return this.clickListener;
    }

    /**
     * Nulls all four listeners and every reference property and writes both flags back to false
     * through their setters. It then lets the superclass reset its own state, so the instance can
     * be filled in again through the builder methods.
     */
    @Override
    public ReadReceiptsItem_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.readReceipts = null;
        super.setShouldHideReadReceipts(false);
        this.avatarRenderer = null;
        this.dateFormatter = null;
        super.setRoomEffectivelyDirect(false);
        this.eventId = null;
        this.clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public ReadReceiptsItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ReadReceiptsItem_ show() {
        super.show();
        return this;
    }

    @Override
    public ReadReceiptsItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * This and the id and layout overrides below only delegate to the superclass and return this,
     * so chained calls keep the ReadReceiptsItem_ type.
     */
    @Override
    public ReadReceiptsItem_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ReadReceiptsItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ReadReceiptsItem_ id(Number... idNumbers) {
        super.id(idNumbers);
        return this;
    }

    @Override
    public ReadReceiptsItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ReadReceiptsItem_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ReadReceiptsItem_ id(CharSequence id, CharSequence... otherIds) {
        super.id(id, otherIds);
        return this;
    }

    @Override
    public ReadReceiptsItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public Holder createNewHolder(ViewParent parent) {
        // The parent is not used; a fresh, empty Holder is returned each time.
        return new Holder();
    }

    @Override
    public ReadReceiptsItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReadReceiptsItem_)) {
            return false;
        }
        // The superclass state must match before any of this model's own fields are checked.
        if (!super.equals(o)) {
            return false;
        }
        ReadReceiptsItem_ that = (ReadReceiptsItem_) o;
        // The listeners are compared only by whether they are null. Replacing one non-null
        // callback with another leaves the two models equal, so that change alone does not make
        // Epoxy's diff rebind the row.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // eventId and readReceipts are compared by value with equals, and null on both sides
        // counts as a match.
        if (this.eventId != null ? !this.eventId.equals(that.eventId) : that.eventId != null) {
            return false;
        }
        if (this.readReceipts != null ? !this.readReceipts.equals(that.readReceipts) : that.readReceipts != null) {
            return false;
        }
        if (getShouldHideReadReceipts() != that.getShouldHideReadReceipts()) {
            return false;
        }
        // The avatar renderer, click listener and date formatter, like the listeners, are compared
        // only by whether they are set.
        if ((avatarRenderer == null) != (that.avatarRenderer == null)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((dateFormatter == null) != (that.dateFormatter == null)) {
            return false;
        }
        if (isRoomEffectivelyDirect() != that.isRoomEffectivelyDirect()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field, so models that compare equal always hash alike. For
        // example, two models that differ only in their click lambdas each add 1 at the
        // clickListener step (31 * result + 1) and end with the same hash.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
        result = 31 * result + (readReceipts != null ? readReceipts.hashCode() : 0);
        result = 31 * result + (getShouldHideReadReceipts() ? 1 : 0);
        result = 31 * result + (avatarRenderer != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (dateFormatter != null ? 1 : 0);
        result = 31 * result + (isRoomEffectivelyDirect() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The four lifecycle listeners and the click listener are left out. The superclass string
        // is appended after the closing brace.
        return new StringBuilder("ReadReceiptsItem_{eventId=")
                .append(eventId)
                .append(", readReceipts=").append(readReceipts)
                .append(", shouldHideReadReceipts=").append(getShouldHideReadReceipts())
                .append(", avatarRenderer=").append(avatarRenderer)
                .append(", dateFormatter=").append(dateFormatter)
                .append(", isRoomEffectivelyDirect=").append(isRoomEffectivelyDirect())
                .append("}").append(super.toString()).toString();
    }
}
