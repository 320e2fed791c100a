/*
 * Wraps SpaceAddItem as an Epoxy model that callers configure through chained calls and that the
 * list then binds, unbinds and watches for visibility. It keeps four optional lifecycle callbacks
 * plus the click callback stored in SpaceAddItem. Epoxy's bind, unbind and visibility hooks pass
 * each event to the matching callback, around the parent's own handling. equals and hashCode check
 * only whether each callback is set, so replacing one callback with another never makes two models
 * differ. reset() clears every callback before the parent resets.
 */
package im.vector.app.features.spaces;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

public class SpaceAddItem_ extends SpaceAddItem implements GeneratedModel<SpaceAddItem.Holder>, SpaceAddItemBuilder {
    /**
     * Optional lifecycle callbacks, set by the onBind, onUnbind, onVisibilityStateChanged and
     * onVisibilityChanged builder calls below. Each is null until set and is nulled again by
     * reset(); only whether it is null takes part in equals and hashCode.
     */
    private OnModelBoundListener<SpaceAddItem_, SpaceAddItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<SpaceAddItem_, SpaceAddItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<SpaceAddItem_, SpaceAddItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<SpaceAddItem_, SpaceAddItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Left empty: this model does nothing before binding and reacts only afterwards, in
     * handlePostBind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SpaceAddItem.Holder holder, int position) {
    }

    /**
     * Runs after the view has been bound, so the bound callback sees the holder already filled for
     * this position; with no callback set nothing happens.
     */
    @Override
    public void handlePostBind(SpaceAddItem.Holder holder, int position) {
        OnModelBoundListener<SpaceAddItem_, SpaceAddItem.Holder> boundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
    }

    /**
     * The parent view is ignored: each call returns a fresh, empty Holder of SpaceAddItem.
     */
    @Override
    public SpaceAddItem.Holder createNewHolder(ViewParent parent) {
        return new SpaceAddItem.Holder();
    }

    @Override
    public SpaceAddItem_ onBind(OnModelBoundListener<SpaceAddItem_, SpaceAddItem.Holder> listener) {
        // onMutation() comes before the field is written so Epoxy can check that the model may
        // still be changed; the same pattern guards every setter in this class.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpaceAddItem_ onUnbind(OnModelUnboundListener<SpaceAddItem_, SpaceAddItem.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpaceAddItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpaceAddItem_, SpaceAddItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpaceAddItem_ onVisibilityChanged(OnModelVisibilityChangedListener<SpaceAddItem_, SpaceAddItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SpaceAddItem.Holder holder) {
        // The parent's unbind runs first, so the unbound callback is told only after SpaceAddItem
        // has finished its own unbinding.
        super.unbind(holder);
        OnModelUnboundListener<SpaceAddItem_, SpaceAddItem.Holder> unboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SpaceAddItem.Holder holder) {
        // Here the callback is called before the parent's handler, the reverse of the order used
        // in unbind; the same holds for onVisibilityChanged below.
        OnModelVisibilityStateChangedListener<SpaceAddItem_, SpaceAddItem.Holder> visibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SpaceAddItem.Holder holder) {
        OnModelVisibilityChangedListener<SpaceAddItem_, SpaceAddItem.Holder> visibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Stores the click callback in SpaceAddItem through setListener; passing null clears it, as
     * reset() does.
     */
    @Override
    public SpaceAddItem_ listener(Function1<? super View, Unit> clickListener) {
        onMutation();
        super.setListener(clickListener);
        return this;
    }

    /**
     * Plain read of the stored click callback; unlike the setter it does not call onMutation.
     */
    public Function1<? super View, Unit> listener() {
        return super.getListener();
    }

    /**
     * show, hide, spanSizeOverride, layout and every id overload only forward to EpoxyModel and
     * then return this, so a chain of builder calls keeps the SpaceAddItem_ type.
     */
    @Override
    public SpaceAddItem_ show() {
        super.show();
        return this;
    }

    @Override
    public SpaceAddItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SpaceAddItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SpaceAddItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * After the parent's comparison, each callback counts only as present or absent: two models
     * holding different click lambdas are still equal, while one with a callback and one without
     * are not.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpaceAddItem_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SpaceAddItem_ spaceAddItem_ = (SpaceAddItem_) obj;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (spaceAddItem_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (spaceAddItem_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (spaceAddItem_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (spaceAddItem_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return (getListener() == null) == (spaceAddItem_.getListener() == null);
    }

    @Override
    public String toString() {
        // The text begins with the fixed label SpaceAddItem_{} followed by the parent's own text;
        // no callback is printed.
        StringBuilder builder = new StringBuilder("SpaceAddItem_{}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public SpaceAddItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpaceAddItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SpaceAddItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SpaceAddItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpaceAddItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SpaceAddItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Folds in one bit per callback, set or not, to agree with equals; int overflow just wraps.
     * Example: parent hash 0 with only the bound callback set gives 1, then 31, 961, 29791 and
     * finally 923521.
     */
    @Override
    public int hashCode() {
        return (((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (getListener() != null ? 1 : 0);
    }

    @Override
    public SpaceAddItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Nulls all four lifecycle callbacks and the click callback before the parent resets, so none
     * of them survives into the model's next use.
     */
    @Override
    public SpaceAddItem_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setListener(null);
        super.reset();
        return this;
    }
}
