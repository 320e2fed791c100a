/*
 * Epoxy model for the notification settings footer. It holds an encrypted flag and a click
 * listener, exposes chainable setters that return this, and bases equality and hashing on those
 * two values plus the base model state. Setters that change either field call onMutation first, so
 * Epoxy can refuse edits once the model belongs to a controller. The bind hooks do nothing extra,
 * and each createNewHolder call returns a new holder.
 */
package im.vector.app.core.epoxy.profiles.notifications;

import android.view.View;
import android.view.ViewParent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class NotificationSettingsFooterItemModel extends NotificationSettingsFooterItem implements GeneratedModel<NotificationSettingsFooterItem.Holder> {

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final Holder holder, final int i) {
        // Nothing to prepare before binding.
    }

    /**
     * Returns this so calls can chain, e.g. model.setListener(l).setEncrypted(true).
     */
    public NotificationSettingsFooterItemModel setListener(final Function1<? super View, Unit> listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * Uses a fixed string id, so two such footers in the same list would share one id.
     */
    public NotificationSettingsFooterItemModel setRoomFooterId() {
        super.id((CharSequence) "roomNotificationSettingsFooter");
        return this;
    }

    public NotificationSettingsFooterItemModel setEncrypted(boolean encrypted) {
        this.onMutation();
        this.encrypted = encrypted;
        return this;
    }

    @Override
    public void handlePostBind(final Holder holder, final int i) {
        // Nothing to do after binding.
    }

    @Override
    public Holder createNewHolder(final ViewParent viewParent) {
        NotificationSettingsFooterItem.Holder holder = new Holder();
        return holder;
    }

    public NotificationSettingsFooterItemModel layout(final int n) {
        super.layout(n);
        return this;
    }

    /**
     * The listener is compared only by whether it is set, not by identity. Two models with
     * different non-null listeners are equal, so swapping one listener for another is not a change
     * here.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationSettingsFooterItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final NotificationSettingsFooterItem  item = (NotificationSettingsFooterItemModel) o;
        if (encrypted != item.encrypted) {
            return false;
        }
        if ((listener == null) != (item.listener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals, so the listener counts only as set or unset. The last two steps give X*961 +
     * 31*e + l, where e and l are 0 or 1. Encrypted with a listener adds 32; encrypted without one
     * adds 31; neither adds 0.
     */
    public int hashCode() {
        final int hashCode = super.hashCode();

        return (((((hashCode * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (encrypted ? 1 : 0)) * 31 + (listener != null ? 1 : 0);
    }

    public void unbind(final Holder holder) {
        super.unbind(holder);
    }

    public NotificationSettingsFooterItemModel show(final boolean visible) {
        super.show(visible);
        return this;
    }

    public NotificationSettingsFooterItemModel spanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public NotificationSettingsFooterItemModel id(final long n) {
        super.id(n);
        return this;
    }

    public NotificationSettingsFooterItemModel show() {
        super.show();
        return this;
    }

    /**
     * Only encrypted is printed; the listener is left out.
     */
    public String toString() {
        return "NotificationSettingsFooterItem_{encrypted=" + encrypted + "}" + super.toString();
    }

    public NotificationSettingsFooterItemModel id(final CharSequence charSequence, final CharSequence... array) {
        super.id(charSequence, array);
        return this;
    }

    public NotificationSettingsFooterItemModel id(final long n, final long n2) {
        super.id(n, n2);
        return this;
    }

    public void onVisibilityStateChanged(final int n, final Holder holder) {
        super.onVisibilityStateChanged(n, holder);
    }

    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
            final int visibleHeight, final int visibleWidth, final Holder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public NotificationSettingsFooterItemModel hide() {
        super.hide();
        return this;
    }

    /**
     * Clears this model's two fields to false and null, then lets the base class reset its own
     * state.
     */
    public NotificationSettingsFooterItemModel reset() {
        this.encrypted = false;
        this.listener = null;
        super.reset();
        return this;
    }

    public NotificationSettingsFooterItemModel id(final CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public NotificationSettingsFooterItemModel id(final CharSequence charSequence, final long n) {
        super.id(charSequence, n);
        return this;
    }

    public NotificationSettingsFooterItemModel id(final Number... array) {
        super.id(array);
        return this;
    }
}
