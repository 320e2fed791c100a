/*
 * Extends MessageLiveLocationItem with chainable setters, getters without the get prefix, optional
 * lifecycle listeners and value-based equality, so the Epoxy library can build, diff, bind and
 * recycle it in a list. Each setter calls onMutation() before writing its field and returns this,
 * so calls can be chained in any order. Most properties live in the superclass and are reached
 * through its getters and setters. The bind, unbind and visibility callbacks run the superclass
 * work and also call whichever listener is set. equals and hashCode decide whether a rebuilt model
 * counts as changed.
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

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider;

import org.threeten.bp.LocalDateTime;

/**
 * Model to display a live location sharing.
 */
public class MessageLiveLocationItem_ extends MessageLiveLocationItem implements GeneratedModel<MessageLiveLocationItem.Holder>, MessageLiveLocationItemBuilder {
    /**
     * Each listener starts null, is set only by its matching on... method and is cleared by
     * reset(). Only whether it is null takes part in equals and hashCode.
     */
    private OnModelUnboundListener<MessageLiveLocationItem_, MessageLiveLocationItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<MessageLiveLocationItem_, MessageLiveLocationItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<MessageLiveLocationItem_, MessageLiveLocationItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    private OnModelBoundListener<MessageLiveLocationItem_, MessageLiveLocationItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    /**
     * Two models match when the superclass state and every property here match. The listeners,
     * vectorDateFormatter and locationPinProvider are compared only by being set or not. For
     * example, two models with the same locationUrl, mapWidth 300 and different non-null pin
     * providers are equal, so a model rebuilt with new instances but the same data does not count
     * as changed.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MessageLiveLocationItem_)) return false;
        if (!super.equals(o)) return false;

        MessageLiveLocationItem_ that = (MessageLiveLocationItem_) o;

        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        // Null-safe comparison: both null match, but one null and one set do not.
        if (getCurrentUserId() != null ? !getCurrentUserId().equals(that.getCurrentUserId()) : that.getCurrentUserId() != null) return false;
        if (getEndOfLiveDateTime() != null ? !getEndOfLiveDateTime().equals(that.getEndOfLiveDateTime()) : that.getEndOfLiveDateTime() != null) return false;
        if ((vectorDateFormatter == null) != (that.vectorDateFormatter == null)) return false;
        if (getHighlighted() != that.getHighlighted()) return false;
        if (getLeftGuideline() != that.getLeftGuideline()) return false;
        if (getLocationUrl() != null ? !getLocationUrl().equals(that.getLocationUrl()) : that.getLocationUrl() != null) return false;
        if (getLocationUserId() != null ? !getLocationUserId().equals(that.getLocationUserId()) : that.getLocationUserId() != null) return false;
        if (getMapWidth() != that.getMapWidth()) return false;
        if (getMapHeight() != that.getMapHeight()) return false;
        if ((getLocationPinProvider() == null) != (that.getLocationPinProvider() == null)) return false;
        return attributes != null ? attributes.equals(that.attributes) : that.attributes == null;
    }

    /**
     * Mixes the same fields in the same order as equals, using 1 or 0 for fields compared only by
     * presence, so equal models always hash alike. For example, any non-null bound listener adds 1
     * at its step, whichever listener it is.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getCurrentUserId() != null ? getCurrentUserId().hashCode() : 0);
        result = 31 * result + (getEndOfLiveDateTime() != null ? getEndOfLiveDateTime().hashCode() : 0);
        result = 31 * result + (vectorDateFormatter != null ? 1 : 0);
        result = 31 * result + (getHighlighted() ? 1 : 0);
        result = 31 * result + getLeftGuideline();
        result = 31 * result + (getLocationUrl() != null ? getLocationUrl().hashCode() : 0);
        result = 31 * result + (getLocationUserId() != null ? getLocationUserId().hashCode() : 0);
        result = 31 * result + getMapWidth();
        result = 31 * result + getMapHeight();
        result = 31 * result + (getLocationPinProvider() != null ? 1 : 0);
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        return result;
    }

    /**
     * Lists the properties but leaves out the four listeners, then appends the superclass text.
     */
    @Override
    public String toString() {
        return "MessageLiveLocationItem_{" +
                "currentUserId=" + getCurrentUserId() +
                ", endOfLiveDateTime=" + getEndOfLiveDateTime() +
                ", vectorDateFormatter=" + vectorDateFormatter +
                ", highlighted=" + getHighlighted() +
                ", leftGuideline=" + getLeftGuideline() +
                ", locationUrl=" + getLocationUrl() +
                ", locationUserId=" + getLocationUserId() +
                ", mapWidth=" + getMapWidth() +
                ", mapHeight=" + getMapHeight() +
                ", locationPinProvider=" + getLocationPinProvider() +
                ", attributes=" + attributes +
                "}" + super.toString();
    }

    /**
     * attributes is written directly as a field, while most other properties go through superclass
     * setters.
     */
    @Override public MessageLiveLocationItem_ attributes(AbsMessageItem.Attributes attributes) {
        // onMutation() comes before every property write in this class, so the base model is told
        // of the change before the field holds the new value.
        onMutation();
        this.attributes = attributes;
        return this;
    }


    /**
     * Returns a new holder on each call; parent is not used.
     */
    @Override
    public MessageLiveLocationItem.Holder createNewHolder(ViewParent parent) {
        return new MessageLiveLocationItem.Holder();
    }

    /**
     * Nothing needs to be prepared before binding for this model.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder modelView, MessageLiveLocationItem.Holder holder, final int position) {
    }

    /**
     * Runs after the view is bound. If a bound listener is set, it receives this model, the holder
     * and the position.
     */
    @Override
    public void handlePostBind(final MessageLiveLocationItem.Holder holder, int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
    }

    @Override
    public MessageLiveLocationItem_ currentUserId(String currentUserId) {
        onMutation();
        super.setCurrentUserId(currentUserId);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ endOfLiveDateTime(LocalDateTime endOfLiveDateTime) {
        onMutation();
        super.setEndOfLiveDateTime(endOfLiveDateTime);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ vectorDateFormatter(DateFormatter vectorDateFormatter) {
        onMutation();
        this.vectorDateFormatter = vectorDateFormatter;
        return this;
    }

    @Override
    public MessageLiveLocationItem_ highlighted(boolean highlighted) {
        onMutation();
        super.setHighlighted(highlighted);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ leftGuideline(int leftGuideline) {
        onMutation();
        super.setLeftGuideline(leftGuideline);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ locationUrl(String locationUrl) {
        onMutation();
        super.setLocationUrl(locationUrl);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ locationUserId(String locationUserId) {
        onMutation();
        super.setLocationUserId(locationUserId);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ mapWidth(int mapWidth) {
        onMutation();
        super.setMapWidth(mapWidth);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ mapHeight(int mapHeight) {
        onMutation();
        super.setMapHeight(mapHeight);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ locationPinProvider(LocationPinProvider locationPinProvider) {
        onMutation();
        super.setLocationPinProvider(locationPinProvider);
        return this;
    }

    /**
     * Setting a listener is also a mutation. Because equals only checks whether a listener is set,
     * swapping one non-null listener for another leaves the model equal to its old copy.
     */
    @Override
    public MessageLiveLocationItem_ onBind(OnModelBoundListener<MessageLiveLocationItem_, MessageLiveLocationItem.Holder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MessageLiveLocationItem_ onUnbind(OnModelUnboundListener<MessageLiveLocationItem_, MessageLiveLocationItem.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MessageLiveLocationItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessageLiveLocationItem_, MessageLiveLocationItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MessageLiveLocationItem_ onVisibilityChanged(OnModelVisibilityChangedListener<MessageLiveLocationItem_, MessageLiveLocationItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The superclass unbind runs first, so the unbound listener sees the holder after the base
     * item has finished its own unbind.
     */
    @Override
    public void unbind(MessageLiveLocationItem.Holder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Puts every property and listener back to its default (null, false or 0), then lets the
     * superclass reset its own state. A reused instance therefore keeps nothing from its last use.
     */
    @Override
    public MessageLiveLocationItem_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setCurrentUserId(null);
        super.setEndOfLiveDateTime(null);
        this.vectorDateFormatter = null;
        super.setHighlighted(false);
        super.setLeftGuideline(0);
        super.setLocationUrl(null);
        super.setLocationUserId(null);
        super.setMapWidth(0);
        super.setMapHeight(0);
        super.setLocationPinProvider(null);
        this.attributes = null;
        super.reset();
        return this;
    }

    /**
     * The listener is told first, and then the superclass handles the new visibility state.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, MessageLiveLocationItem.Holder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Same order as for the visibility state: the listener gets the visible fractions and pixel
     * sizes, then the superclass runs.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MessageLiveLocationItem.Holder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * These getters mirror the builder setters by name. Most of them just read the superclass
     * property.
     */
    public AbsMessageItem.Attributes attributes() {
        return attributes;
    }

    public String currentUserId() {
        return super.getCurrentUserId();
    }

    public LocalDateTime endOfLiveDateTime() {
        return super.getEndOfLiveDateTime();
    }

    public DateFormatter vectorDateFormatter() {
        return vectorDateFormatter;
    }

    public boolean highlighted() {
        return super.getHighlighted();
    }

    public int leftGuideline() {
        return super.getLeftGuideline();
    }

    public String locationUrl() {
        return super.getLocationUrl();
    }

    public String locationUserId() {
        return super.getLocationUserId();
    }

    public int mapWidth() {
        return super.getMapWidth();
    }

    public int mapHeight() {
        return super.getMapHeight();
    }

    public LocationPinProvider locationPinProvider() {
        return super.getLocationPinProvider();
    }

    /**
     * The id, layout, span and show/hide methods only call the base model and return this with the
     * narrower type, so a chain keeps access to this model's own setters.
     */
    @Override
    public MessageLiveLocationItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ show() {
        super.show();
        return this;
    }

    @Override
    public MessageLiveLocationItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MessageLiveLocationItem_ hide() {
        super.hide();
        return this;
    }
}
