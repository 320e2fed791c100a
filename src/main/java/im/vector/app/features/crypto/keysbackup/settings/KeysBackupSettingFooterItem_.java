/*
 * Epoxy model for a footer row with two buttons, each with a label and a click callback held by
 * the superclass. Every chaining setter calls onMutation before changing state, which lets Epoxy
 * check that the model may still be changed. Four optional listeners are called around bind,
 * unbind and visibility events. equals and hashCode compare labels by value but compare callbacks
 * and listeners only by whether they are set, which decides what Epoxy's diff sees as a change.
 */
package im.vector.app.features.crypto.keysbackup.settings;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import im.vector.app.features.crypto.keysbackup.settings.KeysBackupSettingFooterItem.Holder;

import kotlin.Unit;

public class KeysBackupSettingFooterItem_ extends KeysBackupSettingFooterItem implements GeneratedModel<Holder>, KeysBackupSettingFooterItemBuilder {
    /**
     * Called from handlePostBind after each bind, with the adapter position.
     */
    private OnModelBoundListener<KeysBackupSettingFooterItem_, Holder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Called from unbind after the superclass has unbound the holder.
     */
    private OnModelUnboundListener<KeysBackupSettingFooterItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<KeysBackupSettingFooterItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Receives the raw visibility state integer passed to onVisibilityStateChanged.
     */
    private OnModelVisibilityStateChangedListener<KeysBackupSettingFooterItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Plain accessor with no onMutation call, unlike the setter overload of the same name.
     */
    public Function1<? super View, Unit> clickOnButton1() {
        return super.getClickOnButton1();
    }

    public Function1<? super View, Unit> clickOnButton2() {
        return super.getClickOnButton2();
    }

    @Override
    public Holder createNewHolder(ViewParent viewParent) {
        // Ignores the parent and returns an empty Holder.
        return new Holder();
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        OnModelBoundListener<KeysBackupSettingFooterItem_, Holder> listener = this.onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
    }

    @Override
    public KeysBackupSettingFooterItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and drops to 0 when the first callback is null, so the callback counts only
        // for being present, not for which function it is.
        int clickOnButton1Hash = 1;
        // Each listener adds 1 or 0 for being set, with a multiply by 31 between terms; two models
        // that differ only in which non-null listener or lambda they hold hash the same.
        int hashCode = ((((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (getTextButton1() != null ? getTextButton1().hashCode() : 0)) * 31;
        if (getClickOnButton1() == null) {
            clickOnButton1Hash = 0;
        }
        // Folds in the first callback's presence, then multiplies again before the second label is
        // added.
        int result = (hashCode + clickOnButton1Hash) * 31;
        // The second label adds its String hash or 0 when null, and the second callback adds only
        // 1 or 0.
        return (result + (getTextButton2() != null ? getTextButton2().hashCode() : 0)) * 31 + (getClickOnButton2() != null ? 1 : 0);
    }

    @Override
    public KeysBackupSettingFooterItem_ onBind(OnModelBoundListener<KeysBackupSettingFooterItem_, Holder> listener) {
        // Runs before the field changes, so a model that may no longer change is rejected before
        // its state is touched.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public KeysBackupSettingFooterItem_ onUnbind(OnModelUnboundListener<KeysBackupSettingFooterItem_, Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public KeysBackupSettingFooterItem_ onVisibilityChanged(OnModelVisibilityChangedListener<KeysBackupSettingFooterItem_, Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        OnModelVisibilityStateChangedListener<KeysBackupSettingFooterItem_, Holder> listener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        // This model's listener runs before the superclass handler.
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public KeysBackupSettingFooterItem_ reset() {
        // Clears all four listeners and all four button properties before the superclass reset, so
        // a reused model starts with null labels and callbacks.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setTextButton1(null);
        super.setClickOnButton1(null);
        super.setTextButton2(null);
        super.setClickOnButton2(null);
        super.reset();
        return this;
    }

    @Override
    public KeysBackupSettingFooterItem_ textButton1(String str) {
        onMutation();
        super.setTextButton1(str);
        return this;
    }

    @Override
    public KeysBackupSettingFooterItem_ textButton2(String str) {
        onMutation();
        super.setTextButton2(str);
        return this;
    }

    public String textButton1() {
        return super.getTextButton1();
    }

    public String textButton2() {
        return super.getTextButton2();
    }

    @Override
    public KeysBackupSettingFooterItem_ clickOnButton1(Function1<? super View, Unit> clickListener) {
        // Stores the callback through the superclass setter; only its null-ness takes part in
        // equals and hashCode.
        onMutation();
        super.setClickOnButton1(clickListener);
        return this;
    }

    @Override
    public KeysBackupSettingFooterItem_ clickOnButton2(Function1<? super View, Unit> clickListener) {
        onMutation();
        super.setClickOnButton2(clickListener);
        return this;
    }

    @Override
    public KeysBackupSettingFooterItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<KeysBackupSettingFooterItem_, Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, Holder holder) {
        OnModelVisibilityChangedListener<KeysBackupSettingFooterItem_, Holder> listener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth);
        }
        // As with the visibility state, this model's listener runs first and the superclass
        // handler second.
        super.onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, holder);
    }

    @Override
    public KeysBackupSettingFooterItem_ id(long id) {
        // Each id overload returns this class, so chained calls keep this model's setters in
        // reach.
        super.id(id);
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // Listener runs after the superclass unbind has finished with the holder.
        super.unbind(holder);
        OnModelUnboundListener<KeysBackupSettingFooterItem_, Holder> listener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public KeysBackupSettingFooterItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public KeysBackupSettingFooterItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public KeysBackupSettingFooterItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public KeysBackupSettingFooterItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public KeysBackupSettingFooterItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public KeysBackupSettingFooterItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public KeysBackupSettingFooterItem_ show() {
        super.show();
        return this;
    }

    @Override
    public KeysBackupSettingFooterItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public KeysBackupSettingFooterItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Rejects other types first, then leaves the superclass state to super.equals.
        if (!(obj instanceof KeysBackupSettingFooterItem_) || !super.equals(obj)) {
            return false;
        }
        KeysBackupSettingFooterItem_ keysBackupSettingFooterItem_ = (KeysBackupSettingFooterItem_) obj;
        // Listeners are compared by null-ness only: two models holding different non-null
        // listeners still count as equal here.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (keysBackupSettingFooterItem_.onModelBoundListener_epoxyGeneratedModel == null) || (this.onModelUnboundListener_epoxyGeneratedModel == null) != (keysBackupSettingFooterItem_.onModelUnboundListener_epoxyGeneratedModel == null) || (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (keysBackupSettingFooterItem_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) || (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (keysBackupSettingFooterItem_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Labels are compared with String.equals, and two null labels count as equal.
        if (getTextButton1() == null ? keysBackupSettingFooterItem_.getTextButton1() != null : !getTextButton1().equals(keysBackupSettingFooterItem_.getTextButton1())) {
            return false;
        }
        // Callbacks, like listeners, match when both are null or both are set.
        if ((getClickOnButton1() == null) != (keysBackupSettingFooterItem_.getClickOnButton1() == null)) {
            return false;
        }
        if (getTextButton2() == null ? keysBackupSettingFooterItem_.getTextButton2() != null : !getTextButton2().equals(keysBackupSettingFooterItem_.getTextButton2())) {
            return false;
        }
        return (getClickOnButton2() == null) == (keysBackupSettingFooterItem_.getClickOnButton2() == null);
    }

    @Override
    public String toString() {
        // Prints only the two labels, then appends the superclass text; callbacks and listeners
        // are left out.
        StringBuilder builder = new StringBuilder("KeysBackupSettingFooterItem_{textButton1=");
        builder.append(getTextButton1());
        builder.append(", textButton2=");
        builder.append(getTextButton2());
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }
}
