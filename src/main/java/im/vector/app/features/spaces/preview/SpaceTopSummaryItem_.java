/*
 * Wraps the space-summary row as an Epoxy model that is configured by chained calls, compared for
 * list diffing, and told about binding and visibility. The setters for topic and
 * formattedMemberCount and the four listener setters call onMutation before storing their value,
 * then return this so calls can chain. equals and hashCode combine the two text values with
 * whether each listener is set. The bind, unbind and visibility callbacks forward to any stored
 * listener. reset returns every value to empty.
 */
package im.vector.app.features.spaces.preview;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SpaceTopSummaryItem_ extends SpaceTopSummaryItem implements GeneratedModel<SpaceTopSummaryItem.Holder>, SpaceTopSummaryItemBuilder {
    /**
     * The four listener fields stay null until their setter is called. Only whether each one is
     * set, not which instance it holds, takes part in equals and hashCode.
     */
    private OnModelVisibilityChangedListener<SpaceTopSummaryItem_, SpaceTopSummaryItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SpaceTopSummaryItem_, SpaceTopSummaryItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelBoundListener<SpaceTopSummaryItem_, SpaceTopSummaryItem.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SpaceTopSummaryItem_, SpaceTopSummaryItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
    

    /**
     * Two models are equal when super.equals agrees, each listener is set on both or on neither,
     * and topic and formattedMemberCount match, with null equal only to null. Two different bound
     * listeners therefore still compare equal, so replacing one listener with another does not by
     * itself make the row count as changed.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpaceTopSummaryItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SpaceTopSummaryItem_ that = (SpaceTopSummaryItem_) o;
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
        if (getTopic() != null ? !getTopic().equals(that.getTopic()) : that.getTopic() != null) {
            return false;
        }
        if (formattedMemberCount != null ? !formattedMemberCount.equals(that.formattedMemberCount) : that.formattedMemberCount != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals so that equal models hash alike. Each listener adds 1 or 0 and each string
     * adds its hash or 0, folded with the 31 multiplier and wrapping on int overflow. Example:
     * with super.hashCode() 0, only the bound listener set and both strings null, the steps give
     * 1, 31, 961, 29791, 923521, 28629151.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (getTopic() != null ? getTopic().hashCode() : 0);
        _result = 31 * _result + (formattedMemberCount != null ? formattedMemberCount.hashCode() : 0);
        return _result;
    }

    /**
     * Prints only the two text values, then appends the superclass text. Listeners are left out.
     */
    @Override
    public String toString() {
        return "SpaceTopSummaryItem_{" +
                "topic=" + getTopic() +
                ", formattedMemberCount=" + formattedMemberCount +
                "}" + super.toString();
    }

    /**
     * parent is not used, and each call returns a new, empty holder.
     */
    @Override
    public SpaceTopSummaryItem.Holder createNewHolder(ViewParent parent) {
        return new SpaceTopSummaryItem.Holder();
    }

    @Override
    public SpaceTopSummaryItem_ formattedMemberCount(String formattedMemberCount) {
        // onMutation runs before the write, so the model's mutation check happens on every change.
        // This value is stored in a field, while topic goes through setTopic.
        onMutation();
        this.formattedMemberCount = formattedMemberCount;
        return this;
    }

    /**
     * Nothing has to happen before binding, so this hook is empty.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SpaceTopSummaryItem.Holder object, final int position) {
    }


    /**
     * Runs after binding. If a bound listener is set, it receives this model, the holder and the
     * adapter position.
     */
    @Override
    public void handlePostBind(final SpaceTopSummaryItem.Holder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    /**
     * show, hide, layout, id and spanSizeOverride only delegate to the superclass and return this
     * with the narrower type. This keeps topic and formattedMemberCount reachable further along a
     * chain.
     */
    @Override
    public SpaceTopSummaryItem_ hide() {
        super.hide();
        return this;
    }

    /**
     * Sets a listener that is notified after this model has been bound to a view.
     */
    @Override
    public SpaceTopSummaryItem_ onBind(OnModelBoundListener<SpaceTopSummaryItem_, SpaceTopSummaryItem.Holder> listener) {
        // Passing null removes the listener, which also changes the result of equals and hashCode.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SpaceTopSummaryItem.Holder holder) {
        // The superclass unbind runs first, and only then is the unbound listener told, with this
        // model and the holder.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Sets a listener that is notified after this model has been unbound from a view.
     */
    @Override
    public SpaceTopSummaryItem_ onUnbind(OnModelUnboundListener<SpaceTopSummaryItem_, SpaceTopSummaryItem.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpaceTopSummaryItem_ reset() {
        // Clears the listeners and both text values before calling super.reset. Unlike the
        // setters, it makes no onMutation call.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setTopic(null);
        this.formattedMemberCount = null;
        super.reset();
        return this;
    }

    @Override
    public SpaceTopSummaryItem_ topic(String topic) {
        // Writes through setTopic because the value lives in the superclass, which is also why
        // equals, hashCode and toString read it through getTopic.
        onMutation();
        super.setTopic(topic);
        return this;
    }

    @Override
    public SpaceTopSummaryItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    

    @Override
    public SpaceTopSummaryItem_ show() {
        super.show();
        return this;
    }

    @Override
    public SpaceTopSummaryItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * The getters only read back what was set and do not call onMutation.
     */
    public String formattedMemberCount() {
        return formattedMemberCount;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, SpaceTopSummaryItem.Holder holder) {
        // The visibility listener is told first, with this model, the holder and the sizes. Then
        // the superclass receives the same values.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth); }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SpaceTopSummaryItem.Holder holder) {
        // As with area changes, the listener hears the new state before the superclass does.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) { onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState); }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public SpaceTopSummaryItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    public String topic() {
        return super.getTopic();
    }

    /**
     * Sets a listener that is notified when the visible area of this model changes.
     */
    @Override
    public SpaceTopSummaryItem_ onVisibilityChanged(OnModelVisibilityChangedListener<SpaceTopSummaryItem_, SpaceTopSummaryItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Sets a listener that is notified when the visibility state of this model changes.
     */
    @Override
    public SpaceTopSummaryItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpaceTopSummaryItem_, SpaceTopSummaryItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Each id overload forwards to the matching superclass overload and returns this so the chain
     * keeps its type.
     */
    @Override
    public SpaceTopSummaryItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpaceTopSummaryItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SpaceTopSummaryItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SpaceTopSummaryItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpaceTopSummaryItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SpaceTopSummaryItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
