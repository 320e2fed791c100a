/*
 * Describes a text row for an Epoxy list with line limits and an optional movement method. The
 * setters write content, maxLines, minCollapsedLines and movementMethod, which are fields
 * inherited from ExpandableTextItemModelBase, and each calls onMutation first so Epoxy can catch a
 * change to a model it already holds. The id, layout, show, hide and span overrides forward to
 * EpoxyModel and return this same instance. equals, hashCode and toString read the same four
 * fields, so Epoxy's diffing treats the row as changed when any of them differs, and reset returns
 * them to null or zero.
 */
package app.epoxy.items;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import android.text.method.MovementMethod;

public final class ExpandableTextItem extends ExpandableTextItemModelBase
        implements GeneratedModel<ExpandableTextItemModelBase.ExpandableTextItemHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, ExpandableTextItemHolder holder, int position) {
    }

    @Override
    public final void handlePostBind(ExpandableTextItemHolder holder, int position) {
    }

    @Override
    public final ExpandableTextItemHolder createNewHolder(ViewParent parent) {
        // The parent is not used; each call builds a fresh, empty holder.
        return new ExpandableTextItemHolder();
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final void unbind(ExpandableTextItemHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final EpoxyModel reset() {
        // This class's fields are cleared before super.reset, so a reused instance starts with no
        // content, zero for both limits and no movement method.
        content = null;
        maxLines = 0;
        minCollapsedLines = 0;
        movementMethod = null;
        super.reset();
        return this;
    }

    /**
     * A fixed preset: no method in this class sets maxLines to any value other than 5.
     */
    public final ExpandableTextItem maxLinesFive() {
        onMutation();
        maxLines = 5;
        return this;
    }

    /**
     * The fixed key "topic" becomes the id, so any two rows built with this method get the same
     * id.
     */
    public final ExpandableTextItem topic() {
        super.id("topic");
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    public final ExpandableTextItem setContent(String content) {
        onMutation();
        this.content = content;
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ExpandableTextItemHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * A fixed preset like maxLinesFive, here setting the collapsed minimum to 3.
     */
    public final ExpandableTextItem minCollapsedLinesThree() {
        onMutation();
        minCollapsedLines = 3;
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ExpandableTextItemHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ExpandableTextItem)) {
            return false;
        }
        // super.equals runs first, so a difference that EpoxyModel checks ends the comparison
        // before any of this class's fields are read.
        if (!super.equals(object)) {
            return false;
        }
        ExpandableTextItem that = (ExpandableTextItem) object;
        // A null content equals only another null content.
        if (content != null ? !content.equals(that.content) : that.content != null) {
            return false;
        }
        if (maxLines != that.maxLines) {
            return false;
        }
        if (minCollapsedLines != that.minCollapsedLines) {
            return false;
        }
        // Only the presence of a movement method is compared.
        return (movementMethod == null) == (that.movementMethod == null);
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * equals only checks whether movementMethod is null, so replacing one non-null method with
     * another leaves the model equal.
     */
    public final ExpandableTextItem setMovementMethod(MovementMethod movementMethod) {
        onMutation();
        this.movementMethod = movementMethod;
        return this;
    }

    @Override
    public final int hashCode() {
        // The four zero terms leave super.hashCode() multiplied by 31 to the fifth power, wrapping
        // on int overflow. For a super hash of 0, null content, maxLines 5, minCollapsedLines 3
        // and no movement method, the steps give 0, then 5, then 5*31+3 = 158, then 158*31+0 =
        // 4898.
        int hash = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        hash = hash + (content != null ? content.hashCode() : 0);
        hash = hash * 31 + maxLines;
        hash = hash * 31 + minCollapsedLines;
        // Only presence counts here, adding 1 or 0, which keeps hashCode consistent with equals.
        hash = hash * 31 + (movementMethod != null ? 1 : 0);
        return hash;
    }

    @Override
    public final String toString() {
        // movementMethod is printed through its own toString, while equals and hashCode only look
        // at whether it is null.
        return "ExpandableTextItem_{" + "content=" + content + ", maxLines=" + maxLines + ", minCollapsedLines=" + minCollapsedLines + ", movementMethod=" + movementMethod + "}" + super.toString();
    }
}
