/*
 * Epoxy model for a bottom-sheet row that holds one FormattedEvent notice, adding fluent setters,
 * four optional lifecycle listeners and value equality to BottomSheetVerificationNoticeItem.
 * Callers configure it through chained methods; each setter calls onMutation() before writing and
 * returns this as the concrete type. Epoxy later calls createNewHolder, handlePostBind, the
 * visibility callbacks and unbind, and each hook forwards to its stored listener when one is set.
 * equals and hashCode combine the superclass state, the notice, and whether each listener is
 * present, not which listener object is held.
 */
package im.vector.app.features.crypto.verification.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import formatting.FormattedEvent;

/**
 * Implements GeneratedModel so Epoxy can call handlePreBind and handlePostBind around binding, and
 * the builder interface so callers can chain setters on the concrete type.
 */
public class BottomSheetVerificationNoticeItem_ extends BottomSheetVerificationNoticeItem implements GeneratedModel<BottomSheetVerificationNoticeItem.Holder>, BottomSheetVerificationNoticeItemBuilder {
    /**
     * Set through onBind and called from handlePostBind; null means no callback is made after
     * binding.
     */
    private OnModelBoundListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    /**
     * Set through onUnbind and called from unbind, after the superclass has unbound the holder.
     */
    private OnModelUnboundListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * Set through onVisibilityStateChanged(listener); called before the superclass handles the new
     * state.
     */
    private OnModelVisibilityStateChangedListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Set through onVisibilityChanged(listener); receives the visible percentages and pixel sizes
     * before the superclass does.
     */
    private OnModelVisibilityChangedListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BottomSheetVerificationNoticeItem_)) {
            return false;
        }
        // Superclass equality is checked before any field here, so a difference in inherited state
        // ends the comparison early.
        if (!super.equals(o)) {
            return false;
        }
        BottomSheetVerificationNoticeItem_ that = (BottomSheetVerificationNoticeItem_) o;
        // Listeners are compared by presence only: two models holding different non-null listeners
        // still pass, but one with a listener and one without does not.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe notice comparison: both null counts as equal; otherwise FormattedEvent.equals
        // decides.
        if (notice != null ? !notice.equals(that.notice) : that.notice != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds a term; with a superclass hash of 0, only the bound
        // listener set and a null notice, the result goes 1, 31, 961, 29791, 923521.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // The notice term reads the FormattedEvent's hash field directly, and a null notice
        // contributes 0.
        result = 31 * result + (notice != null ? notice.hash : 0);
        return result;
    }

    @Override
    public String toString() {
        // Produces "BottomSheetVerificationNoticeItem_{notice=...}" followed by the superclass
        // string.
        return new StringBuilder("BottomSheetVerificationNoticeItem_{notice=").append(notice).append("}").append(super.toString())
                .toString();
    }

    @Override
    public Holder createNewHolder(ViewParent parent) {
        // The parent view is not used; each call returns a fresh, unbound Holder.
        return new Holder();
    }

    @Override
    public BottomSheetVerificationNoticeItem_ notice(FormattedEvent notice) {
        // onMutation() runs before the field write, so EpoxyModel's check on changing a model
        // happens before any state changes.
        onMutation();
        this.notice = notice;
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, BottomSheetVerificationNoticeItem.Holder object, final int position) {
    }

    @Override
    public void handlePostBind(BottomSheetVerificationNoticeItem.Holder object, int position) {
        // The field is read once into a local, so the null check and the call use the same
        // listener.
        OnModelBoundListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.onModelBound(this, object, position);
        }
    }

    @Override
    public BottomSheetVerificationNoticeItem_ hide() {
        // Delegates to the superclass and returns this, keeping chained calls on the concrete
        // type.
        super.hide();
        return this;
    }

    @Override
    public BottomSheetVerificationNoticeItem_ onBind(OnModelBoundListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public BottomSheetVerificationNoticeItem_ onUnbind(OnModelUnboundListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public BottomSheetVerificationNoticeItem_ reset() {
        // Every field this class adds is cleared before super.reset() clears the inherited state,
        // leaving the model as if newly built.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.notice = null;
        super.reset();
        return this;
    }

    @Override
    public BottomSheetVerificationNoticeItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BottomSheetVerificationNoticeItem_ show() {
        super.show();
        return this;
    }

    @Override
    public BottomSheetVerificationNoticeItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Plain getter; unlike the setter it does not call onMutation() because nothing is written.
     */
    public FormattedEvent notice() {
        return notice;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, BottomSheetVerificationNoticeItem.Holder object) {
        // The listener sees the change first, then the superclass handles the same values.
        OnModelVisibilityChangedListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public BottomSheetVerificationNoticeItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void unbind(BottomSheetVerificationNoticeItem.Holder object) {
        // The superclass unbinds the holder first, so the listener runs against an already unbound
        // holder.
        super.unbind(object);
        OnModelUnboundListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder view) {
        // Same order as onVisibilityChanged: listener first, then the superclass.
        OnModelVisibilityStateChangedListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public BottomSheetVerificationNoticeItem_ onVisibilityChanged(
            OnModelVisibilityChangedListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> onModelVisibilityChangedListener) {
        // Replaces any earlier visibility listener; passing null removes it, and equals then
        // treats the model as having none.
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public BottomSheetVerificationNoticeItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public BottomSheetVerificationNoticeItem_ id(long id) {
        // Each id overload hands its arguments to the EpoxyModel id method of the same shape and
        // only narrows the return type.
        super.id(id);
        return this;
    }

    @Override
    public BottomSheetVerificationNoticeItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BottomSheetVerificationNoticeItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BottomSheetVerificationNoticeItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The key and any extra keys are passed on together, so the model's id depends on all of them.
     */
    @Override
    public BottomSheetVerificationNoticeItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BottomSheetVerificationNoticeItem_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }
}
