/*
 * Describes an Epoxy row that holds a single text string from NoResultItemModelBase. setText
 * writes that string after onMutation, and textId gives the row a string id. equals, hashCode and
 * toString compare or print the text after EpoxyModel's own checks. reset clears the text, and the
 * other overrides forward to EpoxyModel and return this instance.
 */
package app.epoxy.items;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class NoResultItem extends NoResultItemModelBase
        implements GeneratedModel<NoResultItemModelBase.NoResultItemHolder> {
    public final NoResultItem setText(String text) {
        // onMutation runs before the write so Epoxy can catch a change to a model it already
        // holds.
        onMutation();
        this.text = text;
        return this;
    }

    /**
     * The string becomes the model's id; the text field is not touched.
     */
    public final NoResultItem textId(String id) {
        super.id(id);
        return this;
    }

    @Override
    public final NoResultItemHolder createNewHolder(ViewParent parent) {
        // The parent is not used; each call builds a fresh holder.
        return new NoResultItemHolder();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, NoResultItemHolder holder, int position) {
    }

    @Override
    public final void handlePostBind(NoResultItemHolder holder, int position) {
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NoResultItem)) {
            return false;
        }
        // EpoxyModel's comparison runs first, so the text is only compared once that comparison
        // passes.
        if (!super.equals(object)) {
            return false;
        }
        NoResultItem that = (NoResultItem) object;
        // A null text equals only another null text.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The super hash is multiplied by 31 five times, wrapping on int overflow, and the text's
        // hash is then added. For a super hash of 0 and the text "a", the result is 97.
        int hash = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        return hash + (text != null ? text.hashCode() : 0);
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
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NoResultItemHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, NoResultItemHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public final EpoxyModel reset() {
        // The text is cleared before super.reset, so a reused instance carries no old text.
        text = null;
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
        return "NoResultItem_{text=" + text + "}" + super.toString();
    }

    @Override
    public final void unbind(NoResultItemHolder holder) {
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
