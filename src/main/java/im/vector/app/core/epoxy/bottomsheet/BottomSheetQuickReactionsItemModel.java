/*
 * Wraps BottomSheetQuickReactionsItem as an Epoxy model with chainable setters for the selection
 * listener, reaction texts, per-text selected flags and font provider. Each setter calls
 * onMutation before assigning. The id, layout, span and visibility overrides forward to the parent
 * and return this. equals and hashCode cover the four fields on top of the parent's state, and
 * Epoxy's diffing uses them to decide whether a bound row must be rebound. reset clears the fields
 * before the parent's own reset.
 */
package im.vector.app.core.epoxy.bottomsheet;

import app.di3.FontProvider;

import android.view.ViewParent;


import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;


import java.util.ArrayList;
import java.util.List;

public final class BottomSheetQuickReactionsItemModel extends BottomSheetQuickReactionsItem
        implements GeneratedModel<BottomSheetQuickReactionsItem.QuickReactionsHolder> {

    @Override
    public BottomSheetQuickReactionsItemModel id(long id) {
        // Each id overload only forwards to EpoxyModel and narrows the return type, so a chain
        // such as id(1).setTexts(list) keeps this subclass type.
        super.id(id);
        return this;
    }

    @Override
    public BottomSheetQuickReactionsItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BottomSheetQuickReactionsItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BottomSheetQuickReactionsItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BottomSheetQuickReactionsItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BottomSheetQuickReactionsItemModel id(Number... otherIds) {
        super.id(otherIds);
        return this;
    }

    @Override
    public BottomSheetQuickReactionsItemModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Uses the fixed key "quick_reaction", so every model built this way gets the same id and
     * diffing treats one build and the next as the same row.
     */
    public BottomSheetQuickReactionsItemModel quickReaction() {
        super.id("quick_reaction");
        return this;
    }

    public BottomSheetQuickReactionsItemModel setListener(BottomSheetQuickReactionsItem.SelectionListener listener) {
        // onMutation comes before the assignment so Epoxy can reject a change to a model already
        // added to a controller; every setter here keeps this order.
        onMutation();
        this.listener = listener;
        return this;
    }

    public BottomSheetQuickReactionsItemModel setTexts(List<String> texts) {
        onMutation();
        this.texts = texts;
        return this;
    }

    /**
     * Takes an ArrayList rather than a List; equality compares it element by element, so a new
     * list holding the same flags counts as unchanged.
     */
    public BottomSheetQuickReactionsItemModel setSelecteds(ArrayList<Boolean> selecteds) {
        onMutation();
        this.selecteds = selecteds;
        return this;
    }

    public BottomSheetQuickReactionsItemModel setFontProvider(FontProvider fontProvider) {
        onMutation();
        this.fontProvider = fontProvider;
        return this;
    }

    @Override
    public BottomSheetQuickReactionsItem.QuickReactionsHolder createNewHolder(ViewParent parent) {
        // The parent view is not used; the holder starts empty for Epoxy to bind.
        return new BottomSheetQuickReactionsItem.QuickReactionsHolder();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final BottomSheetQuickReactionsItem.QuickReactionsHolder object, final int position) {
        // No pre-bind hook
    }

    @Override
    public void handlePostBind(final BottomSheetQuickReactionsItem.QuickReactionsHolder object, final int position) {
        // No post-bind hook
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BottomSheetQuickReactionsItem.QuickReactionsHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BottomSheetQuickReactionsItem.QuickReactionsHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void unbind(BottomSheetQuickReactionsItem.QuickReactionsHolder holder) {
        super.unbind(holder);
    }

    @Override
    public BottomSheetQuickReactionsItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BottomSheetQuickReactionsItemModel)) return false;
        // The parent's equality must hold first, so models with different ids are unequal even
        // when all four fields match.
        if (!super.equals(o)) return false;
        BottomSheetQuickReactionsItemModel that = (BottomSheetQuickReactionsItemModel) o;
        if (fontProvider != null ? !fontProvider.equals(that.fontProvider) : that.fontProvider != null) {
            return false;
        }
        // List.equals compares in order, so texts ["a", "b"] and ["b", "a"] differ and trigger a
        // rebind.
        if (texts != null ? !texts.equals(that.texts) : that.texts != null) {
            return false;
        }
        if (selecteds != null ? !selecteds.equals(that.selecteds) : that.selecteds != null) {
            return false;
        }
        // The listener is compared with its own equals; unless its type overrides equals, a new
        // listener object on each build makes the models unequal.
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the parent's hash is multiplied by 31 five times with zero terms, then
        // each field's hash is added and multiplied by 31 in turn. With a parent hash of 1 this
        // step gives 31^5 = 28629151, and later steps wrap on int overflow.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = (result + (fontProvider != null ? fontProvider.hashCode() : 0)) * 31;
        result = (result + (texts != null ? texts.hashCode() : 0)) * 31;
        result = (result + (selecteds != null ? selecteds.hashCode() : 0)) * 31;
        return result + (listener != null ? listener.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("BottomSheetQuickReactionsItem_{fontProvider=").append(fontProvider).append(", texts=").append(texts)
                .append(", selecteds=").append(selecteds).append(", listener=").append(listener).append("}").append(super.toString())
                .toString();
    }

    @Override
    public BottomSheetQuickReactionsItemModel reset() {
        // Fields are cleared before the parent reset so a reused model keeps no texts, flags or
        // listener from its previous use.
        fontProvider = null;
        texts = null;
        selecteds = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public BottomSheetQuickReactionsItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public BottomSheetQuickReactionsItemModel show() {
        super.show();
        return this;
    }

    @Override
    public BottomSheetQuickReactionsItemModel show(boolean show) {
        super.show(show);
        return this;
    }
}
