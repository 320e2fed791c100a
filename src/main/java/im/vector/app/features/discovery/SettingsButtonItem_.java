/*
 * Wraps SettingsButtonItem as a chainable Epoxy model for a settings button. Each fluent setter
 * calls onMutation, stores its value through the superclass setter (or, for colorProvider,
 * straight into the field) and returns this, so calls can be chained in one expression. Four
 * optional listener fields hold bound, unbound, visibility and visibility-state callbacks, and
 * Epoxy's bind, unbind and visibility hooks forward to them when they are set. equals and hashCode
 * decide whether two builds of the model count as the same: they compare the title, title id,
 * style and color provider by value, but each listener only by whether it is set. reset returns
 * every attribute and listener to null.
 */
package im.vector.app.features.discovery;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import im.vector.app.core.epoxy.attributes.ButtonStyle;

import im.vector.app.core.resources.ColorProvider;

import kotlin.Unit;

/**
 * Implements GeneratedModel, which supplies the pre- and post-bind hooks, and
 * SettingsButtonItemBuilder, whose methods are overridden here to return this concrete type so
 * chained calls keep access to every setter.
 */
public class SettingsButtonItem_ extends SettingsButtonItem implements GeneratedModel<SettingsButtonItem.Holder>, SettingsButtonItemBuilder {

    /**
     * Both visibility listeners start as null and go back to null on reset. While null, the
     * visibility hooks skip the callback and only run the superclass logic.
     */
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SettingsButtonItem_, SettingsButtonItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<SettingsButtonItem_, SettingsButtonItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Left empty, so nothing runs before the superclass binds the holder.
     */
    @Override
    public void handlePreBind(
            EpoxyViewHolder viewHolder,
            SettingsButtonItem.Holder holder, int i) {
    }

    @Override
    public SettingsButtonItem_ buttonClickListener(
            Function1<? super View, Unit> handler) {
        // onMutation runs before the value changes, so Epoxy can reject a change made to a model
        // that has already been added to a controller, before any state is altered.
        this.onMutation();
        super.setButtonClickListener(handler);
        return this;
    }

    @Override
    public SettingsButtonItem_ buttonStyle(
            ButtonStyle buttonStyle) {
        this.onMutation();
        super.setButtonStyle(buttonStyle);
        return this;
    }

    @Override
    public SettingsButtonItem_ buttonTitle(
            String buttonTitle) {
        this.onMutation();
        super.setButtonTitle(buttonTitle);
        return this;
    }

    @Override
    public SettingsButtonItem_ buttonTitleId(
            Integer buttonTitleId) {
        this.onMutation();
        super.setButtonTitleId(buttonTitleId);
        return this;
    }

    @Override
    public SettingsButtonItem_ colorProvider(
            ColorProvider colorProvider) {
        this.onMutation();
        // colorProvider is written as a field rather than through a setter, and reset, equals,
        // hashCode and toString read that field directly.
        this.colorProvider = colorProvider;
        return this;
    }

    @Override
    public SettingsButtonItem.Holder createNewHolder(ViewParent parent) {
        // The parent is not used; the holder is created empty and finds its views later.
        return new SettingsButtonItem.Holder();
    }

    private com.airbnb.epoxy.OnModelBoundListener<SettingsButtonItem_, SettingsButtonItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void handlePostBind(
            SettingsButtonItem.Holder holder,
            int i) {
        // The bound listener runs only after binding is complete and receives the adapter position
        // i. When no listener is set, the call is skipped.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, i);
        }
    }

    @Override
    public SettingsButtonItem_ hide() {
        // show, hide, layout, spanSizeOverride and the id overloads make no onMutation call of
        // their own. They delegate to the superclass and only narrow the return type.
        super.hide();
        return this;
    }

    @Override
    public SettingsButtonItem_ onBind(
            com.airbnb.epoxy.OnModelBoundListener<SettingsButtonItem_, SettingsButtonItem.Holder> listener) {
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    private com.airbnb.epoxy.OnModelUnboundListener<SettingsButtonItem_, SettingsButtonItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public SettingsButtonItem_ onUnbind(
            com.airbnb.epoxy.OnModelUnboundListener<SettingsButtonItem_, SettingsButtonItem.Holder> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SettingsButtonItem_ reset() {
        // reset clears the four listeners first, then every attribute, and calls super.reset last.
        // A reused instance therefore starts with the title, title id, style, click handler and
        // color provider all null.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.colorProvider = null;
        super.setButtonTitle(null);
        super.setButtonTitleId(null);
        super.setButtonStyle(null);
        super.setButtonClickListener(null);
        super.reset();
        return this;
    }

    @Override
    public SettingsButtonItem_ layout(
            int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SettingsButtonItem_ show() {
        super.show();
        return this;
    }

    @Override
    public SettingsButtonItem_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * These plain-named getters mirror the builder method names and return the stored values
     * unchanged; each is null after reset.
     */
    public Function1<? super View, Unit> buttonClickListener() {
        return super.getButtonClickListener();
    }

    public ButtonStyle buttonStyle() {
        return super.getButtonStyle();
    }

    public String buttonTitle() {
        return super.getButtonTitle();
    }

    public Integer buttonTitleId() {
        return super.getButtonTitleId();
    }

    public ColorProvider colorProvider() {
        return colorProvider;
    }

    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int totalViewHeight,
            int totalViewWidth,
            SettingsButtonItem.Holder holder) {
        // The listener is copied into a local before the null check, so a single read decides
        // whether the callback runs. The callback runs before the superclass handling.
        com.airbnb.epoxy.OnModelVisibilityChangedListener<SettingsButtonItem_, SettingsButtonItem.Holder> l = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (l != null) {
            l.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }

    @Override
    public SettingsButtonItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void unbind(SettingsButtonItem.Holder holder) {
        // Unlike the visibility hooks, unbind lets the superclass finish first, so the unbound
        // listener sees the holder after the base unbinding.
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener<SettingsButtonItem_, SettingsButtonItem.Holder> l = onModelUnboundListener_epoxyGeneratedModel;
        if (l != null) {
            l.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(
            int visibilityState,
            SettingsButtonItem.Holder holder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SettingsButtonItem_, SettingsButtonItem.Holder> l = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (l != null) {
            l.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public SettingsButtonItem_ onVisibilityChanged(
            com.airbnb.epoxy.OnModelVisibilityChangedListener<SettingsButtonItem_, SettingsButtonItem.Holder> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SettingsButtonItem_ onVisibilityStateChanged(
            com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SettingsButtonItem_, SettingsButtonItem.Holder> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }
    @Override
    public SettingsButtonItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SettingsButtonItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SettingsButtonItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SettingsButtonItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SettingsButtonItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SettingsButtonItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Two models are equal only if they are the same class, pass super.equals and match on every
     * attribute checked below. A null argument returns false before anything else is checked.
     */
    public boolean equals(Object _other) {
        if (_other == null) return false;
        if (this == _other) return true;
        if (!(_other instanceof SettingsButtonItem_ that)) return false;
        if (!super.equals(_other)) return false;
        // Listeners are compared only by whether they are set. Swapping one non-null listener for
        // a different one keeps the models equal, so that change alone does not make them differ.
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
        if (this.colorProvider != null ? !this.colorProvider.equals(that.colorProvider) : that.colorProvider != null) {
            return false;
        }
        if (this.getButtonTitle() != null ? !this.getButtonTitle().equals(that.getButtonTitle()) : that.getButtonTitle() != null) {
            return false;
        }
        // The boxed Integer is compared with equals, not ==, so two separately boxed ids of 200
        // still count as equal.
        if (this.getButtonTitleId() != null ? !this.getButtonTitleId().equals(that.getButtonTitleId()) : that.getButtonTitleId() != null) {
            return false;
        }
        if (this.getButtonStyle() != null ? !this.getButtonStyle().equals(that.getButtonStyle()) : that.getButtonStyle() != null) {
            return false;
        }
        // The click handler follows the same null-only rule as the other listeners.
        return (this.getButtonClickListener() == null) == (that.getButtonClickListener() == null);
    }

    @Override
    public int hashCode() {
        // Each field folds in as 31 times the running result plus the field's term. Listeners add
        // 1 when set and 0 when not, which matches equals. For example, if only the click handler
        // differs between two models, and one is set while the other is null, the two results
        // differ by exactly 1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (colorProvider != null ? colorProvider.hashCode() : 0);
        result = 31 * result + (getButtonTitle() != null ? getButtonTitle().hashCode() : 0);
        result = 31 * result + (getButtonTitleId() != null ? getButtonTitleId().hashCode() : 0);
        result = 31 * result + (getButtonStyle() != null ? getButtonStyle().hashCode() : 0);
        result = 31 * result + (getButtonClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners and the click handler are left out of the text, and the superclass description
        // is appended after the closing brace.
        return "SettingsButtonItem_{" +
                "colorProvider=" + colorProvider +
                ", buttonTitle=" + getButtonTitle() +
                ", buttonTitleId=" + getButtonTitleId() +
                ", buttonStyle=" + getButtonStyle() +
                "}" + super.toString();
    }

}
