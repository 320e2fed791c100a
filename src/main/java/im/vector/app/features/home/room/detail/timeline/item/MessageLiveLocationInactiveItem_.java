/*
 * Adds a chainable layer over MessageLiveLocationInactiveItem for use with Epoxy. Each property
 * setter first reports the change through onMutation, then writes the value to the parent model
 * and returns this model. Four optional listeners are kept here and fired from the bind, unbind
 * and visibility callbacks that Epoxy calls on the model. equals and hashCode cover the map size,
 * highlight flag, guideline, attributes and whether each listener is set, and these are the fields
 * diffing sees when it decides whether a row changed. reset returns every one of these to its
 * default.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class MessageLiveLocationInactiveItem_ extends MessageLiveLocationInactiveItem implements GeneratedModel<MessageLiveLocationInactiveItem.Holder>, MessageLiveLocationInactiveItemBuilder {
    /**
     * Listener run after binding; null means no callback. Only whether it is set, not which
     * instance it is, takes part in equals and hashCode.
     */
    private OnModelBoundListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public MessageLiveLocationInactiveItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MessageLiveLocationInactiveItem_ id(Number... _epoxy_hashCodes) {
        super.id(_epoxy_hashCodes);
        return this;
    }

    @Override
    public MessageLiveLocationInactiveItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MessageLiveLocationInactiveItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MessageLiveLocationInactiveItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MessageLiveLocationInactiveItem_ id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public MessageLiveLocationInactiveItem_ mapWidth(int mapWidth) {
        onMutation();
        super.setMapWidth(mapWidth);
        return this;
    }

    public int mapWidth() {
        return super.getMapWidth();
    }

    @Override
    public MessageLiveLocationInactiveItem_ mapHeight(int mapHeight) {
        onMutation();
        super.setMapHeight(mapHeight);
        return this;
    }

    public int mapHeight() {
        return super.getMapHeight();
    }

    @Override
    public MessageLiveLocationInactiveItem_ highlighted(boolean highlighted) {
        onMutation();
        super.setHighlighted(highlighted);
        return this;
    }

    public boolean highlighted() {
        return super.getHighlighted();
    }

    @Override
    public MessageLiveLocationInactiveItem_ leftGuideline(int leftGuideline) {
        onMutation();
        super.setLeftGuideline(leftGuideline);
        return this;
    }

    public int leftGuideline() {
        return super.getLeftGuideline();
    }

    @Override
    public MessageLiveLocationInactiveItem_ attributes(Attributes attributes) {
        onMutation();
        this.attributes = attributes;
        return this;
    }

    public Attributes attributes() {
        return attributes;
    }

    /**
     * Nothing needs preparing before binding, so this is left empty.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyModel, MessageLiveLocationInactiveItem.Holder holder,
            int position) {
    }

    @Override
    public void handlePostBind(final MessageLiveLocationInactiveItem.Holder holder, int position) {
        OnModelBoundListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
    }

    @Override
    public MessageLiveLocationInactiveItem_ onBind(
            OnModelBoundListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> listener) {
        // Setting a listener counts as a mutation because whether it is null changes equals and
        // hashCode.
        onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MessageLiveLocationInactiveItem_ onUnbind(
            OnModelUnboundListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> listener) {
        onMutation();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MessageLiveLocationInactiveItem.Holder createNewHolder(ViewParent parent) {
        // The parent view is not used; Epoxy gets a new empty holder to fill.
        return new MessageLiveLocationInactiveItem.Holder();
    }

    @Override
    public void unbind(MessageLiveLocationInactiveItem.Holder holder) {
        // The parent unbinds first and the listener runs afterwards. The visibility callbacks
        // below use the opposite order: listener first, then parent.
        super.unbind(holder);
        OnModelUnboundListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public MessageLiveLocationInactiveItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> listener) {
        onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MessageLiveLocationInactiveItem.Holder holder) {
        OnModelVisibilityStateChangedListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public MessageLiveLocationInactiveItem_ onVisibilityChanged(
            OnModelVisibilityChangedListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> listener) {
        onMutation();
        onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, MessageLiveLocationInactiveItem.Holder holder) {
        OnModelVisibilityChangedListener<MessageLiveLocationInactiveItem_, MessageLiveLocationInactiveItem.Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public MessageLiveLocationInactiveItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MessageLiveLocationInactiveItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and any other model type, including a plain
        // MessageLiveLocationInactiveItem.
        if (!(o instanceof MessageLiveLocationInactiveItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MessageLiveLocationInactiveItem_ that = (MessageLiveLocationInactiveItem_) o;
        // Listeners are compared only by whether they are set. Two models holding different
        // non-null bound listeners are still equal, so swapping one listener for another is not
        // seen as a change when models are diffed.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (getMapWidth() != that.getMapWidth()) {
            return false;
        }
        if (getMapHeight() != that.getMapHeight()) {
            return false;
        }
        if (getHighlighted() != that.getHighlighted()) {
            return false;
        }
        if (getLeftGuideline() != that.getLeftGuideline()) {
            return false;
        }
        // Null-safe comparison: two null attributes match, and a null on only one side makes the
        // models differ.
        if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, folding each in as 31 * result + value, with booleans
        // and set listeners counted as 1. For example, from a super hash of 7 with no listeners
        // set, the four listener steps give 217, 6727, 208537 and 6464647 before mapWidth is
        // added.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + getMapWidth();
        result = 31 * result + getMapHeight();
        result = 31 * result + (getHighlighted() ? 1 : 0);
        result = 31 * result + getLeftGuideline();
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists this item's own properties, leaves the listeners out, then appends the parent's
        // text.
        return "MessageLiveLocationInactiveItem_{"
                + "mapWidth=" + getMapWidth()
                + ", mapHeight=" + getMapHeight()
                + ", highlighted=" + getHighlighted()
                + ", leftGuideline=" + getLeftGuideline()
                + ", attributes=" + attributes
                + "}"
                + super.toString();
    }

    @Override
    public MessageLiveLocationInactiveItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public MessageLiveLocationInactiveItem_ show() {
        super.show();
        return this;
    }

    @Override
    public MessageLiveLocationInactiveItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MessageLiveLocationInactiveItem_ reset() {
        // Clears the listeners and puts each property back to its default (0, false or null)
        // before the parent resets its own state, so a reused model starts empty.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setMapWidth(0);
        super.setMapHeight(0);
        super.setHighlighted(false);
        super.setLeftGuideline(0);
        attributes = null;
        super.reset();
        return this;
    }
}
