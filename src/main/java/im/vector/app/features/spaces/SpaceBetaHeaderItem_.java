/*
 * Wraps SpaceBetaHeaderItem as an Epoxy model that callers configure through the chained calls of
 * SpaceBetaHeaderItemBuilder. It holds four optional lifecycle callbacks and no click callback.
 * Epoxy's bind, unbind and visibility hooks forward each event to the matching callback next to
 * the parent's own handling. equals and hashCode look only at whether each callback is set, and
 * reset() nulls all four before the parent resets, so a reused model starts without callbacks.
 */
package im.vector.app.features.spaces;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SpaceBetaHeaderItem_ extends SpaceBetaHeaderItem implements GeneratedModel<SpaceBetaHeaderItem.Holder>,
        SpaceBetaHeaderItemBuilder {
    /**
     * Each of the four callbacks is null until its builder call sets it; reset() nulls it again,
     * and only its null-ness affects equals and hashCode.
     */
    private OnModelBoundListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Empty on purpose in effect: nothing is prepared before binding, and the bound callback fires
     * only in handlePostBind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SpaceBetaHeaderItem.Holder holder, int position) {
    }

    /**
     * Called once the holder has been bound, so the callback receives a filled holder together
     * with its adapter position; without a callback it is a no-op.
     */
    @Override
    public void handlePostBind(SpaceBetaHeaderItem.Holder holder, int position) {
        OnModelBoundListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> boundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
    }

    /**
     * The parent argument is unused; every call produces a new, empty Holder.
     */
    @Override
    public SpaceBetaHeaderItem.Holder createNewHolder(ViewParent parent) {
        return new SpaceBetaHeaderItem.Holder();
    }

    @Override
    public SpaceBetaHeaderItem_ onBind(OnModelBoundListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> listener) {
        // onMutation() precedes the assignment so Epoxy can check the model is still open to
        // changes; each callback setter below follows the same order.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpaceBetaHeaderItem_ onUnbind(OnModelUnboundListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpaceBetaHeaderItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpaceBetaHeaderItem_ onVisibilityChanged(OnModelVisibilityChangedListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SpaceBetaHeaderItem.Holder holder) {
        // Parent first, callback second: the unbound callback runs only after
        // SpaceBetaHeaderItem's own unbind is done.
        super.unbind(holder);
        OnModelUnboundListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> unboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SpaceBetaHeaderItem.Holder holder) {
        // Unlike unbind, the callback is told before the parent's handler runs;
        // onVisibilityChanged below keeps that order too.
        OnModelVisibilityStateChangedListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> visibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SpaceBetaHeaderItem.Holder holder) {
        OnModelVisibilityChangedListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> visibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * This and the show, hide, spanSizeOverride, id and layout methods that follow just delegate
     * to EpoxyModel and return this, keeping chained calls typed as SpaceBetaHeaderItem_.
     */
    @Override
    public SpaceBetaHeaderItem_ show() {
        super.show();
        return this;
    }

    @Override
    public SpaceBetaHeaderItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SpaceBetaHeaderItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SpaceBetaHeaderItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * After the parent's checks, only whether each of the four callbacks is present is compared;
     * two models whose callbacks are different non-null objects still count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpaceBetaHeaderItem_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SpaceBetaHeaderItem_ spaceBetaHeaderItem_ = (SpaceBetaHeaderItem_) obj;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (spaceBetaHeaderItem_
                .onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (spaceBetaHeaderItem_
                .onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (spaceBetaHeaderItem_
                .onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) == (spaceBetaHeaderItem_
                .onModelVisibilityChangedListener_epoxyGeneratedModel == null);
    }

    @Override
    public String toString() {
        // Prints the fixed label SpaceBetaHeaderItem_{} and then the parent's text, leaving out
        // the callbacks.
        StringBuilder builder = new StringBuilder("SpaceBetaHeaderItem_{}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public SpaceBetaHeaderItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpaceBetaHeaderItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SpaceBetaHeaderItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SpaceBetaHeaderItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpaceBetaHeaderItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SpaceBetaHeaderItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Matches equals by adding 1 or 0 for each callback; overflow wraps as usual for int. Example:
     * parent hash 0 with only the bound callback set yields 1, 31, 961 and finally 29791.
     */
    @Override
    public int hashCode() {
        return (((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31)
                + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this
                .onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this
                .onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    }

    @Override
    public SpaceBetaHeaderItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Nulls the four callbacks before the parent's reset, so a reused model does not carry
     * callbacks from its previous use.
     */
    @Override
    public SpaceBetaHeaderItem_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }
}
