/*
 * Describes one room widget as an Epoxy list item, holding the widget, a click callback and an
 * optional icon resource. Each fluent setter calls onMutation before writing, so Epoxy can catch a
 * change made after the model was handed to a controller. The four lifecycle listeners are stored
 * here and fired around the parent's pre-existing bind, unbind and visibility hooks. equals and
 * hashCode give Epoxy's diffing its notion of "changed": widget and icon are compared by value,
 * callbacks only by whether they are set. reset returns the model to an empty state.
 */
package im.vector.app.features.home.room.detail.widget;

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

import widgets.RoomWidget;

public class RoomWidgetItem_ extends RoomWidgetItem implements GeneratedModel<RoomWidgetItem.Holder>, RoomWidgetItemBuilder {
    /**
     * Every listener field stays null until its setter runs, is fired only when non-null, and is
     * cleared by reset.
     */
    private com.airbnb.epoxy.OnModelBoundListener<RoomWidgetItem_, RoomWidgetItem.Holder> onModelBoundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelUnboundListener<RoomWidgetItem_, RoomWidgetItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<RoomWidgetItem_, RoomWidgetItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<RoomWidgetItem_, RoomWidgetItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public RoomWidgetItem.Holder createNewHolder(ViewParent parent) {
        // The holder is created without touching the parent view; Epoxy fills its views in later
        // when it binds them.
        return new RoomWidgetItem.Holder();
    }

    /**
     * No work happens before binding; the bound listener is fired afterwards, in handlePostBind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder eph, RoomWidgetItem.Holder holder, int position) {
    }

    @Override
    public RoomWidgetItem_ widget(RoomWidget widget) {
        // onMutation comes before the write so the check sees the model as it was, before it was
        // altered.
        onMutation();
        // The widget goes straight into the inherited field, while the click callback and icon go
        // through the parent's setters.
        this.widget = widget;
        return this;
    }

    public RoomWidget widget() {
        return this.widget;
    }

    @Override
    public RoomWidgetItem_ widgetClicked(Function1<? super View, Unit> widgetClicked) {
        onMutation();
        super.setWidgetClicked(widgetClicked);
        return this;
    }

    public Function1<? super View, Unit> widgetClicked() {
        return super.getWidgetClicked();
    }

    @Override
    public RoomWidgetItem_ iconRes(Integer iconRes) {
        onMutation();
        super.setIconRes(iconRes);
        return this;
    }

    public Integer iconRes() {
        return super.getIconRes();
    }

    @Override
    public RoomWidgetItem_ onBind(OnModelBoundListener<RoomWidgetItem_, RoomWidgetItem.Holder> v) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = v;
        return this;
    }

    @Override
    public RoomWidgetItem_ onUnbind(OnModelUnboundListener<RoomWidgetItem_, RoomWidgetItem.Holder> v) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = v;
        return this;
    }

    @Override
    public RoomWidgetItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoomWidgetItem_, RoomWidgetItem.Holder> v) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = v;
        return this;
    }

    @Override
    public RoomWidgetItem_ onVisibilityChanged(OnModelVisibilityChangedListener<RoomWidgetItem_, RoomWidgetItem.Holder> v) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = v;
        return this;
    }

    @Override
    public void handlePostBind(RoomWidgetItem.Holder holder, int position) {
        // The field is read into a local once, so the null check and the call use the same
        // listener.
        com.airbnb.epoxy.OnModelBoundListener<RoomWidgetItem_, RoomWidgetItem.Holder> v = this.onModelBoundListener_epoxyGeneratedModel;
        if (v != null) {
            v.onModelBound(this, holder, position);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, RoomWidgetItem.Holder holder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<RoomWidgetItem_, RoomWidgetItem.Holder> v = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (v != null) {
            // The caller's listener runs first, then the parent's own visibility handling.
            v.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RoomWidgetItem.Holder holder) {
        OnModelVisibilityChangedListener<RoomWidgetItem_, RoomWidgetItem.Holder> v = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (v != null) {
            v.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // As with the state change above, the listener sees the visibility numbers before the
        // parent does.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void unbind(RoomWidgetItem.Holder holder) {
        // Unbind runs in the opposite order to the visibility hooks: the parent releases the
        // holder first, then the listener is told.
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener<RoomWidgetItem_, RoomWidgetItem.Holder> v = this.onModelUnboundListener_epoxyGeneratedModel;
        if (v != null) {
            v.onModelUnbound(this, holder);
        }
    }

    @Override
    public RoomWidgetItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public RoomWidgetItem_ reset() {
        // All listeners and data are cleared before super.reset, so a reused model carries nothing
        // from its last use.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.widget = null;
        super.setWidgetClicked(null);
        super.setIconRes(null);
        super.reset();
        return this;
    }

    @Override
    public RoomWidgetItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public RoomWidgetItem_ show() {
        super.show();
        return this;
    }

    @Override
    public RoomWidgetItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public RoomWidgetItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        // A widget w with icon 5 prints as "RoomWidgetItem_{widget=w, iconRes=5}", followed by the
        // parent's text. The click callback is left out.
        return "RoomWidgetItem_{widget=" + this.widget + ", iconRes=" + this.iconRes() + "}"
                + super.toString();
    }

    @Override
    public RoomWidgetItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public RoomWidgetItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RoomWidgetItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public RoomWidgetItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public RoomWidgetItem_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public RoomWidgetItem_ id(CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RoomWidgetItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RoomWidgetItem_ that = (RoomWidgetItem_) o;
        // Listeners count only by presence. Two models whose bound listeners are different lambdas
        // are still equal, so swapping a lambda alone does not rebind. Setting one where the other
        // is null makes the models unequal.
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
        // The widget is compared with its own equals, and two null widgets count as equal.
        if (this.widget != null ? !this.widget.equals(that.widget) : that.widget != null) {
            return false;
        }
        // The click callback, like the listeners, matters only by whether it is set.
        if ((this.widgetClicked() == null) != (that.widgetClicked() == null)) {
            return false;
        }
        // The icon is an Integer compared by value, so two separately boxed 5s still match.
        if (this.iconRes() != null ? !this.iconRes().equals(that.iconRes()) : that.iconRes() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // hashCode follows equals field by field: a set callback adds 1 and an unset one adds 0.
        // Models that are equal therefore always hash the same.
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.widget != null ? this.widget.hashCode() : 0);
        result = 31 * result + (this.widgetClicked() != null ? 1 : 0);
        // A null icon contributes 0, the same as a null widget above.
        result = 31 * result + (this.iconRes() != null ? this.iconRes().hashCode() : 0);
        return result;
    }
}
