/*
 * Adds a fluent builder to the search result item: each setter calls onMutation() before it stores
 * its value, then returns this so that calls can be chained. Four optional listeners, for bind,
 * unbind, visibility state and visibility changes, are kept in fields and called from the matching
 * lifecycle hooks. equals and hashCode compare data values in full, but compare listeners and
 * click callbacks only by whether they are set. This means Epoxy's diffing treats two items that
 * hold different lambdas as unchanged. reset clears every property back to null or false, then
 * runs the parent's reset.
 */
package im.vector.app.features.home.room.detail.search;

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

import formatting.FormattedEvent;

import threads.ThreadDetails;

import kotlin.Unit;

import org.gallarel.android.sdk.api.util.MatrixItem;

public class SearchResultItem_ extends SearchResultItem implements GeneratedModel<SearchResultItem.Holder>,
        SearchResultItemBuilder {
    /**
     * Each listener field starts null and is called only when it is non-null; reset sets all four
     * back to null.
     */
    private OnModelBoundListener<SearchResultItem_, Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<SearchResultItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<SearchResultItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<SearchResultItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public SearchResultItem_() {
        super();
    }

    /**
     * This is empty on purpose: nothing has to happen before the holder is bound.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    }

    @Override
    public void handlePostBind(final Holder object, int position) {
        // This runs after binding, so the listener sees a holder that already shows this item's
        // data, together with its adapter position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public SearchResultItem_ onBind(
            OnModelBoundListener<SearchResultItem_, Holder> listener) {
        // onMutation runs before the field changes, so that Epoxy can reject a change to a model
        // it already holds before any state is altered.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SearchResultItem_ onUnbind(
            OnModelUnboundListener<SearchResultItem_, Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SearchResultItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SearchResultItem_, Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SearchResultItem_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SearchResultItem_, Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(Holder object) {
        // The unbind listener is called only after the superclass's unbind has finished.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder object) {
        // Here the listener is called before the superclass handler, which is the reverse of the
        // order in unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, Holder object) {
        // This uses the same order as the state change: the listener gets the percentages and then
        // the pixel sizes, and after that the parent runs.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * avatarRenderer and spannable are fields written directly, while the other properties go
     * through the parent's setters; both paths call onMutation first.
     */
    @Override
    public SearchResultItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
        onMutation();
        this.avatarRenderer = avatarRenderer;
        return this;
    }

    /**
     * Getters skip onMutation, because reading a value never changes the model.
     */
    public AvatarRenderer avatarRenderer() {
        return this.avatarRenderer;
    }

    @Override
    public SearchResultItem_ spannable(FormattedEvent spannable) {
        onMutation();
        this.spannable = spannable;
        return this;
    }

    public FormattedEvent spannable() {
        return this.spannable;
    }

    /**
     * Each call returns a new, empty Holder; the parent ViewParent is not used.
     */
    @Override
    public Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    /**
     * The id overloads only delegate to the parent and narrow the return type, so that a chain
     * keeps the SearchResultItem_ type.
     */
    @Override
    public SearchResultItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchResultItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchResultItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchResultItem_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SearchResultItem_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public SearchResultItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Like the id overloads, this delegates and returns this so that chaining still works.
     */
    @Override
    public SearchResultItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * This property is stored through the parent's setter rather than a field of its own, so
     * equals and hashCode read it back through getFormattedDate().
     */
    @Override
    public SearchResultItem_ formattedDate(String formattedDate) {
        onMutation();
        super.setFormattedDate(formattedDate);
        return this;
    }

    public String formattedDate() {
        return super.getFormattedDate();
    }

    @Override
    public SearchResultItem_ sender(MatrixItem sender) {
        onMutation();
        super.setSender(sender);
        return this;
    }

    public MatrixItem sender() {
        return super.getSender();
    }

    /**
     * ThreadDetails is compared by value in equals, so any change in the details that its equals
     * sees makes the item count as changed.
     */
    @Override
    public SearchResultItem_ threadDetails(ThreadDetails threadDetails) {
        onMutation();
        super.setThreadDetails(threadDetails);
        return this;
    }

    public ThreadDetails threadDetails() {
        return super.getThreadDetails();
    }

    @Override
    public SearchResultItem_ threadSummaryFormatted(String threadSummaryFormatted) {
        onMutation();
        super.setThreadSummaryFormatted(threadSummaryFormatted);
        return this;
    }

    public String threadSummaryFormatted() {
        return super.getThreadSummaryFormatted();
    }

    /**
     * As a primitive, this flag cannot be null; reset puts it back to false.
     */
    @Override
    public SearchResultItem_ areThreadMessagesEnabled(boolean areThreadMessagesEnabled) {
        onMutation();
        super.setAreThreadMessagesEnabled(areThreadMessagesEnabled);
        return this;
    }

    public boolean areThreadMessagesEnabled() {
        return super.getAreThreadMessagesEnabled();
    }

    /**
     * This is the click callback for the whole item; equality looks only at whether one is set,
     * not at which one.
     */
    @Override
    public SearchResultItem_ listener(Function1<? super View, Unit> listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    public Function1<? super View, Unit> listener() {
        return super.getListener();
    }

    /**
     * This is a separate callback for the thread summary, and it is compared the same way, by
     * presence only.
     */
    @Override
    public SearchResultItem_ threadSummaryListener(Function1<? super View, Unit> listener) {
        onMutation();
        super.setThreadSummaryListener(listener);
        return this;
    }

    public Function1<? super View, Unit> threadSummaryListener() {
        return super.getThreadSummaryListener();
    }

    /**
     * The show and hide variants delegate to the parent and return this for chaining.
     */
    @Override
    public SearchResultItem_ show() {
        super.show();
        return this;
    }

    @Override
    public SearchResultItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SearchResultItem_ hide() {
        super.hide();
        return this;
    }

    /**
     * The span size callback is passed straight to the parent and is not part of this class's
     * equals.
     */
    @Override
    public SearchResultItem_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An object of any other type is unequal, and the parent's equals must also pass before
        // any field is compared.
        if (!(o instanceof SearchResultItem_)) return false;
        if (!super.equals(o)) return false;
        SearchResultItem_ that = (SearchResultItem_) o;
        // Listeners are compared only by null-ness. Two items that each carry a different bound
        // listener are still equal, so replacing a listener does not by itself count as a change.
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
        // Data fields are compared by value, and two nulls count as equal.
        if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
            return false;
        }
        if ((getFormattedDate() != null ? !getFormattedDate().equals(that.getFormattedDate()) : that.getFormattedDate() != null)) {
            return false;
        }
        if (spannable != null ? !spannable.equals(that.spannable) : that.spannable != null) {
            return false;
        }
        if ((getSender() != null ? !getSender().equals(that.getSender()) : that.getSender() != null)) {
            return false;
        }
        if ((getThreadDetails() != null ? !getThreadDetails().equals(that.getThreadDetails()) : that.getThreadDetails() != null)) {
            return false;
        }
        if ((getThreadSummaryFormatted() != null ? !getThreadSummaryFormatted().equals(that.getThreadSummaryFormatted()) : that.getThreadSummaryFormatted() != null)) {
            return false;
        }
        // The boolean is compared directly, with no null case.
        if (getAreThreadMessagesEnabled() != that.getAreThreadMessagesEnabled()) {
            return false;
        }
        // The two click callbacks are compared by presence only, in the same way as the lifecycle
        // listeners.
        if ((getListener() == null) != (that.getListener() == null)) {
            return false;
        }
        if ((getThreadSummaryListener() == null) != (that.getThreadSummaryListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Start from the parent hash h. If only the bound listener is set, the first two steps
        // give 31*h+1 and then 31*(31*h+1)+0. Every field is folded in the same order that equals
        // uses, so equal items get the same hash.
        int result = super.hashCode();
        // Each listener adds only 1 or 0 depending on whether it is set, matching the
        // presence-only check in equals.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
        result = 31 * result + (getFormattedDate() != null ? getFormattedDate().hashCode() : 0);
        result = 31 * result + (spannable != null ? spannable.hashCode() : 0);
        result = 31 * result + (getSender() != null ? getSender().hashCode() : 0);
        result = 31 * result + (getThreadDetails() != null ? getThreadDetails().hashCode() : 0);
        result = 31 * result + (getThreadSummaryFormatted() != null ? getThreadSummaryFormatted().hashCode() : 0);
        result = 31 * result + (getAreThreadMessagesEnabled() ? 1 : 0);
        // The click callbacks are hashed the same way as the listeners, by presence, as 1 or 0.
        result = 31 * result + (getListener() != null ? 1 : 0);
        result = 31 * result + (getThreadSummaryListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output lists the data fields but leaves out the listeners and callbacks, then
        // appends the parent's text after the closing brace.
        return new StringBuilder("SearchResultItem_{avatarRenderer=").append(avatarRenderer)
                .append(", formattedDate=").append(getFormattedDate())
                .append(", spannable=").append(spannable)
                .append(", sender=").append(getSender())
                .append(", threadDetails=").append(getThreadDetails())
                .append(", threadSummaryFormatted=").append(getThreadSummaryFormatted())
                .append(", areThreadMessagesEnabled=").append(getAreThreadMessagesEnabled())
                .append("}").append(super.toString()).toString();
    }

    @Override
    public SearchResultItem_ reset() {
        // Fields are cleared directly with no onMutation call, and the parent's reset runs last.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        avatarRenderer = null;
        super.setFormattedDate(null);
        spannable = null;
        super.setSender(null);
        super.setThreadDetails(null);
        super.setThreadSummaryFormatted(null);
        // false is the cleared state of the flag, which adds 0 in hashCode.
        super.setAreThreadMessagesEnabled(false);
        super.setListener(null);
        super.setThreadSummaryListener(null);
        super.reset();
        return this;
    }
}
