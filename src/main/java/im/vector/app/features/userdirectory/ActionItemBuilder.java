/*
 * Declares the chainable setter set for the action row model used in Epoxy lists. Each call sets
 * one key, layout, listener or display property and returns a builder, so a whole row is described
 * in one expression.
 */
package im.vector.app.features.userdirectory;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

public interface ActionItemBuilder {

    ActionItemBuilder id(CharSequence key);

    ActionItemBuilder id(CharSequence key, long secondaryKey);

    /**
     * Combines a first key with any number of further keys into one model id.
     */
    ActionItemBuilder id(CharSequence key, CharSequence... otherKeys);

    ActionItemBuilder id(long id);

    ActionItemBuilder id(long id1, long id2);

    ActionItemBuilder id(Number... ids);

    ActionItemBuilder layout(int layoutRes);

    ActionItemBuilder onBind(OnModelBoundListener<ActionItem_, ActionItem.Holder> listener);

    ActionItemBuilder onUnbind(OnModelUnboundListener<ActionItem_, ActionItem.Holder> listener);

    ActionItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ActionItem_, ActionItem.Holder> listener);

    ActionItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ActionItem_, ActionItem.Holder> listener);

    ActionItemBuilder title(String title);

    ActionItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0Override);

    /**
     * Takes a boxed Integer, so null can be passed here.
     */
    ActionItemBuilder actionIconRes(Integer actionIcon);

    /**
     * The action receives the clicked View and returns Unit, so a Kotlin lambda can be passed
     * directly.
     */
    ActionItemBuilder clickAction(Function1<? super View, Unit> action);
}
