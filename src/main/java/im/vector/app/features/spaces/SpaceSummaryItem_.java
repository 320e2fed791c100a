/*
 * Chainable model for one space row in an Epoxy list. Each builder method calls onMutation, stores
 * its value on the SpaceSummaryItem superclass or in one of four listener fields, and returns this
 * so that calls can be chained. When Epoxy binds, unbinds or tracks visibility, the overrides
 * forward the event to the matching listener if one is set, alongside the superclass behaviour.
 * equals and hashCode decide whether a row counts as changed: data fields are compared by value,
 * while callbacks and the avatar renderer are compared only by whether they are null. reset
 * returns every property to its default so the model can be filled again.
 */
package im.vector.app.features.spaces;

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
import im.vector.app.features.home.room.list.UnreadCounterBadgeView;

import kotlin.Unit;

import org.gallarel.android.sdk.api.util.MatrixItem;

/**
 * Chainable model for a space summary row.
 *
 * @see SpaceSummaryItem
 */
public class SpaceSummaryItem_ extends SpaceSummaryItem implements GeneratedModel<SpaceSummaryItem.Holder>, SpaceSummaryItemBuilder {
    /**
     * These are the optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
     * onVisibilityChanged; each stays null until it is set and is cleared again by reset.
     */
    private OnModelBoundListener<SpaceSummaryItem_, SpaceSummaryItem.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SpaceSummaryItem_, SpaceSummaryItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SpaceSummaryItem_, SpaceSummaryItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SpaceSummaryItem_, SpaceSummaryItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Nothing needs to happen before binding, so this hook is left empty.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final SpaceSummaryItem.Holder __internal_object, final int position) {
    }

    /**
     * Runs after the row has been bound; if no bound listener is set it does nothing, otherwise
     * the listener receives this model, the holder and the adapter position.
     */
    @Override
    public void handlePostBind(final SpaceSummaryItem.Holder holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
    }

    /**
     * The superclass unbind runs first, so the unbound listener sees the holder only after the
     * superclass has finished its own unbinding.
     */
    @Override
    public void unbind(SpaceSummaryItem.Holder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * The order here is the reverse of unbind: the listener hears about the new visibility state
     * before the superclass handles it.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, SpaceSummaryItem.Holder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Same order as the state hook, listener first and then the superclass; the percentages and
     * pixel sizes are passed through unchanged.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, SpaceSummaryItem.Holder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * The parent view is not used, and each call returns a fresh, empty holder.
     */
    @Override
    public SpaceSummaryItem.Holder createNewHolder(ViewParent parent) {
        return new SpaceSummaryItem.Holder();
    }

    /**
     * Epoxy's diffing uses equals to decide whether a row must be rebound, so a change to any
     * field compared here by value causes a rebind.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpaceSummaryItem_)) {
            return false;
        }
        // The fields the superclass compares must match before any of the local fields are looked
        // at.
        if (!super.equals(o)) {
            return false;
        }
        SpaceSummaryItem_ that = (SpaceSummaryItem_) o;
        // Listeners count only by presence: two models whose bound listeners are different lambdas
        // are still equal, so swapping a callback alone does not cause a rebind.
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
        // The avatar renderer is likewise checked only for null, so replacing one renderer with
        // another leaves the models equal.
        if ((avatarRenderer == null) != (that.avatarRenderer == null)) {
            return false;
        }
        // A null matrixItem equals only another null matrixItem; otherwise MatrixItem.equals
        // decides. The same null-safe pattern is used below for countState and description.
        if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
            return false;
        }
        if (getSelected() != that.getSelected()) {
            return false;
        }
        if ((getListener() == null) != (that.getListener() == null)) {
            return false;
        }
        if ((getOnMore() == null) != (that.getOnMore() == null)) {
            return false;
        }
        if ((getToggleExpand() == null) != (that.getToggleExpand() == null)) {
            return false;
        }
        if (getExpanded() != that.getExpanded()) {
            return false;
        }
        if (getHasChildren() != that.getHasChildren()) {
            return false;
        }
        if (getIndent() != that.getIndent()) {
            return false;
        }
        if (getCountState() != null ? !getCountState().equals(that.getCountState()) : that.getCountState() != null) {
            return false;
        }
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            return false;
        }
        if (getShowSeparator() != that.getShowSeparator()) {
            return false;
        }
        if (getCanDrag() != that.getCanDrag()) {
            return false;
        }
        if (getHasError() != that.getHasError()) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals field by field so that models which compare equal also hash alike: callbacks
     * and the renderer add 1 or 0 for presence, and data fields add their own hash or value.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (avatarRenderer != null ? 1 : 0);
        result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
        result = 31 * result + (getSelected() ? 1 : 0);
        result = 31 * result + (getListener() != null ? 1 : 0);
        result = 31 * result + (getOnMore() != null ? 1 : 0);
        result = 31 * result + (getToggleExpand() != null ? 1 : 0);
        result = 31 * result + (getExpanded() ? 1 : 0);
        result = 31 * result + (getHasChildren() ? 1 : 0);
        // The indent is added as a raw value. Five fields are folded in after it, so raising
        // indent by 1 shifts the final result by 31^5 = 28,629,151, with the usual int wrap-around
        // on overflow.
        result = 31 * result + getIndent();
        result = 31 * result + (getCountState() != null ? getCountState().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getShowSeparator() ? 1 : 0);
        result = 31 * result + (getCanDrag() ? 1 : 0);
        result = 31 * result + (getHasError() ? 1 : 0);
        return result;
    }

    /**
     * Callbacks are left out of the text, and the superclass string is appended after the closing
     * brace.
     */
    @Override
    public String toString() {
        return new StringBuilder("SpaceSummaryItem_{avatarRenderer=").append(avatarRenderer)
                .append(", matrixItem=").append(matrixItem)
                .append(", selected=").append(getSelected())
                .append(", expanded=").append(getExpanded())
                .append(", hasChildren=").append(getHasChildren())
                .append(", indent=").append(getIndent())
                .append(", countState=").append(getCountState())
                .append(", description=").append(getDescription())
                .append(", showSeparator=").append(getShowSeparator())
                .append(", canDrag=").append(getCanDrag())
                .append(", hasError=").append(getHasError())
                .append("}").append(super.toString())
                .toString();
    }

    /**
     * Restores the defaults listed on the builder interface (false, null or 0) before running the
     * superclass reset, and returns this so a reused model can be refilled in a chain.
     */
    @Override
    public SpaceSummaryItem_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        avatarRenderer = null;
        matrixItem = null;
        // The superclass setters are called directly, so these resets skip the onMutation call
        // that the public setters make.
        super.setSelected(false);
        super.setListener(null);
        super.setOnMore(null);
        super.setToggleExpand(null);
        super.setExpanded(false);
        super.setHasChildren(false);
        super.setIndent(0);
        super.setCountState(null);
        super.setDescription(null);
        super.setShowSeparator(false);
        super.setCanDrag(false);
        super.setHasError(false);
        super.reset();
        return this;
    }

    /**
     * Each id overload only delegates to the superclass and returns this typed as
     * SpaceSummaryItem_, so a chain can continue with this model's own setters.
     */
    @Override
    public SpaceSummaryItem_ id(
            long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpaceSummaryItem_ id(
            Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SpaceSummaryItem_ id(
            long id1,
            long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SpaceSummaryItem_ id(
            CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpaceSummaryItem_ id(
            CharSequence key,
            CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SpaceSummaryItem_ id(
            CharSequence key,
            long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SpaceSummaryItem_ onBind(
            OnModelBoundListener<SpaceSummaryItem_, SpaceSummaryItem.Holder> listener) {
        // onMutation runs before each store, giving the Epoxy base class a chance to flag a change
        // made after the model was added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpaceSummaryItem_ onUnbind(
            OnModelUnboundListener<SpaceSummaryItem_, SpaceSummaryItem.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpaceSummaryItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SpaceSummaryItem_, SpaceSummaryItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpaceSummaryItem_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SpaceSummaryItem_, SpaceSummaryItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Like the id overloads, layout, hide, show and spanSizeOverride only delegate and narrow the
     * return type for chaining.
     */
    @Override
    public SpaceSummaryItem_ layout(
            int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SpaceSummaryItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SpaceSummaryItem_ show() {
        super.show();
        return this;
    }

    @Override
    public SpaceSummaryItem_ show(
            boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SpaceSummaryItem_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * The renderer is kept on the model for binding, but equality sees only whether it is null.
     */
    public SpaceSummaryItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
        onMutation();
        this.avatarRenderer = avatarRenderer;
        return this;
    }

    public AvatarRenderer avatarRenderer() {
        return avatarRenderer;
    }

    /**
     * matrixItem is compared by value in equals and hashCode, so setting a different item marks
     * the row as changed.
     */
    public SpaceSummaryItem_ matrixItem(MatrixItem matrixItem) {
        onMutation();
        this.matrixItem = matrixItem;
        return this;
    }

    public MatrixItem matrixItem() {
        return matrixItem;
    }

    /**
     * From here on, each setter writes through the superclass setter after onMutation, and its
     * no-argument twin reads the value back through the superclass getter.
     */
    public SpaceSummaryItem_ selected(boolean selected) {
        onMutation();
        super.setSelected(selected);
        return this;
    }

    public boolean selected() {
        return super.getSelected();
    }

    public SpaceSummaryItem_ listener(Function1<? super View, Unit> listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    public Function1<? super View, Unit> listener() {
        return super.getListener();
    }

    public SpaceSummaryItem_ onMore(Function1<? super View, Unit> onMore) {
        onMutation();
        super.setOnMore(onMore);
        return this;
    }

    public Function1<? super View, Unit> onMore() {
        return super.getOnMore();
    }

    /**
     * toggleExpand, like listener and onMore, affects equality only by whether it is null.
     */
    public SpaceSummaryItem_ toggleExpand(Function1<? super View, Unit> toggleExpand) {
        onMutation();
        super.setToggleExpand(toggleExpand);
        return this;
    }

    public Function1<? super View, Unit> toggleExpand() {
        return super.getToggleExpand();
    }

    public SpaceSummaryItem_ expanded(boolean expanded) {
        onMutation();
        super.setExpanded(expanded);
        return this;
    }

    public boolean expanded() {
        return super.getExpanded();
    }

    public SpaceSummaryItem_ hasChildren(boolean hasChildren) {
        onMutation();
        super.setHasChildren(hasChildren);
        return this;
    }

    public boolean hasChildren() {
        return super.getHasChildren();
    }

    /**
     * Any int is accepted because no range check is made here; the value flows straight into both
     * equals and hashCode.
     */
    public SpaceSummaryItem_ indent(int indent) {
        onMutation();
        super.setIndent(indent);
        return this;
    }

    public int indent() {
        return super.getIndent();
    }

    /**
     * countState may be null, which is also its reset value, and equals treats two nulls as the
     * same state.
     */
    public SpaceSummaryItem_ countState(UnreadCounterBadgeView.State countState) {
        onMutation();
        super.setCountState(countState);
        return this;
    }

    public UnreadCounterBadgeView.State countState() {
        return super.getCountState();
    }

    /**
     * description follows the same rule: null after reset and compared with a null-safe equals.
     */
    public SpaceSummaryItem_ description(String description) {
        onMutation();
        super.setDescription(description);
        return this;
    }

    public String description() {
        return super.getDescription();
    }

    public SpaceSummaryItem_ showSeparator(boolean showSeparator) {
        onMutation();
        super.setShowSeparator(showSeparator);
        return this;
    }

    public boolean showSeparator() {
        return super.getShowSeparator();
    }

    public SpaceSummaryItem_ canDrag(boolean canDrag) {
        onMutation();
        super.setCanDrag(canDrag);
        return this;
    }

    public boolean canDrag() {
        return super.getCanDrag();
    }

    /**
     * hasError is the last field checked in equals, hashCode and toString, and it is false after
     * reset.
     */
    public SpaceSummaryItem_ hasError(boolean hasError) {
        onMutation();
        super.setHasError(hasError);
        return this;
    }

    public boolean hasError() {
        return super.getHasError();
    }
}
