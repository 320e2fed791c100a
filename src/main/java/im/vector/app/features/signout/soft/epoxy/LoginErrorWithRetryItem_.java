/*
 * Backs a login error row with a retry action in an Epoxy list by adding four optional lifecycle
 * listeners to LoginErrorWithRetryItem, along with chainable setters for them, the text and the
 * click callback. Setters report the change through onMutation, write the value and return this.
 * When Epoxy creates a holder, finishes binding, unbinds, or sees visibility change, the matching
 * method forwards to its listener if one is set. equals and hashCode compare the text by content
 * and every listener only by presence, which decides whether Epoxy treats an updated model as
 * changed.
 */
package im.vector.app.features.signout.soft.epoxy;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

public class LoginErrorWithRetryItem_ extends LoginErrorWithRetryItem implements
        GeneratedModel<LoginErrorWithRetryItem.Holder>,
        LoginErrorWithRetryItemBuilder {
    /**
     * Holder here is LoginErrorWithRetryItem.Holder, named without qualification because it is a
     * nested type of the parent class. Each listener is optional and null means none.
     */
    private OnModelBoundListener<LoginErrorWithRetryItem_, Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<LoginErrorWithRetryItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<LoginErrorWithRetryItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<LoginErrorWithRetryItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoginErrorWithRetryItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoginErrorWithRetryItem_ that = (LoginErrorWithRetryItem_) o;
        // Only presence is compared, so a fresh non-null lambda on each rebuild keeps the models
        // equal and avoids a redraw caused only by the new instance.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Text is compared by value, and null matches only null; for example, "Retry" against null
        // makes the models unequal.
        if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
            return false;
        }
        if ((getListener() == null) != (that.getListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows equals exactly, so equal models hash alike: each listener adds 1 if set and 0 if
        // not after a multiplication by 31, and the text adds its hash. With parent hash h, only
        // the bound listener set, and no text or click callback, the result is 31^6·h + 31^5.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getText() != null ? getText().hashCode() : 0);
        result = 31 * result + (getListener() == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Prints the text and then the parent's description, leaving the listeners out.
        return "LoginErrorWithRetryItem_{" + "text=" + getText() + "}" + super.toString();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    }

    @Override
    public Holder createNewHolder(ViewParent parent) {
        // The parent view is ignored, and each new view gets its own Holder.
        return new Holder();
    }

    @Override
    public void handlePostBind(final Holder object, int position) {
        // Called once the row is bound, so the listener observes a bound Holder and its adapter
        // position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder object) {
        // The listener is notified before the parent handles the visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void unbind(Holder object) {
        // The parent's unbind runs first and the unbind listener runs second, both with the same
        // Holder.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public LoginErrorWithRetryItem_ text(String text) {
        // onMutation must come before the write so that Epoxy can check that the model is not
        // being changed after it was added to a controller.
        onMutation();
        super.setText(text);
        return this;
    }

    /**
     * Reads the text without calling onMutation.
     */
    public String text() {
        return super.getText();
    }

    @Override
    public LoginErrorWithRetryItem_ listener(Function1<? super View, Unit> listener) {
        // The stored callback receives the clicked View, and equality looks only at whether it is
        // null.
        onMutation();
        super.setListener(listener);
        return this;
    }

    public Function1<? super View, Unit> listener() {
        return super.getListener();
    }

    @Override
    public LoginErrorWithRetryItem_ onBind(OnModelBoundListener<LoginErrorWithRetryItem_, Holder> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ onUnbind(OnModelUnboundListener<LoginErrorWithRetryItem_, Holder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoginErrorWithRetryItem_, Holder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ onVisibilityChanged(OnModelVisibilityChangedListener<LoginErrorWithRetryItem_, Holder> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setText(null);
        super.setListener(null);
        super.reset();
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ id(CharSequence key,
            CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ show() {
        super.show();
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public LoginErrorWithRetryItem_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }
}
