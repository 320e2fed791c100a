/*
 * Turns the decimal-code verification bottom-sheet item into a concrete Epoxy model that is set up
 * by chained calls, diffed by Epoxy and bound to a Holder. The code string lives in the parent and
 * is read and written only through its getCode and setCode accessors. Four optional listeners are
 * stored here and called from the bind, unbind and visibility hooks. equals and hashCode combine
 * the code with whether each listener is set, so together they decide whether Epoxy sees a rebuilt
 * model as changed. reset sets the code and the listeners to null before the parent's own reset.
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

public class BottomSheetVerificationDecimalCodeItem_ extends BottomSheetVerificationDecimalCodeItem
        implements GeneratedModel<BottomSheetVerificationDecimalCodeItem.Holder>, BottomSheetVerificationDecimalCodeItemBuilder {
    /**
     * Called after every bind with the model, holder and position; it stays null until onBind sets
     * it.
     */
    private OnModelBoundListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public BottomSheetVerificationDecimalCodeItem_() {
        super();
    }

    /**
     * Left empty because no work is needed before binding.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final BottomSheetVerificationDecimalCodeItem.Holder holder,
            final int position) {

    }

    /**
     * onMutation runs before the parent setter so Epoxy can check that the model may still change.
     * The value, including null, is passed unchanged to setCode.
     */
    @Override
    public BottomSheetVerificationDecimalCodeItem_ code(final String code) {
        onMutation();
        super.setCode(code);
        return this;
    }

    /**
     * Returns whatever the parent getter holds, which is null after reset.
     */
    public java.lang.String code() {
        return super.getCode();
    }

    /**
     * Setting a listener replaces the previous one, and null clears it. Because equals checks only
     * presence, a different non-null listener does not change equality.
     */
    @Override
    public BottomSheetVerificationDecimalCodeItem_ onBind(
            OnModelBoundListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BottomSheetVerificationDecimalCodeItem_ onUnbind(
            OnModelUnboundListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BottomSheetVerificationDecimalCodeItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BottomSheetVerificationDecimalCodeItem_ onVisibilityChanged(
            OnModelVisibilityChangedListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * These overrides only delegate to EpoxyModel and narrow the return type to this class, so
     * chains can still reach code and the listener setters.
     */
    @Override
    public BottomSheetVerificationDecimalCodeItem_ show() {
        super.show();
        return this;
    }

    @Override
    public BottomSheetVerificationDecimalCodeItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BottomSheetVerificationDecimalCodeItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public BottomSheetVerificationDecimalCodeItem_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public BottomSheetVerificationDecimalCodeItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BottomSheetVerificationDecimalCodeItem_ id(final Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public BottomSheetVerificationDecimalCodeItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BottomSheetVerificationDecimalCodeItem_ id(final CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public BottomSheetVerificationDecimalCodeItem_ id(final CharSequence charSequence,
            final CharSequence... charSequences) {
        super.id(charSequence, charSequences);
        return this;
    }

    @Override
    public BottomSheetVerificationDecimalCodeItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BottomSheetVerificationDecimalCodeItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * The listeners and the code are set to null here before super.reset, so a reused instance
     * keeps none of them.
     */
    @Override
    public BottomSheetVerificationDecimalCodeItem_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setCode(null);
        super.reset();
        return this;
    }

    /**
     * The parent's cleanup happens first; the unbound listener, if there is one, runs afterwards
     * with the same holder.
     */
    @Override
    public void unbind(final Holder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Equality requires the parent to agree, the codes to match by String.equals (two nulls count
     * as equal), and each listener to be present on both or absent on both. Different non-null
     * listeners still compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BottomSheetVerificationDecimalCodeItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BottomSheetVerificationDecimalCodeItem_ that = (BottomSheetVerificationDecimalCodeItem_) o;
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
        if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
            return false;
        }
        return true;
    }

    /**
     * Kept in step with equals: each listener counts as 1 when set and 0 when not, and the code
     * adds its String hash. Example: a parent hash of 1, no listeners and a null code give 31,
     * 961, 29791, 923521 and finally 28629151.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (getCode() != null ? getCode().hashCode() : 0);
        return _result;
    }

    /**
     * Shows the code first and then appends the parent's own string; a null code renders as
     * BottomSheetVerificationDecimalCodeItem_{code=null} followed by that text.
     */
    @Override
    public String toString() {
        return new StringBuilder("BottomSheetVerificationDecimalCodeItem_{code=")
                .append(getCode())
                .append("}")
                .append(super.toString())
                .toString();
    }

    /**
     * Ignores parent and always builds a new Holder.
     */
    @Override
    public Holder createNewHolder(final ViewParent parent) {
        return new Holder();
    }

    /**
     * Called once binding is done; passes the adapter position through to the bound listener.
     */
    @Override
    public void handlePostBind(final Holder object, final int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    /**
     * The listener runs first and the parent second; onVisibilityStateChanged below keeps the same
     * order.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight,
            int totalViewWidth, Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel
                    .onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }
}
