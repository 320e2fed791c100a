/*
 * Wraps SettingsContinueCancelItem as a chainable Epoxy model for a row with a continue and a
 * cancel action. Each fluent setter calls onMutation, writes through the superclass setter and
 * returns this. Optional bound, unbound, visibility and visibility-state listeners are stored here
 * and invoked from the matching Epoxy hooks. equals and hashCode compare the continue text and the
 * canContinue flag by value, and both click handlers and all listeners only by whether they are
 * set, so a newly built handler alone does not make two models differ.
 */
package im.vector.app.features.discovery;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;

/**
 * Implements the builder interface with covariant returns, so chained calls stay typed as this
 * class.
 */
public class SettingsContinueCancelItem_ extends SettingsContinueCancelItem implements GeneratedModel<SettingsContinueCancelItem.Holder>, SettingsContinueCancelItemBuilder {

    /**
     * Both visibility listeners are null until set and return to null on reset. While null, only
     * the superclass visibility logic runs.
     */
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Left empty, so nothing happens before binding.
     */
    @Override
    public void handlePreBind(
            EpoxyViewHolder viewHolder,
            SettingsContinueCancelItem.Holder holder, int i) {
    }

    @Override
    public SettingsContinueCancelItem_ canContinue(
            boolean canContinue) {
        // canContinue is a primitive and can never be null. Its value must still be set through
        // onMutation so Epoxy can reject a change made after the model was added.
        this.onMutation();
        super.setCanContinue(canContinue);
        return this;
    }

    @Override
    public SettingsContinueCancelItem_ cancelOnClick(
            Function1<? super View, Unit> handler) {
        this.onMutation();
        super.setCancelOnClick(handler);
        return this;
    }

    @Override
    public SettingsContinueCancelItem_ continueOnClick(
            Function1<? super View, Unit> handler) {
        this.onMutation();
        super.setContinueOnClick(handler);
        return this;
    }

    @Override
    public SettingsContinueCancelItem_ continueText(
            String continueText) {
        this.onMutation();
        super.setContinueText(continueText);
        return this;
    }

    @Override
    public SettingsContinueCancelItem.Holder createNewHolder(ViewParent parent) {
        // The parent view is not used to build the holder.
        return new SettingsContinueCancelItem.Holder();
    }

    private com.airbnb.epoxy.OnModelBoundListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void handlePostBind(
            SettingsContinueCancelItem.Holder holder,
            int i) {
        // Runs after binding, and only when a bound listener has been set, passing the position i.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, i);
        }
    }

    @Override
    public SettingsContinueCancelItem_ hide() {
        // hide, show, layout, spanSizeOverride and the id overloads make no onMutation call of
        // their own. They only delegate and narrow the return type.
        super.hide();
        return this;
    }

    @Override
    public SettingsContinueCancelItem_ onBind(
            com.airbnb.epoxy.OnModelBoundListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener) {
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    private com.airbnb.epoxy.OnModelUnboundListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public SettingsContinueCancelItem_ onUnbind(
            com.airbnb.epoxy.OnModelUnboundListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SettingsContinueCancelItem_ reset() {
        // reset clears the listeners, sets the text and both handlers to null and canContinue to
        // false, and calls super.reset last. Continuing is therefore not allowed until
        // canContinue(true) is called again.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setContinueText(null);
        super.setContinueOnClick(null);
        super.setCanContinue(false);
        super.setCancelOnClick(null);
        super.reset();
        return this;
    }

    @Override
    public SettingsContinueCancelItem_ layout(
            int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SettingsContinueCancelItem_ show() {
        super.show();
        return this;
    }

    @Override
    public SettingsContinueCancelItem_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * These getters return the current values. canContinue is false on a fresh or reset model, and
     * the others are null.
     */
    public boolean canContinue() {
        return super.getCanContinue();
    }

    public Function1<? super View, Unit> cancelOnClick() {
        return super.getCancelOnClick();
    }

    public Function1<? super View, Unit> continueOnClick() {
        return super.getContinueOnClick();
    }

    public String continueText() {
        return super.getContinueText();
    }

    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int totalViewHeight,
            int totalViewWidth,
            SettingsContinueCancelItem.Holder holder) {
        // The listener is read once into a local, invoked only if set, and runs before the
        // superclass handling.
        com.airbnb.epoxy.OnModelVisibilityChangedListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> l = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (l != null) {
            l.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }

    @Override
    public SettingsContinueCancelItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void unbind(SettingsContinueCancelItem.Holder holder) {
        // The superclass unbinds first, and then the unbound listener, if set, receives this model
        // and the holder.
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> l = onModelUnboundListener_epoxyGeneratedModel;
        if (l != null) {
            l.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(
            int visibilityState,
            SettingsContinueCancelItem.Holder holder) {
        // The same order applies here as for the visibility-changed hook: listener first, then the
        // superclass.
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> l = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (l != null) {
            l.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public SettingsContinueCancelItem_ onVisibilityChanged(
            com.airbnb.epoxy.OnModelVisibilityChangedListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SettingsContinueCancelItem_ onVisibilityStateChanged(
            com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }
    @Override
    public SettingsContinueCancelItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SettingsContinueCancelItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SettingsContinueCancelItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SettingsContinueCancelItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SettingsContinueCancelItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SettingsContinueCancelItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Equality needs the same class, super.equals, matching listener presence, equal continue
     * text, matching handler presence and the same canContinue value.
     */
    public boolean equals(Object _other) {
        if (_other == null) return false;
        if (this == _other) return true;
        if (!(_other instanceof SettingsContinueCancelItem_ that)) return false;
        if (!super.equals(_other)) return false;
        // Only whether each listener is set is compared, so replacing one non-null listener with
        // another leaves the models equal.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.getContinueText() != null ? !this.getContinueText().equals(that.getContinueText()) : that.getContinueText() != null) {
            return false;
        }
        // The continue handler is compared by presence alone, like the cancel handler on the final
        // line.
        if ((this.getContinueOnClick() == null) != (that.getContinueOnClick() == null)) {
            return false;
        }
        // The flag is a primitive boolean, so it is compared directly.
        if (this.getCanContinue() != that.getCanContinue()) {
            return false;
        }
        return (this.getCancelOnClick() == null) == (that.getCancelOnClick() == null);
    }

    @Override
    public int hashCode() {
        // The fields fold in with a multiplier of 31. For example, if two models differ only in
        // canContinue, that term adds 1 for one and 0 for the other. The cancel handler's step
        // then multiplies by 31 once more and adds the same value to both, so the final hashes
        // differ by 31.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getContinueText() != null ? getContinueText().hashCode() : 0);
        result = 31 * result + (getContinueOnClick() != null ? 1 : 0);
        result = 31 * result + (getCanContinue() ? 1 : 0);
        result = 31 * result + (getCancelOnClick() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the continue text and canContinue are printed; the handlers and listeners are left
        // out, and the superclass description follows the closing brace.
        return "SettingsContinueCancelItem_{" +
                "continueText=" + getContinueText() +
                ", canContinue=" + getCanContinue() +
                "}" + super.toString();
    }
}
