/*
 * Describes an Epoxy row keyed by a section name, the one field this class handles. sectionName
 * writes that field after onMutation, and equals, hashCode and toString read it after EpoxyModel's
 * own checks. The id, layout, show, hide and span overrides forward to EpoxyModel and return this
 * instance. The bind hooks do nothing, and the holder factory only builds an empty holder.
 */
package app.epoxy.items;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;

public final class FontScaleSectionItem extends FontScaleSectionItemModelBase
        implements GeneratedModel<FontScaleSectionItemModelBase.FontScaleSectionItemHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, FontScaleSectionItemHolder holder, int position) {
    }

    @Override
    public final String toString() {
        // The name is printed first, followed by EpoxyModel's own text.
        return "FontScaleSectionItem_{sectionName=" + sectionName + "}" + super.toString();
    }

    @Override
    public final void handlePostBind(FontScaleSectionItemHolder holder, int position) {
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FontScaleSectionItemHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof FontScaleSectionItem)) {
            return false;
        }
        // EpoxyModel's own comparison runs first, so the name is only compared once that
        // comparison passes.
        if (!super.equals(object)) {
            return false;
        }
        FontScaleSectionItem that = (FontScaleSectionItem) object;
        // A null name equals only another null name.
        if (sectionName != null ? !sectionName.equals(that.sectionName) : that.sectionName != null) {
            return false;
        }
        return true;
    }

    @Override
    public final EpoxyModel reset() {
        // The section name rejects null, so resetting always throws here.
        Intrinsics.checkNotNullParameter(null, "<set-?>");
        throw null;
    }

    /**
     * Sets the section's name, which equals and hashCode read.
     */
    public final FontScaleSectionItem sectionName(String id) {
        // onMutation runs before the write so Epoxy can catch a change to a model it already
        // holds.
        onMutation();
        this.sectionName = id;
        return this;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, FontScaleSectionItemHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final FontScaleSectionItemHolder createNewHolder(ViewParent parent) {
        // The parent is not used; each call builds a fresh holder.
        return new FontScaleSectionItemHolder();
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final int hashCode() {
        // The super hash is multiplied by 31 five times, wrapping on int overflow, and the name's
        // hash is then added. For a super hash of 0 and the name "a", the result is 97.
        int hash = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        // A null name adds 0, matching equals, where null equals only null.
        return hash + (sectionName != null ? sectionName.hashCode() : 0);
    }

    @Override
    public final void unbind(FontScaleSectionItemHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }
}
