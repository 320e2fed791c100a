/*
 * Fluent setter contract for the model of one policy row in an Epoxy list. Every method returns
 * the builder so calls can chain, and together they cover the row's identity, layout, lifecycle
 * listeners, check state and its listeners, texts, padding and grid span; PolicyItem_ implements
 * it.
 */
package im.vector.app.features.login.terms;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

public interface PolicyItemBuilder {

    PolicyItemBuilder id(long id);

    PolicyItemBuilder id(long id, long secondaryId);

    PolicyItemBuilder id(CharSequence key);

    PolicyItemBuilder id(CharSequence key, long secondaryId);

    /**
     * Combines the first key with the extra keys into a single id, so two rows built from the same
     * keys get the same id.
     */
    PolicyItemBuilder id(CharSequence key, CharSequence... otherKeys);

    PolicyItemBuilder id(Number... ids);

    PolicyItemBuilder layout(int res);

    PolicyItemBuilder onBind(OnModelBoundListener<PolicyItem_, PolicyItem.Holder> listener);

    PolicyItemBuilder onUnbind(OnModelUnboundListener<PolicyItem_, PolicyItem.Holder> listener);

    PolicyItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PolicyItem_, PolicyItem.Holder> listener);

    PolicyItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PolicyItem_, PolicyItem.Holder> listener);

    PolicyItemBuilder checked(boolean checked);

    PolicyItemBuilder clickListener(Function1<? super View, Unit> clickListener);

    PolicyItemBuilder title(String title);

    PolicyItemBuilder subtitle(String subtitle);

    /**
     * Takes a boxed Integer, so null is allowed, and null is the value PolicyItem_.reset restores.
     */
    PolicyItemBuilder horizontalPadding(Integer horizontalPadding);

    PolicyItemBuilder checkChangeListener(CompoundButton.OnCheckedChangeListener checkChangeListener);

    /**
     * Overload taking an Epoxy-level listener. The implementation wraps it into the plain
     * CompoundButton listener type that PolicyItem stores, or clears the listener when given null.
     */
    PolicyItemBuilder checkChangeListener(OnModelCheckedChangeListener<PolicyItem_, PolicyItem.Holder> checkChangeListener);

    PolicyItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
