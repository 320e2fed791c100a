/*
 * Fluent interface for configuring a TermItem_ Epoxy model before it is added to a list: every
 * setter returns the builder, so calls chain. It sets the item's name, description and checked
 * state, its click and check-change handlers, its layout and span size, and callbacks for bind,
 * unbind and visibility changes.
 */
package im.vector.app.features.terms;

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

public interface TermItemBuilder {
    /**
     * The id overloads give the model its identity in the adapter, built from numbers, from a
     * string key, or from a key combined with numbers or further keys.
     */
    TermItemBuilder id(long id);

    TermItemBuilder id(long id1, long id2);

    TermItemBuilder id(CharSequence key);

    TermItemBuilder id(CharSequence key, long id);

    TermItemBuilder id(CharSequence key, CharSequence... otherKeys);

    TermItemBuilder id(Number... ids);

    /**
     * Two ways to observe the checkbox: this overload receives the model and holder with each
     * change, while the next takes a plain CompoundButton listener.
     */
    TermItemBuilder checkChangeListener(OnModelCheckedChangeListener<TermItem_, TermItem.Holder> modelCheckedChangeListener);

    TermItemBuilder checkChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

    TermItemBuilder checked(boolean checked);

    TermItemBuilder clickListener(Function1<? super View, Unit> clickListener);

    TermItemBuilder description(String description);

    /**
     * Overrides the layout resource the model inflates.
     */
    TermItemBuilder layout(int layoutRes);

    TermItemBuilder name(String name);

    TermItemBuilder onBind(OnModelBoundListener<TermItem_, TermItem.Holder> modelBoundListener);

    TermItemBuilder onUnbind(OnModelUnboundListener<TermItem_, TermItem.Holder> modelUnboundListener);

    TermItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TermItem_, TermItem.Holder> modelVisibilityChangedListener);

    TermItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TermItem_, TermItem.Holder> modelVisibilityStateChangedListener);

    /**
     * Sets a callback that decides how many grid spans this item occupies.
     */
    TermItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback sizeOverride);
}
