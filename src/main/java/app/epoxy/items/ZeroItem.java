/*
 * Epoxy model with no state of its own, so its equality, hash and string form come wholly from
 * ZeroItemBase, and any two instances with equal base state are equal. Holder-taking overrides
 * cast to ZeroHolder and delegate to the base, and visibility events go straight to the base with
 * no listener. setTopId gives the model the fixed string id "top", and the id, layout and show
 * setters return this for chaining.
 */
package app.epoxy.items;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import im.vector.app.core.epoxy.VectorEpoxyHolder;

import app.epoxy.items.ZeroItemBase.ZeroHolder;

public final class ZeroItem extends ZeroItemBase implements GeneratedModel {
    @Override
    public final EpoxyHolder createNewHolder(final ViewParent viewParent) {
        // A fresh holder is made on each call; the parent view is not used.
        return new ZeroHolder();
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ZeroItem)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final ZeroItem zeroItem = (ZeroItem) o;
        zeroItem.getClass();
        // There are no fields here to compare, so passing the type check and the base check is
        // enough.
        return true;
    }

    @Override
    public final void handlePostBind(final Object o, final int n) {
        final ZeroHolder holder = (ZeroHolder) o;
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder viewHolder, final Object o, final int n) {
        final ZeroHolder holder = (ZeroHolder) o;
    }

    @Override
    public final int hashCode() {
        // Every slot adds zero, so the result is just h * 923521 for base hash h; h = 1 gives
        // 923521, and overflow wraps.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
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

    public final ZeroItem setTopId() {
        // Every model set up this way gets the same string id "top".
        super.id("top");
        return this;
    }

    @Override
    public final void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final EpoxyHolder holder) {
        super.onVisibilityChanged(n, n2, n3, n4, (ZeroHolder) holder);
    }

    @Override
    public final void onVisibilityStateChanged(final int n, final EpoxyHolder holder) {
        // The cast throws ClassCastException if a holder of another type is passed.
        super.onVisibilityStateChanged(n, (ZeroHolder) holder);
    }

    @Override
    public final EpoxyModel reset() {
        // Nothing to clear here; only base state is reset.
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
        // The empty braces show that no fields of its own are printed before the base string.
        return "ZeroItem_{}" + super.toString();
    }

    @Override
    public final void unbind(final EpoxyHolder holder) {
        super.unbind((ZeroHolder) holder);
    }

    @Override
    public final void unbind(final Object o) {
        super.unbind((ZeroHolder) o);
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
        super.onVisibilityChanged(n, n2, n3, n4, (ZeroHolder) o);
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
        super.onVisibilityStateChanged(n, (ZeroHolder) vectorEpoxyHolder);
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
        super.unbind((ZeroHolder) vectorEpoxyHolder);
    }

    @Override
    public final void onVisibilityStateChanged(final int n, final Object o) {
        // Unlike the loading model, no listener is notified; the event goes to the base only.
        super.onVisibilityStateChanged(n, (ZeroHolder) o);
    }
}
