/*
 * Epoxy list model for a header row in the user list whose only property is its header text. The
 * header setter and the four listener setters call onMutation before writing, then return the
 * model so calls chain. The stored listeners are fired from the post-bind, unbind and visibility
 * callbacks that Epoxy drives. equals and hashCode compare the header text and whether each
 * listener is set, and reset clears all of them so the instance can be reused.
 */
package im.vector.app.features.userdirectory;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class UserListHeaderItem_ extends UserListHeaderItem implements GeneratedModel<UserListHeaderItem.Holder>, UserListHeaderItemBuilder {
    /**
     * Each listener slot is null until its setter is called. equals and hashCode count only
     * whether it is set.
     */
    private OnModelBoundListener<UserListHeaderItem_, UserListHeaderItem.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<UserListHeaderItem_, UserListHeaderItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<UserListHeaderItem_, UserListHeaderItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<UserListHeaderItem_, UserListHeaderItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public UserListHeaderItem_ onBind(OnModelBoundListener<UserListHeaderItem_, UserListHeaderItem.Holder> onModelBoundListener) {
        // onMutation comes before the write, so a model that may no longer change fails without
        // being altered. null clears the listener.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public UserListHeaderItem_ onUnbind(OnModelUnboundListener<UserListHeaderItem_, UserListHeaderItem.Holder> modelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = modelUnboundListener;
        return this;
    }

    @Override
    public UserListHeaderItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UserListHeaderItem_, UserListHeaderItem.Holder> modelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = modelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public UserListHeaderItem_ onVisibilityChanged(OnModelVisibilityChangedListener<UserListHeaderItem_, UserListHeaderItem.Holder> modelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = modelVisibilityChangedListener;
        return this;
    }

    @Override
    public void unbind(UserListHeaderItem.Holder holder) {
        // The parent's unbind runs first, and the listener is skipped when none was set.
        super.unbind(holder);
        OnModelUnboundListener<UserListHeaderItem_, UserListHeaderItem.Holder> modelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (modelUnboundListener != null) {
            modelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public UserListHeaderItem_ header(String str) {
        // Goes through the parent's setter. A null header is allowed, and equals, hashCode and
        // toString all handle it.
        onMutation();
        super.setHeader(str);
        return this;
    }

    public String header() {
        return super.getHeader();
    }

    @Override
    public UserListHeaderItem.Holder createNewHolder(ViewParent viewParent) {
        return new UserListHeaderItem.Holder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, UserListHeaderItem.Holder holder, int i) {
    }

    @Override
    public void handlePostBind(UserListHeaderItem.Holder holder, int i) {
        // Fires the bound listener, if set, with the position i unchanged.
        OnModelBoundListener<UserListHeaderItem_, UserListHeaderItem.Holder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, i);
        }
    }

    @Override
    public UserListHeaderItem_ show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public UserListHeaderItem_ show() {
        super.show();
        return this;
    }

    @Override
    public UserListHeaderItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public UserListHeaderItem_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public UserListHeaderItem_ id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public UserListHeaderItem_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public UserListHeaderItem_ id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public UserListHeaderItem_ id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public UserListHeaderItem_ id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public UserListHeaderItem_ layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public UserListHeaderItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int i, UserListHeaderItem.Holder holder) {
        OnModelVisibilityStateChangedListener<UserListHeaderItem_, UserListHeaderItem.Holder> modelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (modelVisibilityStateChangedListener != null) {
            modelVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, i);
        }
        super.onVisibilityStateChanged(i, holder);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, UserListHeaderItem.Holder holder) {
        // The four measurements go to the listener in the same order, then to the parent's
        // handler.
        OnModelVisibilityChangedListener<UserListHeaderItem_, UserListHeaderItem.Holder> modelVisibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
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
        if (!(o instanceof UserListHeaderItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserListHeaderItem_ userListHeaderItem_ = (UserListHeaderItem_) o;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (userListHeaderItem_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (userListHeaderItem_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (userListHeaderItem_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (userListHeaderItem_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Two null headers are equal. A null header and an empty string are not.
        return getHeader() == null ? userListHeaderItem_.getHeader() == null : getHeader().equals(userListHeaderItem_.getHeader());
    }

    @Override
    public int hashCode() {
        return (((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (getHeader() != null ? getHeader().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UserListHeaderItem_{header=");
        sb.append(getHeader());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public UserListHeaderItem_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setHeader(null);
        super.reset();
        return this;
    }
}
