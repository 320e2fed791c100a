/*
 * Backs a centered login button row in an Epoxy list by adding four optional lifecycle listeners
 * to LoginCenterButtonItem, plus chainable setters for them, the text and the click callback. Each
 * setter reports the change through onMutation before writing and then returns this, so calls
 * chain. Epoxy calls createNewHolder, then handlePostBind after binding, unbind when the row is
 * recycled, and the visibility callbacks while it scrolls, and each of these forwards to its
 * listener if one is set. equals and hashCode decide whether the row must be redrawn: they compare
 * the text by value but the listeners only by whether they are present.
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

public class LoginCenterButtonItem_ extends LoginCenterButtonItem implements GeneratedModel<LoginCenterButtonItem.Holder>, LoginCenterButtonItemBuilder {
    /**
     * Optional callbacks, where null means none; reset clears all four, and equals and hashCode
     * count them only by presence.
     */
    private OnModelBoundListener<LoginCenterButtonItem_, LoginCenterButtonItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<LoginCenterButtonItem_, LoginCenterButtonItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<LoginCenterButtonItem_, LoginCenterButtonItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<LoginCenterButtonItem_, LoginCenterButtonItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoginCenterButtonItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoginCenterButtonItem_ that = (LoginCenterButtonItem_) o;
        // Listeners are compared only by being set or not, so swapping one non-null lambda for
        // another leaves the models equal and does not by itself force a rebind.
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
        // The text is the only value compared by content, and two nulls count as equal; for
        // example, two rows that both say "Retry" but hold different non-null click listeners are
        // equal.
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
        // Mixes in the same facts that equals checks, so equal models get equal hashes: each
        // presence flag adds 1 or 0 after multiplying by 31, and the text adds its own hash. With
        // parent hash h, no lifecycle listeners, null text and a click listener set, the result is
        // 31^6·h + 1.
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
        // Only the text is printed, with no listeners, followed by the parent's description.
        return "LoginCenterButtonItem_{" + "text=" + getText() + "}" + super.toString();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final LoginCenterButtonItem.Holder object, final int position) {
    }

    @Override
    public LoginCenterButtonItem.Holder createNewHolder(ViewParent parent) {
        // The parent view is not used, and each call makes a new, separate Holder.
        return new LoginCenterButtonItem.Holder();
    }

    @Override
    public void handlePostBind(final LoginCenterButtonItem.Holder object, int position) {
        // Runs once binding is done, so the listener sees the row already bound, together with the
        // position Epoxy passes in.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LoginCenterButtonItem.Holder object) {
        // The listener is told first, and then the parent handles the state change.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LoginCenterButtonItem.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void unbind(LoginCenterButtonItem.Holder object) {
        // The parent's unbind runs first, so the unbind listener is called afterwards and receives
        // the same Holder.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public LoginCenterButtonItem_ text(String text) {
        // onMutation lets Epoxy check that the model is not changed after it has been added to a
        // controller, which is why it comes before the write.
        onMutation();
        super.setText(text);
        return this;
    }

    /**
     * A plain read of the text; unlike the setter, it does not call onMutation.
     */
    public String text() {
        return super.getText();
    }

    @Override
    public LoginCenterButtonItem_ listener(Function1<? super View, Unit> listener) {
        // For equality, only whether this callback is null matters, not which callback it is.
        onMutation();
        super.setListener(listener);
        return this;
    }

    public Function1<? super View, Unit> listener() {
        return super.getListener();
    }

    @Override
    public LoginCenterButtonItem_ onBind(OnModelBoundListener<LoginCenterButtonItem_, LoginCenterButtonItem.Holder> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public LoginCenterButtonItem_ onUnbind(OnModelUnboundListener<LoginCenterButtonItem_, LoginCenterButtonItem.Holder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public LoginCenterButtonItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoginCenterButtonItem_, LoginCenterButtonItem.Holder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public LoginCenterButtonItem_ onVisibilityChanged(OnModelVisibilityChangedListener<LoginCenterButtonItem_, LoginCenterButtonItem.Holder> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public LoginCenterButtonItem_ reset() {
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
    public LoginCenterButtonItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LoginCenterButtonItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LoginCenterButtonItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LoginCenterButtonItem_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public LoginCenterButtonItem_ id(CharSequence key,
            CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LoginCenterButtonItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * layout, show, hide and spanSizeOverride likewise forward the call and return this for
     * chaining.
     */
    @Override
    public LoginCenterButtonItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LoginCenterButtonItem_ show() {
        super.show();
        return this;
    }

    @Override
    public LoginCenterButtonItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LoginCenterButtonItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public LoginCenterButtonItem_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }
}
