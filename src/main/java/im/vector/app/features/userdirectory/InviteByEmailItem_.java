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


/**
 * Epoxy model for the row that invites a user by email (written after the user directory row's model). Every setter returns this so calls can be
 * chained. Each setter that changes state calls onMutation first, so Epoxy can check the model may
 * still be changed.
 */
public class InviteByEmailItem_ extends InviteByEmailItem implements GeneratedModel<InviteByEmailItem.Holder>, InviteByEmailItemBuilder {
    private OnModelBoundListener<InviteByEmailItem_, InviteByEmailItem.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<InviteByEmailItem_, InviteByEmailItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<InviteByEmailItem_, InviteByEmailItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<InviteByEmailItem_, InviteByEmailItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public InviteByEmailItem_ onBind(OnModelBoundListener<InviteByEmailItem_, InviteByEmailItem.Holder> onModelBoundListener) {
        // onMutation runs before the assignment, so a rejected change leaves the field as it was.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public InviteByEmailItem_ onUnbind(OnModelUnboundListener<InviteByEmailItem_, InviteByEmailItem.Holder> modelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = modelUnboundListener;
        return this;
    }

    @Override
    public InviteByEmailItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InviteByEmailItem_, InviteByEmailItem.Holder> modelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = modelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public InviteByEmailItem_ onVisibilityChanged(OnModelVisibilityChangedListener<InviteByEmailItem_, InviteByEmailItem.Holder> modelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = modelVisibilityChangedListener;
        return this;
    }

    @Override
    public void unbind(InviteByEmailItem.Holder holder) {
        // The superclass unbinds first, so the unbound listener runs only after the holder has
        // been released by the parent.
        super.unbind(holder);
        OnModelUnboundListener<InviteByEmailItem_, InviteByEmailItem.Holder> modelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (modelUnboundListener != null) {
            modelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public InviteByEmailItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
        onMutation();
        this.avatarRenderer = avatarRenderer;
        return this;
    }

    public AvatarRenderer avatarRenderer() {
        return this.avatarRenderer;
    }

    @Override
    public InviteByEmailItem_ foundItem(ThreePidUser foundItem) {
        onMutation();
        this.foundItem = foundItem;
        return this;
    }

    public ThreePidUser foundItem() {
        return this.foundItem;
    }

    @Override
    public InviteByEmailItem_ clickListener(Function1<? super View, Unit> clickListener) {
        onMutation();
        // The click listener and the selected flag live in the superclass and go through its
        // setters. avatarRenderer and foundItem are written straight to inherited fields.
        super.setClickListener(clickListener);
        return this;
    }

    public Function1<? super View, Unit> clickListener() {
        return super.getClickListener();
    }

    @Override
    public InviteByEmailItem_ selected(boolean isSelected) {
        onMutation();
        super.setSelected(isSelected);
        return this;
    }

    public boolean selected() {
        return super.getSelected();
    }

    @Override
    public InviteByEmailItem.Holder createNewHolder(ViewParent viewParent) {
        return new InviteByEmailItem.Holder();
    }

    /**
     * There is nothing to prepare before the bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, InviteByEmailItem.Holder holder, int i) {
    }

    @Override
    public void handlePostBind(InviteByEmailItem.Holder holder, int i) {
        // The bound listener runs only after the bind has finished. A null field means no
        // callback.
        OnModelBoundListener<InviteByEmailItem_, InviteByEmailItem.Holder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, i);
        }
    }

    /**
     * These overrides only narrow the return type to this class for chaining. They add no
     * onMutation call of their own, and the work stays in the superclass.
     */
    @Override
    public InviteByEmailItem_ show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public InviteByEmailItem_ show() {
        super.show();
        return this;
    }

    @Override
    public InviteByEmailItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public InviteByEmailItem_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public InviteByEmailItem_ id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public InviteByEmailItem_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public InviteByEmailItem_ id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public InviteByEmailItem_ id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public InviteByEmailItem_ id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public InviteByEmailItem_ layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public InviteByEmailItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int i, InviteByEmailItem.Holder holder) {
        // The listener runs before the superclass reacts, so it sees the model as it was before
        // that call.
        OnModelVisibilityStateChangedListener<InviteByEmailItem_, InviteByEmailItem.Holder> modelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (modelVisibilityStateChangedListener != null) {
            modelVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, i);
        }
        super.onVisibilityStateChanged(i, holder);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, InviteByEmailItem.Holder holder) {
        OnModelVisibilityChangedListener<InviteByEmailItem_, InviteByEmailItem.Holder> modelVisibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (modelVisibilityChangedListener != null) {
            modelVisibilityChangedListener.onVisibilityChanged(this, holder, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, holder);
    }

    /**
     * Listeners and the click listener are compared only by whether they are set, not by identity.
     * Two models whose lambdas differ but are both non-null still compare equal. avatarRenderer
     * and foundItem are compared by value, and null equals only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InviteByEmailItem_)) {
            return false;
        }
        // Base model state is checked before the fields added here.
        if (!super.equals(o)) {
            return false;
        }
        InviteByEmailItem_ inviteByEmailItem_ = (InviteByEmailItem_) o;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (inviteByEmailItem_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (inviteByEmailItem_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (inviteByEmailItem_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (inviteByEmailItem_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        AvatarRenderer avatarRenderer = this.avatarRenderer;
        if (avatarRenderer == null ? inviteByEmailItem_.avatarRenderer != null : !avatarRenderer.equals(inviteByEmailItem_.avatarRenderer)) {
            return false;
        }
        ThreePidUser foundItem = this.foundItem;
        if (foundItem == null ? inviteByEmailItem_.foundItem != null : !foundItem.equals(inviteByEmailItem_.foundItem)) {
            return false;
        }
        if ((getClickListener() == null) != (inviteByEmailItem_.getClickListener() == null)) {
            return false;
        }
        return getSelected() == inviteByEmailItem_.getSelected();
    }

    @Override
    public int hashCode() {
        // This mirrors equals. Each listener adds 1 if set and 0 if not, so hashing stays
        // consistent with the presence-only comparison. For example, a super hash of 2 with only
        // the bound listener set starts as (2*31+1)*31 = 1953.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        AvatarRenderer avatarRenderer = this.avatarRenderer;
        int hashCode2 = (hashCode + (avatarRenderer != null ? avatarRenderer.hashCode() : 0)) * 31;
        ThreePidUser foundItem = this.foundItem;
        return ((((hashCode2 + (foundItem != null ? foundItem.hashCode() : 0)) * 31) + (getClickListener() == null ? 0 : 1)) * 31) + (getSelected() ? 1 : 0);
    }

    @Override
    public String toString() {
        // Listeners and the click listener are left out of the text; only the data fields are
        // printed.
        StringBuilder sb = new StringBuilder("InviteByEmailItem_{avatarRenderer=");
        sb.append(this.avatarRenderer);
        sb.append(", foundItem=");
        sb.append(this.foundItem);
        sb.append(", selected=");
        sb.append(getSelected());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public InviteByEmailItem_ reset() {
        // Every field this class adds goes back to its default (null or false) before the
        // superclass resets its own state. A reset model then matches a fresh one in these fields.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.avatarRenderer = null;
        this.foundItem = null;
        super.setClickListener(null);
        super.setSelected(false);
        super.reset();
        return this;
    }
}
