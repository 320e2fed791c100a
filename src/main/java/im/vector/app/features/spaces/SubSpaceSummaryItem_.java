/*
 * Extends the sub-space summary row model with a chainable builder for an Epoxy list: each setter
 * calls onMutation before storing its value, and the bind, unbind and visibility hooks pass events
 * on to optional listeners kept in this class. equals and hashCode decide whether Epoxy treats two
 * models as the same content. They compare data values in full, but listeners, callbacks and the
 * avatar renderer only by whether they are set. reset puts every value this class sets back to its
 * default. The id, layout, show, hide and span overrides delegate unchanged and only narrow the
 * return type so chains keep this type.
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

import kotlin.Unit;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.list.UnreadCounterBadgeView;

import org.gallarel.android.sdk.api.util.MatrixItem;

/**
 * Implements both the Epoxy model contract and SubSpaceSummaryItemBuilder, so every builder call
 * returns this concrete type and calls can be chained.
 */
public class SubSpaceSummaryItem_ extends SubSpaceSummaryItem implements GeneratedModel<SubSpaceSummaryItem.Holder>, SubSpaceSummaryItemBuilder {

    /**
     * Optional listener that handlePostBind calls after each bind; null means no listener.
     */
    private OnModelBoundListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    /**
     * Optional listener that unbind calls after the superclass has unbound the holder.
     */
    private OnModelUnboundListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * Optional listener that onVisibilityStateChanged calls before the superclass handles the new
     * state.
     */
    private OnModelVisibilityStateChangedListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Optional listener that onVisibilityChanged calls with the visible percentages and sizes
     * before the superclass handles them.
     */
    private OnModelVisibilityChangedListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public SubSpaceSummaryItem.Holder createNewHolder(ViewParent parent) {
        // The parent is not used; each call returns a new, empty Holder.
        return new SubSpaceSummaryItem.Holder();
    }

    /**
     * Left empty, so nothing runs before the superclass binds.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SubSpaceSummaryItem.Holder object, final int position) {
    }

    @Override
    public void unbind(SubSpaceSummaryItem.Holder holder) {
        // The superclass unbinds first, so the listener only sees the holder after that step has
        // finished.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(final SubSpaceSummaryItem.Holder object, int position) {
        // The field is read once into a local, so the null check and the call always use the same
        // listener even if the field is reassigned in between.
        OnModelBoundListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> eventBefore = onModelBoundListener_epoxyGeneratedModel;
        if (eventBefore != null) {
            eventBefore.onModelBound(this, object, position);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SubSpaceSummaryItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // By this point o is the same class and the superclass fields match, so the cast cannot
        // fail.
        SubSpaceSummaryItem_ that = (SubSpaceSummaryItem_) o;
        // Listeners and callbacks are compared by presence only.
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
        // The avatar renderer is also compared only by whether it is set, so swapping one renderer
        // for another does not make two models differ.
        if ((avatarRenderer == null) != (that.avatarRenderer == null)) {
            return false;
        }
        // matrixItem is compared with equals, and two nulls count as equal.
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
        // Expanded, hasChildren and indent are compared by value, so a change in tree position or
        // fold state makes Epoxy's diff see a change.
        if (getExpanded() != that.getExpanded()) {
            return false;
        }
        if (getHasChildren() != that.getHasChildren()) {
            return false;
        }
        if (getIndent() != that.getIndent()) {
            return false;
        }
        // countState is compared with equals, and two nulls count as equal.
        if (getCountState() != null ? !getCountState().equals(that.getCountState()) : that.getCountState() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with the factor 31, in the same
        // order as equals. Presence-only fields add just 1 or 0, so models that equals accepts
        // always hash alike. For example, with a superclass hash h and a bound listener set, the
        // result after the next line is 31*h+1.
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
        // indent is added as it is: with indent 2, the running value becomes 31*result+2.
        result = 31 * result + getIndent();
        result = 31 * result + (getCountState() != null ? getCountState().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners and callbacks are left out. The superclass text is appended after the closing
        // brace.
        return new StringBuilder("SubSpaceSummaryItem_{avatarRenderer=").append(avatarRenderer)
                .append(", matrixItem=").append(matrixItem)
                .append(", selected=").append(getSelected())
                .append(", expanded=").append(getExpanded())
                .append(", hasChildren=").append(getHasChildren())
                .append(", indent=").append(getIndent())
                .append(", countState=").append(getCountState())
                .append("}").append(super.toString()).toString();
    }

    @Override
    public SubSpaceSummaryItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
        // onMutation runs before the field changes so the base EpoxyModel can check the change is
        // still allowed. The same order holds in every setter below.
        onMutation();
        this.avatarRenderer = avatarRenderer;
        return this;
    }

    /**
     * Plain getters such as this one do not call onMutation because they change nothing.
     */
    public AvatarRenderer avatarRenderer() {
        return avatarRenderer;
    }

    @Override
    public SubSpaceSummaryItem_ matrixItem(MatrixItem matrixItem) {
        onMutation();
        this.matrixItem = matrixItem;
        return this;
    }

    public MatrixItem matrixItem() {
        return matrixItem;
    }

    @Override
    public SubSpaceSummaryItem_ selected(boolean selected) {
        onMutation();
        // Unlike avatarRenderer and matrixItem, which are written directly as fields, this value
        // and the ones below are stored through the superclass setters.
        super.setSelected(selected);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ listener(Function1<? super View, Unit> listener) {
        // The click callback is compared only by presence in equals, so replacing one set callback
        // with another does not change equality.
        onMutation();
        super.setListener(listener);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ onMore(Function1<? super View, Unit> onMore) {
        onMutation();
        super.setOnMore(onMore);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ toggleExpand(Function1<? super View, Unit> toggleExpand) {
        onMutation();
        super.setToggleExpand(toggleExpand);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ expanded(boolean expanded) {
        onMutation();
        super.setExpanded(expanded);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ hasChildren(boolean hasChildren) {
        onMutation();
        super.setHasChildren(hasChildren);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ indent(int indent) {
        onMutation();
        super.setIndent(indent);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ countState(UnreadCounterBadgeView.State countState) {
        onMutation();
        super.setCountState(countState);
        return this;
    }

    /**
     * These getters read through the superclass getters, so they return what the matching setters
     * stored.
     */
    public boolean selected() {
        return super.getSelected();
    }

    public Function1<? super View, Unit> listener() {
        return super.getListener();
    }

    public Function1<? super View, Unit> onMore() {
        return super.getOnMore();
    }

    public Function1<? super View, Unit> toggleExpand() {
        return super.getToggleExpand();
    }

    public boolean expanded() {
        return super.getExpanded();
    }

    public boolean hasChildren() {
        return super.getHasChildren();
    }

    public int indent() {
        return super.getIndent();
    }

    public UnreadCounterBadgeView.State countState() {
        return super.getCountState();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SubSpaceSummaryItem.Holder object) {
        // The listener runs before the superclass, so it sees the state change first.
        OnModelVisibilityStateChangedListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> eventBefore = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (eventBefore != null) {
            eventBefore.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SubSpaceSummaryItem.Holder object) {
        // As above, the listener gets the four visibility values before the superclass handles
        // them.
        OnModelVisibilityChangedListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> eventBefore = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (eventBefore != null) {
            eventBefore.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public SubSpaceSummaryItem_ onBind(OnModelBoundListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> listener) {
        // Passing null removes the listener. Because equals compares listeners by presence,
        // setting or clearing one changes equality.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ onUnbind(OnModelUnboundListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> listener) {
        // Same rules as onBind: null clears the listener, and its presence takes part in equals.
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ onVisibilityChanged(OnModelVisibilityChangedListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> listener) {
        // Stores the listener that onVisibilityChanged forwards to; null clears it.
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SubSpaceSummaryItem_, SubSpaceSummaryItem.Holder> listener) {
        // Stores the listener that onVisibilityStateChanged forwards to; null clears it.
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ reset() {
        // All four listeners are cleared along with the data, so a reset model forwards no events
        // until new listeners are set.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        avatarRenderer = null;
        matrixItem = null;
        // Sets the defaults: booleans false, indent 0, callbacks and countState null.
        super.setSelected(false);
        super.setListener(null);
        super.setOnMore(null);
        super.setToggleExpand(null);
        super.setExpanded(false);
        super.setHasChildren(false);
        super.setIndent(0);
        super.setCountState(null);
        // The superclass reset runs last, after every value set in this class has been cleared.
        super.reset();
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ id(long id) {
        // This and the other id overloads below pass their arguments to the superclass unchanged
        // and only return this type.
        super.id(id);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ id(CharSequence key1, long id1) {
        super.id(key1, id1);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ layout(int layoutRes) {
        // Delegates the layout resource unchanged and returns this type for chaining.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ show() {
        // The show and hide overrides below only delegate and return this type.
        super.show();
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SubSpaceSummaryItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Passes the span-size callback on unchanged and returns this type.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
}
