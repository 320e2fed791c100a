/*
 * Epoxy model for a bottom-sheet row that holds one QR-code data string, adding chained setters,
 * four optional lifecycle listeners and value equality to BottomSheetVerificationQrCodeItem.
 * Callers set data and listeners through the builder methods, and each of them calls onMutation()
 * before writing and returns this. During its lifecycle Epoxy creates a Holder, then calls
 * handlePostBind, the visibility callbacks and unbind, and each one invokes the matching listener
 * when it is set. Equality and hashing use the superclass state, the data string, and only the
 * presence of each listener.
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

/**
 * Implements GeneratedModel for the bind hooks and BottomSheetVerificationQrCodeItemBuilder so
 * chained setters keep this concrete type.
 */
public class BottomSheetVerificationQrCodeItem_ extends BottomSheetVerificationQrCodeItem implements GeneratedModel<BottomSheetVerificationQrCodeItem.Holder>, BottomSheetVerificationQrCodeItemBuilder {
    /**
     * Called from handlePostBind with the model, holder and adapter position; null skips the
     * callback.
     */
    private OnModelBoundListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    /**
     * Called from unbind once the superclass has finished unbinding.
     */
    private OnModelUnboundListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * Receives the visibility state before the superclass handles it.
     */
    private OnModelVisibilityStateChangedListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Receives visible percentages and pixel sizes before the superclass handles them.
     */
    private OnModelVisibilityChangedListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BottomSheetVerificationQrCodeItem_)) {
            return false;
        }
        // Superclass equality is checked first, so a mismatch in inherited state ends the
        // comparison before the fields here are compared.
        if (!super.equals(o)) {
            return false;
        }
        BottomSheetVerificationQrCodeItem_ that = (BottomSheetVerificationQrCodeItem_) o;
        // Only whether each listener is set counts, so models holding different listener objects
        // of the same kind compare equal.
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
        // Null-safe: two null strings are equal, and otherwise String.equals compares the
        // contents.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as 31 * result + term; with a superclass hash of 0, no listeners and
        // data "a" (hashCode 97) the result is 97.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // A null data string adds 0, the same term as a string whose hashCode is 0.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Renders as "BottomSheetVerificationQrCodeItem_{data=...}" followed by the superclass
        // string.
        return new StringBuilder("BottomSheetVerificationQrCodeItem_{data=").append(data).append("}").append(super.toString())
                .toString();
    }

    @Override
    public Holder createNewHolder(ViewParent parent) {
        // The parent argument is ignored; a new Holder is returned on each call.
        return new Holder();
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ data(String data) {
        // onMutation() comes before the write so EpoxyModel can check the change while the old
        // value is still in place.
        onMutation();
        this.data = data;
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, BottomSheetVerificationQrCodeItem.Holder object, final int position) {
    }

    @Override
    public void handlePostBind(BottomSheetVerificationQrCodeItem.Holder object, int position) {
        // Reading the field once into a local means the null test and the call see the same
        // listener.
        OnModelBoundListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.onModelBound(this, object, position);
        }
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ onBind(OnModelBoundListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ onUnbind(OnModelUnboundListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ reset() {
        // The listener fields and data are cleared first, then super.reset() clears the inherited
        // state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.data = null;
        super.reset();
        return this;
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ show() {
        super.show();
        return this;
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Reads the field without onMutation(), since nothing changes.
     */
    public String data() {
        return data;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, BottomSheetVerificationQrCodeItem.Holder object) {
        // The listener runs before the superclass method, with the same values.
        OnModelVisibilityChangedListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void unbind(BottomSheetVerificationQrCodeItem.Holder object) {
        // Superclass unbind runs first, then the unbound listener receives the model and holder.
        super.unbind(object);
        OnModelUnboundListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder view) {
        // Listener first, then the superclass, matching onVisibilityChanged.
        OnModelVisibilityStateChangedListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ onVisibilityChanged(
            OnModelVisibilityChangedListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> onModelVisibilityChangedListener) {
        // Replaces any previous listener; null removes it, which also changes equality against a
        // model that has one.
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BottomSheetVerificationQrCodeItem_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }
}
