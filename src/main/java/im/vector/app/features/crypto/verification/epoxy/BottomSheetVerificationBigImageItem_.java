/*
 * Extends the big-image verification bottom-sheet item into a concrete Epoxy model that callers
 * set up through chained calls and that Epoxy can diff and bind. Each setter records a value on
 * the model and returns the same instance, typed as this subclass, so calls can be chained. The
 * four optional listener fields are called from the Epoxy lifecycle hooks below: bind, unbind and
 * the two visibility callbacks. equals and hashCode combine the trust level with whether each
 * listener is set, and these decide when Epoxy treats a rebuilt model as changed and rebinds its
 * view. reset sets every field to null before the parent resets its own state.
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

import org.gallarel.android.sdk.api.session.crypto.model.RoomEncryptionTrustLevel;

public class BottomSheetVerificationBigImageItem_ extends BottomSheetVerificationBigImageItem
        implements GeneratedModel<BottomSheetVerificationBigImageItem.Holder>, BottomSheetVerificationBigImageItemBuilder {
    /**
     * Called after each bind with the model, the bound holder and its adapter position; null means
     * there is no callback.
     */
    private OnModelBoundListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public BottomSheetVerificationBigImageItem_() {
        super();
    }

    /**
     * Nothing has to happen before binding for this model, so the hook is left empty.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final BottomSheetVerificationBigImageItem.Holder holder,
            final int position) {

    }

    /**
     * Writes the level straight into the parent's field. onMutation runs first so Epoxy can check
     * that the model may still be changed. A null level is accepted, and null is also what reset
     * leaves behind.
     */
    @Override
    public BottomSheetVerificationBigImageItem_ roomEncryptionTrustLevel(
        final RoomEncryptionTrustLevel roomEncryptionTrustLevel) {
        onMutation();
        this.roomEncryptionTrustLevel = roomEncryptionTrustLevel;
        return this;
    }

    /**
     * Reads the current level with no side effects; it may be null.
     */
    public RoomEncryptionTrustLevel roomEncryptionTrustLevel() {
        return roomEncryptionTrustLevel;
    }

    /**
     * Replaces any earlier bound listener, and passing null removes it. equals only checks whether
     * a listener is present, so swapping one non-null listener for another does not make the model
     * compare as changed.
     */
    @Override
    public BottomSheetVerificationBigImageItem_ onBind(
            OnModelBoundListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BottomSheetVerificationBigImageItem_ onUnbind(
            OnModelUnboundListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BottomSheetVerificationBigImageItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BottomSheetVerificationBigImageItem_ onVisibilityChanged(
            OnModelVisibilityChangedListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The show, hide, span, id and layout overrides only forward to EpoxyModel and return this, so
     * a chain keeps the subclass type and its extra setters.
     */
    @Override
    public BottomSheetVerificationBigImageItem_ show() {
        super.show();
        return this;
    }

    @Override
    public BottomSheetVerificationBigImageItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BottomSheetVerificationBigImageItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public BottomSheetVerificationBigImageItem_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public BottomSheetVerificationBigImageItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BottomSheetVerificationBigImageItem_ id(final Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public BottomSheetVerificationBigImageItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BottomSheetVerificationBigImageItem_ id(final CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public BottomSheetVerificationBigImageItem_ id(final CharSequence charSequence,
            final CharSequence... charSequences) {
        super.id(charSequence, charSequences);
        return this;
    }

    @Override
    public BottomSheetVerificationBigImageItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BottomSheetVerificationBigImageItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Clears the listeners and the trust level first, then lets the parent clear its own state, so
     * none of this model's values survive reuse.
     */
    @Override
    public BottomSheetVerificationBigImageItem_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        roomEncryptionTrustLevel = null;
        super.reset();
        return this;
    }

    /**
     * The parent unbinds the holder first, so the listener sees the holder after the parent's own
     * cleanup.
     */
    @Override
    public void unbind(final Holder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Models are equal when the parent's fields match, the trust levels are equal, and each
     * listener is set on both or on neither. Listener identity is ignored.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BottomSheetVerificationBigImageItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BottomSheetVerificationBigImageItem_ that = (BottomSheetVerificationBigImageItem_) o;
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
        // Null-safe comparison: a null level equals only another null level.
        if (roomEncryptionTrustLevel != null ? !roomEncryptionTrustLevel
                .equals(that.roomEncryptionTrustLevel) : that.roomEncryptionTrustLevel != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals so that equal models hash alike, with each listener adding 1 if set and 0 if
     * not. Example: with a parent hash of 0, only the bound listener set and a null level, the
     * steps give 1, 31, 961, 29791 and finally 923521.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (roomEncryptionTrustLevel != null ? roomEncryptionTrustLevel.hashCode() : 0);
        return _result;
    }

    /**
     * Prints the trust level and then appends the parent's own string, for example
     * BottomSheetVerificationBigImageItem_{roomEncryptionTrustLevel=null} followed by that text.
     */
    @Override
    public String toString() {
        return new StringBuilder("BottomSheetVerificationBigImageItem_{roomEncryptionTrustLevel=")
                .append(roomEncryptionTrustLevel)
                .append("}")
                .append(super.toString())
                .toString();
    }

    /**
     * The parent argument is not used; each call returns a new Holder.
     */
    @Override
    public Holder createNewHolder(final ViewParent parent) {
        return new Holder();
    }

    /**
     * Runs once the view is bound; the bound listener receives this model, the holder and the
     * adapter position.
     */
    @Override
    public void handlePostBind(final Holder object, final int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    /**
     * The listener is told before the parent handles the change, and the visibility-state hook
     * below keeps the same order.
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
