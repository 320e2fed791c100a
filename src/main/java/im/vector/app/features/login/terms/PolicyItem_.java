/*
 * Concrete Epoxy model for one policy row, adding chainable setters, four optional lifecycle
 * listeners and value-based equality on top of PolicyItem. Each setter calls onMutation and then
 * writes through the matching PolicyItem setter, and each unprefixed getter reads back through the
 * matching PolicyItem getter. When Epoxy binds, unbinds or tracks the visibility of the row, the
 * overridden callbacks forward to whichever listener has been registered, so a listener fires only
 * after it is set on the model. equals and hashCode decide whether Epoxy treats the row as
 * changed, and reset returns every field to its default.
 */
package im.vector.app.features.login.terms;

import android.view.View;
import android.view.ViewParent;
import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;

import kotlin.Unit;

public class PolicyItem_ extends PolicyItem implements GeneratedModel<PolicyItem.Holder>, PolicyItemBuilder {

    /**
     * Optional callbacks registered through the chainable on... methods. Each stays null until it
     * is set and is cleared by reset, and only whether it is set counts toward equals and
     * hashCode.
     */
    private OnModelBoundListener<PolicyItem_, PolicyItem.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PolicyItem_, PolicyItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PolicyItem_, PolicyItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PolicyItem_, PolicyItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Nothing has to be prepared before binding, so this hook is empty.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder eph, final PolicyItem.Holder holder, final int position) {
    }

    @Override
    public PolicyItem.Holder createNewHolder(ViewParent parent) {
        // Builds an empty holder; the parent view is not used.
        return new PolicyItem.Holder();
    }

    @Override
    public void handlePostBind(final PolicyItem.Holder holder, int position) {
        // Copies the field to a local before the null check, so the check and the call see the
        // same listener.
        OnModelBoundListener<PolicyItem_, PolicyItem.Holder> related = this.onModelBoundListener_epoxyGeneratedModel;
        if ((related) != null)
            related.onModelBound(this, holder, position);
    }

    @Override
    public PolicyItem_ onBind(OnModelBoundListener<PolicyItem_, PolicyItem.Holder> listener$) {
        // onMutation lets Epoxy check that the model is not being changed after it was handed to
        // the list, so it runs before the field is written.
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener$;
        return this;
    }

    @Override
    public void unbind(final PolicyItem.Holder holder) {
        // PolicyItem's own unbind runs first, so the listener sees the holder after the base class
        // has finished with it.
        super.unbind(holder);
        OnModelUnboundListener<PolicyItem_, PolicyItem.Holder> related = this.onModelUnboundListener_epoxyGeneratedModel;
        if ((related) != null)
            related.onModelUnbound(this, holder);
    }

    @Override
    public PolicyItem_ onUnbind(OnModelUnboundListener<PolicyItem_, PolicyItem.Holder> listener$) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener$;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState, final PolicyItem.Holder holder) {
        OnModelVisibilityStateChangedListener<PolicyItem_, PolicyItem.Holder> related = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if ((related) != null)
            related.onVisibilityStateChanged(this, holder, visibilityState);
        // Here the registered listener is told before PolicyItem's handling runs, which is the
        // reverse of the unbind order.
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public PolicyItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PolicyItem_, PolicyItem.Holder> listener$) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener$;
        return this;
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final PolicyItem.Holder holder) {
        OnModelVisibilityChangedListener<PolicyItem_, PolicyItem.Holder> related = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if ((related) != null)
            related.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public PolicyItem_ onVisibilityChanged(OnModelVisibilityChangedListener<PolicyItem_, PolicyItem.Holder> listener$) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener$;
        return this;
    }

    /**
     * hide and show delegate to EpoxyModel and only narrow the return type, so chained calls keep
     * the PolicyItem_ type.
     */
    @Override
    public PolicyItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public PolicyItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PolicyItem_ show() {
        super.show();
        return this;
    }

    @Override
    public PolicyItem_ checked(boolean checked) {
        this.onMutation();
        super.setChecked(checked);
        return this;
    }

    @Override
    public PolicyItem_ clickListener(Function1<? super View, Unit> clickListener) {
        this.onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public PolicyItem_ title(String title) {
        this.onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public PolicyItem_ subtitle(String subtitle) {
        this.onMutation();
        super.setSubtitle(subtitle);
        return this;
    }

    @Override
    public PolicyItem_ horizontalPadding(Integer horizontalPadding) {
        this.onMutation();
        super.setHorizontalPadding(horizontalPadding);
        return this;
    }

    @Override
    public PolicyItem_ checkChangeListener(CompoundButton.OnCheckedChangeListener checkChangeListener) {
        this.onMutation();
        super.setCheckChangeListener(checkChangeListener);
        return this;
    }

    @Override
    public PolicyItem_ checkChangeListener(OnModelCheckedChangeListener<PolicyItem_, PolicyItem.Holder> checkChangeListener) {
        this.onMutation();
        // A null listener clears the callback; otherwise WrappedEpoxyModelCheckedChangeListener
        // adapts it to the CompoundButton listener type that PolicyItem stores.
        if (checkChangeListener == null) {
            super.setCheckChangeListener(null);
        } else {
            super.setCheckChangeListener(new WrappedEpoxyModelCheckedChangeListener<>(checkChangeListener));
        }
        return this;
    }

    /**
     * These unprefixed getters mirror the setters above and read straight from PolicyItem's
     * properties.
     */
    public boolean checked() {
        return super.getChecked();
    }

    public Function1<? super View, Unit> clickListener() {
        return super.getClickListener();
    }

    public String title() {
        return super.getTitle();
    }

    public String subtitle() {
        return super.getSubtitle();
    }

    public Integer horizontalPadding() {
        return super.getHorizontalPadding();
    }

    public CompoundButton.OnCheckedChangeListener checkChangeListener() {
        return super.getCheckChangeListener();
    }

    @Override
    public PolicyItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        // clickListener is left out of the text, listeners appear through their own toString, and
        // the superclass description is appended at the end.
        return "PolicyItem_{" + "checked=" + getChecked() + ", title=" + getTitle() + ", subtitle=" + getSubtitle() + ", horizontalPadding=" + getHorizontalPadding() + ", checkChangeListener=" + getCheckChangeListener() + "}" + super.toString();
    }

    /**
     * The four callback fields and both listeners are compared only by whether they are set, not
     * by identity. Two rows that differ only in freshly created lambdas therefore compare equal,
     * so Epoxy does not rebind them for that reason. checked, title, subtitle and
     * horizontalPadding are compared by value, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PolicyItem_)) {
            return false;
        }
        // super.equals compares the fields held by the base classes, such as the id, before the
        // fields here are checked.
        if (!super.equals(o)) {
            return false;
        }
        PolicyItem_ that = (PolicyItem_) o;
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
        if (getChecked() != that.getChecked()) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
            return false;
        }
        if (getHorizontalPadding() != null ? !getHorizontalPadding().equals(that.getHorizontalPadding()) : that.getHorizontalPadding() != null) {
            return false;
        }
        if ((getCheckChangeListener() == null) != (that.getCheckChangeListener() == null)) {
            return false;
        }
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals in the usual 31-multiplier chain, with each listener
        // adding 1 when set and 0 when null, so equal models hash alike. Example: with base hash
        // h, all listeners unset, checked false and every nullable field null, each of the ten
        // steps adds 0, giving h times 31 to the tenth power in overflowing int arithmetic.
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (getChecked() ? 1 : 0);
        _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
        _result = 31 * _result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
        _result = 31 * _result + (getHorizontalPadding() != null ? getHorizontalPadding().hashCode() : 0);
        _result = 31 * _result + (getCheckChangeListener() != null ? 1 : 0);
        _result = 31 * _result + (getClickListener() != null ? 1 : 0);
        return _result;
    }

    @Override
    public PolicyItem_ reset() {
        // Clears every field here to its default before the base reset, so the model carries no
        // earlier listener, text or check state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setChecked(false);
        super.setTitle(null);
        super.setSubtitle(null);
        super.setHorizontalPadding(null);
        super.setCheckChangeListener(null);
        super.setClickListener(null);
        super.reset();
        return this;
    }

    @Override
    public PolicyItem_ layout(int layoutRes) {
        // layout and the id overloads delegate to EpoxyModel and return this as PolicyItem_ for
        // chaining; the id is what Epoxy uses to match the row across list updates.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PolicyItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PolicyItem_ id(Number... ids) {
        // Combines all the given numbers into one id value.
        super.id(ids);
        return this;
    }

    @Override
    public PolicyItem_ id(long id, long secondaryId) {
        super.id(id, secondaryId);
        return this;
    }

    @Override
    public PolicyItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PolicyItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PolicyItem_ id(CharSequence key, long secondaryId) {
        super.id(key, secondaryId);
        return this;
    }
}
