/*
 * Placeholder row model for the room list that adds four optional lifecycle listeners and a
 * single-line flag on top of RoomSummaryItemPlaceHolder. Each setter calls onMutation before
 * changing state and returns this subclass type, so a chain of builder calls keeps the concrete
 * model type. When the list binds, unbinds or tracks visibility of the row, the matching callback
 * forwards to its listener if one is set, alongside the parent behaviour. Listeners count toward
 * equals and hashCode only by whether they are present, so model diffing notices a listener being
 * added or removed but not one being replaced. reset returns every field to its default.
 */
package im.vector.app.features.home.room.list;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class RoomSummaryItemPlaceHolder_ extends RoomSummaryItemPlaceHolder implements
        GeneratedModel<RoomSummaryItemPlaceHolder.Holder>,
        RoomSummaryItemPlaceHolderBuilder {

    /**
     * Each listener is null until its setter is called and is cleared again by reset; a null
     * listener makes the matching callback skip it.
     */
    private OnModelBoundListener<RoomSummaryItemPlaceHolder_, Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<RoomSummaryItemPlaceHolder_, Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<RoomSummaryItemPlaceHolder_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<RoomSummaryItemPlaceHolder_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RoomSummaryItemPlaceHolder_)) return false;
        // The parent comparison runs first, so any state kept by RoomSummaryItemPlaceHolder must
        // match before the fields below are checked.
        if (!super.equals(o)) return false;
        RoomSummaryItemPlaceHolder_ that = (RoomSummaryItemPlaceHolder_) o;
        // Only null versus non-null is compared, never the listener objects, so two models holding
        // different bound listeners are still equal.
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
        // Apart from listener presence, the single-line flag is the only field of this class
        // compared; it is read through the parent getter.
        if (getUseSingleLineForLastEvent() != that.getUseSingleLineForLastEvent()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 if present and 0 if absent at its own position. For
        // example, with parent hash h, only the bound listener set and the flag false, the result
        // is ((((h*31+1)*31)*31)*31)*31, with int overflow wrapping.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getUseSingleLineForLastEvent() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RoomSummaryItemPlaceHolder_{" +
                "useSingleLineForLastEvent=" + getUseSingleLineForLastEvent() +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(final Holder object, int position) {
        // Runs once the holder has been bound, and only when a bound listener was set; the
        // position is passed through unchanged.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public RoomSummaryItemPlaceHolder_ hide() {
        super.hide();
        return this;
    }

    @Override
    public RoomSummaryItemPlaceHolder_ onBind(OnModelBoundListener<RoomSummaryItemPlaceHolder_, RoomSummaryItemPlaceHolder.Holder> listener) {
        // onMutation comes before the assignment so the parent model can check that a change is
        // allowed at this point in its life.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public RoomSummaryItemPlaceHolder_ onUnbind(OnModelUnboundListener<RoomSummaryItemPlaceHolder_, RoomSummaryItemPlaceHolder.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public RoomSummaryItemPlaceHolder_ reset() {
        // Listeners are cleared and the flag set back to false before super.reset, so the parent
        // resets its own state last.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setUseSingleLineForLastEvent(false);
        super.reset();
        return this;
    }

    @Override
    public RoomSummaryItemPlaceHolder_ useSingleLineForLastEvent(boolean useSingleLine) {
        onMutation();
        super.setUseSingleLineForLastEvent(useSingleLine);
        return this;
    }

    /**
     * Like the other overrides that take no listener, this only delegates to the parent and
     * returns this so chained calls keep the subclass type.
     */
    @Override
    public RoomSummaryItemPlaceHolder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public RoomSummaryItemPlaceHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public RoomSummaryItemPlaceHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @SuppressWarnings({"unchecked", "UnusedParameters"})
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleWidth, int visibleHeight, Holder object) {
        // The listener sees the visibility numbers before the parent handles them.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
    }

    @Override
    public RoomSummaryItemPlaceHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @SuppressWarnings({"unchecked", "UnusedParameters"})
    @Override
    public void unbind(Holder object) {
        // Unlike the visibility callbacks, the parent runs first here and the listener is told
        // afterwards.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Getter for the flag, named like the builder setter; it only reads the parent value and does
     * not call onMutation.
     */
    public boolean useSingleLineForLastEvent() {
        return super.getUseSingleLineForLastEvent();
    }

    /**
     * Nothing is done before binding, since this class keeps no state that must be prepared on the
     * view holder.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    }

    @Override
    public Holder createNewHolder(ViewParent parent) {
        // A new Holder is made on each call; the parent view is not used.
        return new Holder();
    }

    @SuppressWarnings({"unchecked", "UnusedParameters"})
    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public RoomSummaryItemPlaceHolder_ onVisibilityChanged(OnModelVisibilityChangedListener<RoomSummaryItemPlaceHolder_, Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public RoomSummaryItemPlaceHolder_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoomSummaryItemPlaceHolder_, Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }


    /**
     * The id overloads only delegate to the parent and return this, so an id can sit anywhere in a
     * chain of typed builder calls.
     */
    @Override
    public RoomSummaryItemPlaceHolder_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RoomSummaryItemPlaceHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public RoomSummaryItemPlaceHolder_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public RoomSummaryItemPlaceHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public RoomSummaryItemPlaceHolder_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public RoomSummaryItemPlaceHolder_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
