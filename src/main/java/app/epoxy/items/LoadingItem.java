/*
 * Describes an Epoxy row that holds loading text and a showLoader flag, both from
 * LoadingItemModelBase, plus a public visibility-state listener. When Epoxy reports a visibility
 * state change, the listener, if one is set, is called before the base class handles the change.
 * equals and hashCode treat the listener only as present or absent, alongside the text and the
 * flag, and reset clears all three. The remaining overrides forward to EpoxyModel and return this
 * instance.
 */
package app.epoxy.items;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public final class LoadingItem extends LoadingItemModelBase
        implements GeneratedModel<LoadingItemModelBase.LoadingItemHolder> {
    /**
     * Assigned directly rather than through a setter, so no onMutation call runs when it changes.
     * equals and hashCode only see whether it is null.
     */
    public OnModelVisibilityStateChangedListener<LoadingItem, LoadingItemHolder> visibilityStateChangedListener;

    /**
     * Sets a string id and returns this item for chaining.
     */
    public final LoadingItem withId(String id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the same string id as withId but returns nothing, so it cannot be chained.
     */
    public final void assignId(String id) {
        super.id(id);
    }

    @Override
    public final LoadingItemHolder createNewHolder(ViewParent parent) {
        return new LoadingItemHolder();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LoadingItem)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        LoadingItem that = (LoadingItem) object;
        // Two items with different non-null listeners still compare equal here.
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        // A null text equals only another null text.
        if (loadingText != null ? !loadingText.equals(that.loadingText) : that.loadingText != null) {
            return false;
        }
        return showLoader == that.showLoader;
    }

    @Override
    public final void handlePostBind(LoadingItemHolder holder, int position) {
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, LoadingItemHolder holder, int position) {
    }

    @Override
    public final int hashCode() {
        // The listener's presence fills the third of five slots. With a super hash of 0 and a
        // listener set, the expression gives (1*31+0)*31 = 961. With null text and showLoader
        // true, the final result is 961*31+1 = 29792.
        int hash = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + (visibilityStateChangedListener != null ? 1 : 0)) * 31 + 0) * 31;
        hash = hash + (loadingText != null ? loadingText.hashCode() : 0);
        return hash * 31 + (showLoader ? 1 : 0);
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LoadingItemHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, LoadingItemHolder holder) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        OnModelVisibilityStateChangedListener<LoadingItem, LoadingItemHolder> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        // The base class is notified only after the listener has run.
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public final EpoxyModel reset() {
        // The listener is cleared along with the data fields, so a reused model does not keep
        // calling an old listener.
        visibilityStateChangedListener = null;
        loadingText = null;
        showLoader = false;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        // The listener is left out of the printed text, although equals and hashCode do read it.
        return "LoadingItem_{loadingText=" + loadingText + ", showLoader=" + showLoader + "}" + super.toString();
    }

    @Override
    public final void unbind(LoadingItemHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
