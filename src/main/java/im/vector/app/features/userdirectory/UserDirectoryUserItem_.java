/*
 * Epoxy list model for one user row in the user directory. Builder-style setters store the avatar
 * renderer, the MatrixItem, the click callback and the selected flag, and each returns the same
 * instance so calls can chain. Each of these setters calls onMutation first, so Epoxy can reject a
 * change made after the model has been handed to a controller. Four optional listeners are stored
 * next to that data and fired from the bind, unbind and visibility callbacks that Epoxy drives.
 * equals and hashCode decide whether a rebuilt model counts as unchanged, and reset returns each
 * property set here to its default so the instance can be reused.
 */
package im.vector.app.features.userdirectory;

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

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;

import org.gallarel.android.sdk.api.util.MatrixItem;

public class UserDirectoryUserItem_ extends UserDirectoryUserItem implements GeneratedModel<UserDirectoryUserItem.Holder>, UserDirectoryUserItemBuilder {
    /**
     * Each listener slot starts null and stays null until its matching on... setter is called. It
     * is read only inside its own callback. equals and hashCode look only at whether it is set,
     * not at which listener it is.
     */
    private OnModelBoundListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public UserDirectoryUserItem_ onBind(OnModelBoundListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> onModelBoundListener) {
        // onMutation runs before the field write, so a model that may no longer change fails
        // before its state is touched. Passing null removes a listener that was set earlier.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public UserDirectoryUserItem_ onUnbind(OnModelUnboundListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> modelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = modelUnboundListener;
        return this;
    }

    @Override
    public UserDirectoryUserItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> modelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = modelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public UserDirectoryUserItem_ onVisibilityChanged(OnModelVisibilityChangedListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> modelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = modelVisibilityChangedListener;
        return this;
    }

    @Override
    public void unbind(UserDirectoryUserItem.Holder holder) {
        // The parent's unbind runs before the listener is told. When no unbound listener was set,
        // nothing else happens.
        super.unbind(holder);
        OnModelUnboundListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> modelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (modelUnboundListener != null) {
            modelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public UserDirectoryUserItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
        // The inherited avatarRenderer field is written directly, while clickListener and selected
        // go through the parent's setters. All of them run onMutation first.
        onMutation();
        this.avatarRenderer = avatarRenderer;
        return this;
    }

    /**
     * Plain getter with no onMutation check, so reading is allowed at any time.
     */
    public AvatarRenderer avatarRenderer() {
        return this.avatarRenderer;
    }

    @Override
    public UserDirectoryUserItem_ matrixItem(MatrixItem matrixItem) {
        // null is accepted here. equals and hashCode treat a null MatrixItem as equal only to
        // another null.
        onMutation();
        this.matrixItem = matrixItem;
        return this;
    }

    public MatrixItem matrixItem() {
        return this.matrixItem;
    }

    @Override
    public UserDirectoryUserItem_ clickListener(Function1<? super View, Unit> clickListener) {
        // equals and hashCode only check whether a click callback is present. Swapping one lambda
        // for another therefore leaves two models equal.
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    public Function1<? super View, Unit> clickListener() {
        return super.getClickListener();
    }

    @Override
    public UserDirectoryUserItem_ selected(boolean isSelected) {
        // Stored through the parent's setter. reset puts it back to false.
        onMutation();
        super.setSelected(isSelected);
        return this;
    }

    public boolean selected() {
        return super.getSelected();
    }

    @Override
    public UserDirectoryUserItem.Holder createNewHolder(ViewParent viewParent) {
        return new UserDirectoryUserItem.Holder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, UserDirectoryUserItem.Holder holder, int i) {
    }

    @Override
    public void handlePostBind(UserDirectoryUserItem.Holder holder, int i) {
        // Fires the bound listener, if one is set, with the position i passed through unchanged.
        OnModelBoundListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, i);
        }
    }

    @Override
    public UserDirectoryUserItem_ show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public UserDirectoryUserItem_ show() {
        super.show();
        return this;
    }

    @Override
    public UserDirectoryUserItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public UserDirectoryUserItem_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public UserDirectoryUserItem_ id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public UserDirectoryUserItem_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public UserDirectoryUserItem_ id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public UserDirectoryUserItem_ id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public UserDirectoryUserItem_ id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public UserDirectoryUserItem_ layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public UserDirectoryUserItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int i, UserDirectoryUserItem.Holder holder) {
        OnModelVisibilityStateChangedListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> modelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (modelVisibilityStateChangedListener != null) {
            modelVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, i);
        }
        super.onVisibilityStateChanged(i, holder);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, UserDirectoryUserItem.Holder holder) {
        OnModelVisibilityChangedListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> modelVisibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (modelVisibilityChangedListener != null) {
            modelVisibilityChangedListener.onVisibilityChanged(this, holder, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserDirectoryUserItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserDirectoryUserItem_ userDirectoryUserItem_ = (UserDirectoryUserItem_) o;
        // A model with a bound listener never equals one without it, whatever the listeners
        // themselves do.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (userDirectoryUserItem_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (userDirectoryUserItem_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (userDirectoryUserItem_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (userDirectoryUserItem_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        AvatarRenderer avatarRenderer = this.avatarRenderer;
        // Null-safe comparison: null matches only null, otherwise the renderer's own equals
        // decides.
        if (avatarRenderer == null ? userDirectoryUserItem_.avatarRenderer != null : !avatarRenderer.equals(userDirectoryUserItem_.avatarRenderer)) {
            return false;
        }
        MatrixItem matrixItem = this.matrixItem;
        if (matrixItem == null ? userDirectoryUserItem_.matrixItem != null : !matrixItem.equals(userDirectoryUserItem_.matrixItem)) {
            return false;
        }
        if ((getClickListener() == null) != (userDirectoryUserItem_.getClickListener() == null)) {
            return false;
        }
        return getSelected() == userDirectoryUserItem_.getSelected();
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        AvatarRenderer avatarRenderer = this.avatarRenderer;
        int hashCode2 = (hashCode + (avatarRenderer != null ? avatarRenderer.hashCode() : 0)) * 31;
        MatrixItem matrixItem = this.matrixItem;
        return ((((hashCode2 + (matrixItem != null ? matrixItem.hashCode() : 0)) * 31) + (getClickListener() == null ? 0 : 1)) * 31) + (getSelected() ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UserDirectoryUserItem_{avatarRenderer=");
        sb.append(this.avatarRenderer);
        sb.append(", matrixItem=");
        sb.append(this.matrixItem);
        sb.append(", selected=");
        sb.append(getSelected());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public UserDirectoryUserItem_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.avatarRenderer = null;
        this.matrixItem = null;
        super.setClickListener(null);
        super.setSelected(false);
        super.reset();
        return this;
    }
}
