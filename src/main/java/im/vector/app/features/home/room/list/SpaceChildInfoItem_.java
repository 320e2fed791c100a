/*
 * Extends SpaceChildInfoItem with an Epoxy model class that adds a fluent setter and getter for
 * each displayed property, optional bind, unbind and visibility callbacks, and value-based
 * equality. Each setter calls onMutation before writing and returns this, so calls can be chained
 * in a controller. Epoxy calls handlePostBind after binding, and that fires the stored bound
 * listener; the unbind and visibility overrides forward to their listeners in the same way. equals
 * and hashCode compare data fields by value but compare listeners only by whether they are set.
 * reset puts every field back to its default.
 */
package im.vector.app.features.home.room.list;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;

import org.gallarel.android.sdk.api.util.MatrixItem;

/**
 * Implements GeneratedModel for the item's Holder type and the SpaceChildInfoItemBuilder
 * interface, so each builder method can return this subtype and chained calls keep access to the
 * model-specific setters.
 */
public class SpaceChildInfoItem_ extends SpaceChildInfoItem implements GeneratedModel<SpaceChildInfoItem.Holder>, SpaceChildInfoItemBuilder {
    /**
     * The four callback fields stay null until their setters are called, and each hook that uses
     * one checks for null first, so an unset callback is simply skipped.
     */
    private OnModelBoundListener<SpaceChildInfoItem_, SpaceChildInfoItem.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SpaceChildInfoItem_, SpaceChildInfoItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SpaceChildInfoItem_, SpaceChildInfoItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SpaceChildInfoItem_, SpaceChildInfoItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public SpaceChildInfoItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
        // onMutation runs before the write so that Epoxy can detect a change to a model that has
        // already been added to a controller, which would otherwise break its diffing.
        onMutation();
        // avatarRenderer and matrixItem are written straight to fields inherited from the base
        // class, while the later properties go through the base class's setter methods.
        this.avatarRenderer = avatarRenderer;
        return this;
    }

    public AvatarRenderer avatarRenderer() {
        return avatarRenderer;
    }

    @Override
    public SpaceChildInfoItem_ matrixItem(MatrixItem matrixItem) {
        onMutation();
        this.matrixItem = matrixItem;
        return this;
    }

    public MatrixItem matrixItem() {
        return matrixItem;
    }

    @Override
    public SpaceChildInfoItem_ topic(String topic) {
        onMutation();
        // Topic, member count, flags, labels and listeners are stored through the superclass
        // setters, and the matching getters read them back through super.
        super.setTopic(topic);
        return this;
    }

    public String topic() {
        return super.getTopic();
    }

    @Override
    public SpaceChildInfoItem_ memberCount(int memberCount) {
        onMutation();
        super.setMemberCount(memberCount);
        return this;
    }

    public int memberCount() {
        return super.getMemberCount();
    }

    @Override
    public SpaceChildInfoItem_ loading(boolean loading) {
        onMutation();
        super.setLoading(loading);
        return this;
    }

    public boolean loading() {
        return super.getLoading();
    }

    @Override
    public SpaceChildInfoItem_ suggested(boolean suggested) {
        onMutation();
        super.setSuggested(suggested);
        return this;
    }

    public boolean suggested() {
        return super.getSuggested();
    }

    @Override
    public SpaceChildInfoItem_ buttonLabel(String buttonLabel) {
        onMutation();
        super.setButtonLabel(buttonLabel);
        return this;
    }

    public String buttonLabel() {
        return super.getButtonLabel();
    }

    @Override
    public SpaceChildInfoItem_ errorLabel(String errorLabel) {
        onMutation();
        super.setErrorLabel(errorLabel);
        return this;
    }

    public String errorLabel() {
        return super.getErrorLabel();
    }

    @Override
    public SpaceChildInfoItem_ itemLongClickListener(View.OnLongClickListener itemLongClickListener) {
        onMutation();
        super.setItemLongClickListener(itemLongClickListener);
        return this;
    }

    @Override
    public SpaceChildInfoItem_ itemLongClickListener(OnModelLongClickListener<SpaceChildInfoItem_, SpaceChildInfoItem.Holder> itemLongClickListener) {
        onMutation();
        // A null argument clears the long-click listener rather than wrapping null, so the base
        // item sees no listener at all.
        if (itemLongClickListener == null) {
            super.setItemLongClickListener(null);
        } else {
            // Wrap the model-aware listener into a plain view listener
            super.setItemLongClickListener(new WrappedEpoxyModelClickListener<>(itemLongClickListener));
        }
        return this;
    }

    public View.OnLongClickListener itemLongClickListener() {
        return super.getItemLongClickListener();
    }

    @Override
    public SpaceChildInfoItem_ itemClickListener(Function1<? super View, Unit> itemClickListener) {
        onMutation();
        super.setItemClickListener(itemClickListener);
        return this;
    }

    public Function1<? super View, Unit> itemClickListener() {
        return super.getItemClickListener();
    }

    @Override
    public SpaceChildInfoItem_ buttonClickListener(Function1<? super View, Unit> buttonClickListener) {
        onMutation();
        super.setButtonClickListener(buttonClickListener);
        return this;
    }

    public Function1<? super View, Unit> buttonClickListener() {
        return super.getButtonClickListener();
    }

    @Override
    public void unbind(SpaceChildInfoItem.Holder holder) {
        // The base unbind runs first, and the listener is notified afterwards with the same
        // holder.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpaceChildInfoItem_)) {
            return false;
        }
        // The base model's own state must also match before any field of this subclass is
        // compared.
        if (!super.equals(o)) {
            return false;
        }
        SpaceChildInfoItem_ that = (SpaceChildInfoItem_) o;
        // Listeners are compared only by being null or non-null. For example, two models that each
        // carry a different non-null bound listener still compare equal on this check.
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
        // Object fields use a null-aware check: two nulls match, and a null never matches a
        // non-null value.
        if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
            return false;
        }
        if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
            return false;
        }
        if ((getTopic() != null) ? !getTopic().equals(that.getTopic()) : that.getTopic() != null) {
            return false;
        }
        // Primitive fields such as the member count and the two flags are compared directly with
        // !=.
        if (getMemberCount() != that.getMemberCount()) {
            return false;
        }
        if (getLoading() != that.getLoading()) {
            return false;
        }
        if (getSuggested() != that.getSuggested()) {
            return false;
        }
        if ((getButtonLabel() != null) ? !getButtonLabel().equals(that.getButtonLabel()) : that.getButtonLabel() != null) {
            return false;
        }
        if ((getErrorLabel() != null) ? !getErrorLabel().equals(that.getErrorLabel()) : that.getErrorLabel() != null) {
            return false;
        }
        // The three view listeners also count only by presence, matching the callback checks
        // above.
        if ((getItemLongClickListener() == null) != (that.getItemLongClickListener() == null)) {
            return false;
        }
        if ((getItemClickListener() == null) != (that.getItemClickListener() == null)) {
            return false;
        }
        if ((getButtonClickListener() == null) != (that.getButtonClickListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field, so models that are equal always hash the same. Each step
        // multiplies by 31 and lets int overflow wrap.
        int result = super.hashCode();
        // A set listener adds 1 at this step, and that 1 is then multiplied by 31 at each of the
        // 14 later steps. This step cannot tell one listener from another.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
        result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
        result = 31 * result + (getTopic() != null ? getTopic().hashCode() : 0);
        // The member count is added as its raw int value. A difference of 1 here changes the
        // result by 31 to the seventh power, modulo int overflow.
        result = 31 * result + getMemberCount();
        result = 31 * result + (getLoading() ? 1 : 0);
        result = 31 * result + (getSuggested() ? 1 : 0);
        result = 31 * result + (getButtonLabel() != null ? getButtonLabel().hashCode() : 0);
        result = 31 * result + (getErrorLabel() != null ? getErrorLabel().hashCode() : 0);
        result = 31 * result + (getItemLongClickListener() != null ? 1 : 0);
        result = 31 * result + (getItemClickListener() != null ? 1 : 0);
        result = 31 * result + (getButtonClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the data fields and the long-click listener, then appends the text of the base
        // model's own toString.
        return new StringBuilder("SpaceChildInfoItem_{avatarRenderer=").append(avatarRenderer)
                .append(", matrixItem=").append(matrixItem)
                .append(", topic=").append(getTopic())
                .append(", memberCount=").append(getMemberCount())
                .append(", loading=").append(getLoading())
                .append(", suggested=").append(getSuggested())
                .append(", buttonLabel=").append(getButtonLabel())
                .append(", errorLabel=").append(getErrorLabel())
                .append(", itemLongClickListener=").append(getItemLongClickListener())
                .append("}").append(super.toString()).toString();
    }

    @Override
    public SpaceChildInfoItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpaceChildInfoItem_, SpaceChildInfoItem.Holder> onVisibilityStateChanged) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SpaceChildInfoItem.Holder holder) {
        // The listener is notified before the base class handles the new state. It receives this
        // model, the holder and the state value.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public SpaceChildInfoItem_ onVisibilityChanged(OnModelVisibilityChangedListener<SpaceChildInfoItem_, SpaceChildInfoItem.Holder> onVisibilityChanged) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SpaceChildInfoItem.Holder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public SpaceChildInfoItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpaceChildInfoItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SpaceChildInfoItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SpaceChildInfoItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpaceChildInfoItem_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SpaceChildInfoItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SpaceChildInfoItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SpaceChildInfoItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SpaceChildInfoItem_ show() {
        super.show();
        return this;
    }

    @Override
    public SpaceChildInfoItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SpaceChildInfoItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SpaceChildInfoItem_ onBind(OnModelBoundListener<SpaceChildInfoItem_, SpaceChildInfoItem.Holder> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public SpaceChildInfoItem_ onUnbind(OnModelUnboundListener<SpaceChildInfoItem_, SpaceChildInfoItem.Holder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public SpaceChildInfoItem_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.avatarRenderer = null;
        this.matrixItem = null;
        super.setTopic(null);
        super.setMemberCount(0);
        super.setLoading(false);
        super.setSuggested(false);
        super.setButtonLabel(null);
        super.setErrorLabel(null);
        super.setItemLongClickListener(null);
        super.setItemClickListener(null);
        super.setButtonClickListener(null);
        // The subclass fields are cleared first, and the base reset runs last.
        super.reset();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder,
                              SpaceChildInfoItem.Holder object, int position) {
    }

    @Override
    public void handlePostBind(SpaceChildInfoItem.Holder holder,
                               int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
    }

    @Override
    public SpaceChildInfoItem.Holder createNewHolder(ViewParent parent) {
        return new SpaceChildInfoItem.Holder();
    }
}
