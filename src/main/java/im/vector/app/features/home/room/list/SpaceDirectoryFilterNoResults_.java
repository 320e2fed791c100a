/*
 * Epoxy model for the space directory's "no results" row that adds four optional lifecycle
 * listeners to SpaceDirectoryFilterNoResults. The listeners are set through fluent builder methods
 * and held in fields. They are called from the bind, unbind and visibility callbacks that Epoxy
 * runs on the Holder. Equality and hashing count only whether each listener is present, so these
 * fields change how Epoxy diffs the row without tying it to particular callback instances. Every
 * setter, including the inherited ones re-declared here, returns this typed as the subclass so
 * chained builder calls keep the concrete type.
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

/**
 * Implements GeneratedModel so Epoxy routes pre-bind and post-bind hooks here, and the builder
 * interface so controllers can configure the row fluently.
 */
public class SpaceDirectoryFilterNoResults_ extends SpaceDirectoryFilterNoResults
        implements GeneratedModel<SpaceDirectoryFilterNoResults.Holder>, SpaceDirectoryFilterNoResultsBuilder {

    /**
     * Optional callback run after the row is bound; null means no callback.
     */
    private OnModelBoundListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Supplies a fresh, empty Holder; Epoxy then binds it to the inflated view, so nothing here
     * depends on the parent.
     */
    @Override
    public SpaceDirectoryFilterNoResults.Holder createNewHolder(ViewParent parent) {
        return new SpaceDirectoryFilterNoResults.Holder();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder modelInfo_, final SpaceDirectoryFilterNoResults.Holder holder_, final int i_) {
    }

    /**
     * Runs after Epoxy has bound the holder, so the listener sees a fully bound row; i_ is the
     * adapter position passed through unchanged.
     */
    @Override
    public void handlePostBind(final SpaceDirectoryFilterNoResults.Holder object_, int i_) {
        // Reads the field into a local once so the null check and the call use the same reference.
        OnModelBoundListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> onModelBoundListener_epoxyGeneratedModel =
                this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object_, i_);
        }
    }

    @Override
    public SpaceDirectoryFilterNoResults_ onBind(
            OnModelBoundListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> listener
    ) {
        // onMutation() comes before the write so Epoxy can reject changes made after the model was
        // added to a controller; the same pattern holds in each listener setter below.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpaceDirectoryFilterNoResults_ onUnbind(
            OnModelUnboundListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> listener
    ) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpaceDirectoryFilterNoResults_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> listener
    ) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpaceDirectoryFilterNoResults_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> listener
    ) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The listener is notified before super so it observes the values before any handling in the
     * base model.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, SpaceDirectoryFilterNoResults.Holder holder) {
        OnModelVisibilityChangedListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel =
                this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);}

    /**
     * Same order as onVisibilityChanged: listener first, then the base model's handling of the new
     * state.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, SpaceDirectoryFilterNoResults.Holder holder) {
        OnModelVisibilityStateChangedListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel =
                this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);}

    /**
     * Base unbind runs first, so the listener is told about a holder that has already been
     * released by the row.
     */
    @Override
    public void unbind(SpaceDirectoryFilterNoResults.Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> onModelUnboundListener_epoxyGeneratedModel =
                this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Equality first requires the same concrete class and equal base state, then compares only
     * whether each listener is set, not which one. Two builds that pass new lambda instances
     * therefore still compare equal, and Epoxy will not rebind the row just because a callback
     * object changed.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpaceDirectoryFilterNoResults_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SpaceDirectoryFilterNoResults_ that_ = (SpaceDirectoryFilterNoResults_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    /**
     * Hash matches equals: it starts from the base hash and folds in one bit per listener. For
     * example, with base hash 0 and only the bound listener set, the steps give 1, 31, 961, 29791.
     */
    @Override
    public int hashCode() {
        int result_ = super.hashCode();
        result_ = 31 * result_ + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result_ = 31 * result_ + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result_ = 31 * result_ + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result_ = 31 * result_ + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result_;
    }

    /**
     * The empty braces show there is no extra state of its own beyond the listeners, which are
     * left out; the base description follows.
     */
    @Override
    public String toString() {
        return "SpaceDirectoryFilterNoResults_{}" + super.toString();
    }

    /**
     * The id and visibility overloads below only delegate to the base and narrow the return type
     * for chaining.
     */
    @Override
    public SpaceDirectoryFilterNoResults_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpaceDirectoryFilterNoResults_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SpaceDirectoryFilterNoResults_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SpaceDirectoryFilterNoResults_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpaceDirectoryFilterNoResults_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public SpaceDirectoryFilterNoResults_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public SpaceDirectoryFilterNoResults_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SpaceDirectoryFilterNoResults_ show() {
        super.show();
        return this;
    }

    @Override
    public SpaceDirectoryFilterNoResults_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Clears all four listeners before the base reset so a reused model carries no callbacks from
     * its earlier use.
     */
    @Override
    public SpaceDirectoryFilterNoResults_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public SpaceDirectoryFilterNoResults_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SpaceDirectoryFilterNoResults_ layout(int res) {
        super.layout(res);
        return this;
    }
}
