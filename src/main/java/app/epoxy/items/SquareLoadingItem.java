/*
 * Epoxy model for a loading square whose only state of its own is an optional visibility-state
 * listener. Holder creation comes from here, and every holder-taking override casts to
 * SquareLoadingHolder before delegating to SquareLoadingItemBase. Three overloads of
 * onVisibilityStateChanged, for EpoxyHolder, VectorEpoxyHolder and Object, each pass the event to
 * the listener first and then to the base. equals and hashCode look only at whether a listener is
 * set, so replacing one listener with another does not make the model compare as changed. The id,
 * layout, show and listener setters return this so calls can be chained.
 */
package app.epoxy.items;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;


import im.vector.app.core.epoxy.VectorEpoxyHolder;

import app.epoxy.items.SquareLoadingItemBase.SquareLoadingHolder;

public final class SquareLoadingItem extends SquareLoadingItemBase implements GeneratedModel {
    /**
     * Callback told of visibility-state changes; null means none is set, and reset puts it back to
     * null.
     */
    public OnModelVisibilityStateChangedListener listener;

    public final SquareLoadingItem withStringId(final String id) {
        super.id(id);
        return this;
    }

    public final SquareLoadingItem setListener(final OnModelVisibilityStateChangedListener listener) {
        // onMutation is called before the write so Epoxy can run its mutation checks on this
        // model.
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final EpoxyHolder createNewHolder(final ViewParent viewParent) {
        // A fresh holder is made on each call; the parent view is not used.
        return new SquareLoadingHolder();
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SquareLoadingItem)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final SquareLoadingItem squareLoadingItem = (SquareLoadingItem) o;
        squareLoadingItem.getClass();
        // Only presence is compared: a model with listener A equals one with listener B, but not
        // one with no listener, and hashCode follows the same rule.
        return (this.listener == null) == (squareLoadingItem.listener == null);
    }

    @Override
    public final void handlePostBind(final Object o, final int n) {
        final SquareLoadingHolder holder = (SquareLoadingHolder) o;
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder viewHolder, final Object o, final int n) {
        final SquareLoadingHolder holder = (SquareLoadingHolder) o;
    }

    @Override
    public final int hashCode() {
        // This reduces to h * 923521 + (listener set ? 31 : 0) for base hash h; with h = 2 and a
        // listener that is 1847042 + 31 = 1847073, and int overflow simply wraps.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + ((this.listener != null) ? 1 : 0)) * 31 + 0;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    /**
     * Set the stable id for this model
     *
     * @param n The id to use
     */
    @Override
    public final EpoxyModel id(final long n) {
        super.id(n);
        return this;
    }

    @Override
    public final EpoxyModel layout(final int n) {
        super.layout(n);
        return this;
    }

    @Override
    public final void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final EpoxyHolder holder) {
        super.onVisibilityChanged(n, n2, n3, n4, (SquareLoadingHolder) holder);
    }

    @Override
    public final void onVisibilityStateChanged(final int n, final EpoxyHolder holder) {
        final SquareLoadingHolder squareLoadingHolder = (SquareLoadingHolder) holder;
        // Read once into a local so the null check and the call use the same value.
        final OnModelVisibilityStateChangedListener listener = this.listener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, squareLoadingHolder, n);
        }
        // The listener is called first, then the base handler gets the same state and holder.
        super.onVisibilityStateChanged(n, squareLoadingHolder);
    }

    @Override
    public final EpoxyModel reset() {
        // Drops the listener so a reset model carries no callback, then lets the base clear its
        // own state.
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel show(final boolean b) {
        super.show(b);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        // No fields of its own are printed because the listener is left out; the base string
        // follows the braces.
        return "SquareLoadingItem_{}" + super.toString();
    }

    @Override
    public final void unbind(final EpoxyHolder holder) {
        // The cast throws ClassCastException if a holder of another type is passed.
        super.unbind((SquareLoadingHolder) holder);
    }

    @Override
    public final void unbind(final Object o) {
        super.unbind((SquareLoadingHolder) o);
    }

    @Override
    public final EpoxyModel id(final Number[] array) {
        super.id(array);
        return this;
    }

    /**
     * Set the stable id for this model
     *
     * @param n The first id to use
     * @param n2 The second id to use
     */
    @Override
    public final EpoxyModel id(final long n, final long n2) {
        super.id(n, n2);
        return this;
    }

    @Override
    public final void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final Object o) {
        super.onVisibilityChanged(n, n2, n3, n4, (SquareLoadingHolder) o);
    }

    /**
     * Set the stable id for this model
     *
     * @param charSequence The id to use
     */
    @Override
    public final EpoxyModel id(final CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final void onVisibilityStateChanged(final int n, final VectorEpoxyHolder vectorEpoxyHolder) {
        final SquareLoadingHolder squareLoadingHolder = (SquareLoadingHolder) vectorEpoxyHolder;
        final OnModelVisibilityStateChangedListener listener = this.listener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, squareLoadingHolder, n);
        }
        super.onVisibilityStateChanged(n, squareLoadingHolder);
    }

    @Override
    public final EpoxyModel id(final CharSequence charSequence, final long n) {
        super.id(charSequence, n);
        return this;
    }

    @Override
    public final EpoxyModel id(final CharSequence charSequence, final CharSequence[] array) {
        super.id(charSequence, array);
        return this;
    }

    @Override
    public final void unbind(final VectorEpoxyHolder vectorEpoxyHolder) {
        super.unbind((SquareLoadingHolder) vectorEpoxyHolder);
    }

    @Override
    public final void onVisibilityStateChanged(final int n, final Object o) {
        // Same flow as the other two overloads: cast, notify the listener if set, then delegate.
        final SquareLoadingHolder squareLoadingHolder = (SquareLoadingHolder) o;
        final OnModelVisibilityStateChangedListener listener = this.listener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, squareLoadingHolder, n);
        }
        super.onVisibilityStateChanged(n, squareLoadingHolder);
    }
}
