/*
 * Wraps the sub-space row as an Epoxy model that is configured by chained calls, compared for list
 * diffing, and told about binding and visibility. roomId, title and avatarRenderer are stored in
 * fields, while avatarUrl and depth go through superclass setters and getters. Each value setter
 * and each listener setter calls onMutation before writing. equals and hashCode combine all five
 * values with whether each listener is set. The bind, unbind and visibility callbacks forward to
 * any stored listener, and reset clears everything back to null or 0.
 */
package im.vector.app.features.spaces.preview;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

public class SubSpaceItem_ extends SubSpaceItem implements GeneratedModel<SubSpaceItem.Holder>, SubSpaceItemBuilder {
    /**
     * These listeners stay null until set. equals and hashCode look only at whether each one is
     * present.
     */
    private OnModelVisibilityChangedListener<SubSpaceItem_, SubSpaceItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SubSpaceItem_, SubSpaceItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelBoundListener<SubSpaceItem_, SubSpaceItem.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SubSpaceItem_, SubSpaceItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
    

    /**
     * Equal when super.equals agrees, each listener is set on both sides or on neither, and
     * roomId, title, avatarUrl, avatarRenderer and depth all match. null equals only null.
     * avatarRenderer is compared with its own equals, so a different renderer instance can make
     * the row count as changed, while a different listener instance cannot.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SubSpaceItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SubSpaceItem_ that = (SubSpaceItem_) o;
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
        if (roomId != null ? !roomId.equals(that.roomId) : that.roomId != null) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null) {
            return false;
        }
        if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
            return false;
        }
        if (getDepth() != that.getDepth()) {
            return false;
        }
        return true;
    }

    /**
     * Kept in step with equals: each listener adds 1 or 0, each object adds its hash or 0, and
     * depth is added as is, all folded with the 31 multiplier and wrapping on int overflow.
     * Example: with super.hashCode() 0, no listeners, all objects null and depth 2, the result is
     * 2.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (roomId != null ? roomId.hashCode() : 0);
        _result = 31 * _result + (title != null ? title.hashCode() : 0);
        _result = 31 * _result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
        _result = 31 * _result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
        _result = 31 * _result + getDepth();
        return _result;
    }

    /**
     * Shows the five values, with avatarUrl and depth read through their getters, and then appends
     * the superclass text. Listeners are not shown.
     */
    @Override
    public String toString() {
        return "SubSpaceItem_{" +
                "roomId=" + roomId +
                ", title=" + title +
                ", avatarUrl=" + getAvatarUrl() +
                ", avatarRenderer=" + avatarRenderer +
                ", depth=" + getDepth() +
                "}" + super.toString();
    }

    /**
     * parent is not used, and a new, empty holder is returned each time.
     */
    @Override
    public SubSpaceItem.Holder createNewHolder(ViewParent parent) {
        return new SubSpaceItem.Holder();
    }

    @Override
    public SubSpaceItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
        // onMutation runs before the write, so the mutation check covers this change as it does
        // for every other setter.
        onMutation();
        this.avatarRenderer = avatarRenderer;
        return this;
    }

    @Override
    public SubSpaceItem_ avatarUrl(String avatarUrl) {
        // avatarUrl and depth live in the superclass, so they are written through setAvatarUrl and
        // setDepth rather than assigned to a field.
        onMutation();
        super.setAvatarUrl(avatarUrl);
        return this;
    }

    @Override
    public SubSpaceItem_ depth(int depth) {
        onMutation();
        super.setDepth(depth);
        return this;
    }

    /**
     * Nothing is done before binding, so this hook stays empty.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SubSpaceItem.Holder object, final int position) {
    }


    /**
     * Called after binding. If a bound listener is set, it receives this model, the holder and the
     * adapter position.
     */
    @Override
    public void handlePostBind(final SubSpaceItem.Holder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    /**
     * hide, show, layout, spanSizeOverride and the id overloads only delegate and return this
     * typed as SubSpaceItem_, so the item-specific setters remain available later in a chain.
     */
    @Override
    public SubSpaceItem_ hide() {
        super.hide();
        return this;
    }

    /**
     * Sets a listener that is notified after this model has been bound to a view.
     */
    @Override
    public SubSpaceItem_ onBind(OnModelBoundListener<SubSpaceItem_, SubSpaceItem.Holder> listener) {
        // Setting or clearing the listener changes equals and hashCode, because listener presence
        // is part of both.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SubSpaceItem.Holder holder) {
        // The superclass cleanup runs before the unbound listener is told.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Sets a listener that is notified after this model has been unbound from a view.
     */
    @Override
    public SubSpaceItem_ onUnbind(OnModelUnboundListener<SubSpaceItem_, SubSpaceItem.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SubSpaceItem_ reset() {
        // Clears the four listeners, then roomId, title, avatarUrl and avatarRenderer, and sets
        // depth to 0 before super.reset. It does not call onMutation.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.roomId = null;
        this.title = null;
        super.setAvatarUrl(null);
        this.avatarRenderer = null;
        // 0 is the only reset value for the int depth, matching the value it has when never set.
        super.setDepth(0);
        super.reset();
        return this;
    }

    @Override
    public SubSpaceItem_ roomId(String roomId) {
        onMutation();
        this.roomId = roomId;
        return this;
    }

    @Override
    public SubSpaceItem_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public SubSpaceItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    

    @Override
    public SubSpaceItem_ show() {
        super.show();
        return this;
    }

    @Override
    public SubSpaceItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * These getters read values back without calling onMutation. avatarUrl and depth come from the
     * superclass getters.
     */
    public AvatarRenderer avatarRenderer() {
        return avatarRenderer;
    }

    public String avatarUrl() {
        return super.getAvatarUrl();
    }

    public int depth() {
        return super.getDepth();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, SubSpaceItem.Holder holder) {
        // The listener sees the new visible fractions and sizes before the superclass gets them.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth); }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }

    public String roomId() {
        return roomId;
    }

    @Override
    public SubSpaceItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    public String title() {
        return title;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SubSpaceItem.Holder holder) {
        // The state listener is called first, with this model, the holder and the state value, and
        // the superclass afterwards.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) { onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState); }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Sets a listener that is notified when the visible area of this model changes.
     */
    @Override
    public SubSpaceItem_ onVisibilityChanged(OnModelVisibilityChangedListener<SubSpaceItem_, SubSpaceItem.Holder> listener) {
        // A null argument removes the listener and changes equals and hashCode.
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Sets a listener that is notified when the visibility state of this model changes.
     */
    @Override
    public SubSpaceItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SubSpaceItem_, SubSpaceItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The id overloads forward unchanged to the matching superclass overload. Only the return type
     * differs.
     */
    @Override
    public SubSpaceItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SubSpaceItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SubSpaceItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SubSpaceItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SubSpaceItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SubSpaceItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
