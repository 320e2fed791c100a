/*
 * Epoxy model for an empty timeline entry, described by the eventId and notBlank fields it
 * inherits from TimelineEmptyItemBase. equals, hashCode, toString and reset all work on these two
 * fields plus the base state, so the model compares as changed only when one of them, or the base,
 * differs. Holder-taking overrides cast to TimelineEmptyHolder and delegate to the base, and the
 * id, layout and show setters return this for chaining.
 */
package app.epoxy.items;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import im.vector.app.core.epoxy.VectorEpoxyHolder;

import app.epoxy.items.TimelineEmptyItemBase.TimelineEmptyHolder;

public final class TimelineEmptyItem extends TimelineEmptyItemBase implements GeneratedModel {
    /**
     * Sets the long stable id but returns nothing, unlike the id overloads below.
     */
    public final void setStableId(final long stableId) {
        super.id(stableId);
    }

    @Override
    public final EpoxyHolder createNewHolder(final ViewParent viewParent) {
        // A fresh holder is made on each call; the parent view is not used.
        return new TimelineEmptyHolder();
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TimelineEmptyItem)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final TimelineEmptyItem timelineEmptyItem = (TimelineEmptyItem) o;
        timelineEmptyItem.getClass();
        // Null-safe: two null eventIds match and a null never matches a non-null; notBlank must
        // then also match, so "a"/true and "a"/false are not equal.
        String eventId = this.eventId;
        if (eventId != null) {
            if (!eventId.equals(timelineEmptyItem.eventId)) {
                return false;
            }
            return this.notBlank == timelineEmptyItem.notBlank;
        } else if (timelineEmptyItem.eventId != null) {
            return false;
        } else if (this.notBlank == timelineEmptyItem.notBlank) return true;
        return false;
    }

    @Override
    public final void handlePostBind(final Object o, final int n) {
        final TimelineEmptyHolder holder = (TimelineEmptyHolder) o;
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder viewHolder, final Object o, final int n) {
        final TimelineEmptyHolder holder = (TimelineEmptyHolder) o;
    }

    @Override
    public final int hashCode() {
        // The four zero slots and the trailing multiply leave h * 31^5 for base hash h.
        final int combined = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        final String eventId = this.eventId;
        // Overall h * 887503681 + 31 * eventId hash + (notBlank ? 1 : 0); with h = 0, eventId "a"
        // (hash 97) and notBlank true that is 3007 + 1 = 3008, and a null eventId adds 0.
        return (combined + (eventId != null ? eventId.hashCode() : 0)) * 31 + (this.notBlank ? 1 : 0);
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
        super.onVisibilityChanged(n, n2, n3, n4, (TimelineEmptyHolder) holder);
    }

    @Override
    public final void onVisibilityStateChanged(final int n, final EpoxyHolder holder) {
        // The cast throws ClassCastException if a holder of another type is passed; no listener is
        // involved here.
        super.onVisibilityStateChanged(n, (TimelineEmptyHolder) holder);
    }

    @Override
    public final EpoxyModel reset() {
        // Both fields go back to their defaults, null and false, before the base reset runs.
        this.eventId = null;
        this.notBlank = false;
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
        // Right after reset this starts with "TimelineEmptyItem_{eventId=null, notBlank=false}",
        // followed by the base string.
        return "TimelineEmptyItem_{eventId=" + this.eventId + ", notBlank=" + this.notBlank + "}" + super.toString();
    }

    @Override
    public final void unbind(final EpoxyHolder holder) {
        super.unbind((TimelineEmptyHolder) holder);
    }

    @Override
    public final void unbind(final Object o) {
        super.unbind((TimelineEmptyHolder) o);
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
        super.onVisibilityChanged(n, n2, n3, n4, (TimelineEmptyHolder) o);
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
        super.onVisibilityStateChanged(n, (TimelineEmptyHolder) vectorEpoxyHolder);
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
        super.unbind((TimelineEmptyHolder) vectorEpoxyHolder);
    }

    @Override
    public final void onVisibilityStateChanged(final int n, final Object o) {
        super.onVisibilityStateChanged(n, (TimelineEmptyHolder) o);
    }
}
