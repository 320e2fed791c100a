/*
 * Declares the fluent setters for a continue/cancel settings row: its continue label, the click
 * handlers for both actions, whether continuing is allowed, and the usual Epoxy id, layout, span
 * and lifecycle-listener hooks. Every method returns the builder so calls can be chained, and
 * SettingsContinueCancelItem_ implements it with methods that return its own type.
 */
package im.vector.app.features.discovery;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

public interface SettingsContinueCancelItemBuilder {
    SettingsContinueCancelItemBuilder id(long id);

    SettingsContinueCancelItemBuilder id(Number... ids);

    /**
     * The two longs are passed through to the model's two-part id.
     */
    SettingsContinueCancelItemBuilder id(long layoutIndex, long buildingIndex);

    SettingsContinueCancelItemBuilder id(CharSequence id);

    SettingsContinueCancelItemBuilder id(CharSequence key, long id);

    SettingsContinueCancelItemBuilder id(CharSequence key, CharSequence... other);

    SettingsContinueCancelItemBuilder continueText(String value);

    SettingsContinueCancelItemBuilder continueOnClick(Function1<? super View, Unit> clickListener);

    /**
     * This sets a plain boolean, so an unset value reads false.
     */
    SettingsContinueCancelItemBuilder canContinue(boolean value);

    SettingsContinueCancelItemBuilder cancelOnClick(Function1<? super View, Unit> clickListener);

    SettingsContinueCancelItemBuilder layout(int layoutRes);

    /**
     * The listener types are bound to SettingsContinueCancelItem_ and its Holder, so a listener
     * from another model type will not compile here.
     */
    SettingsContinueCancelItemBuilder onBind(OnModelBoundListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener);

    SettingsContinueCancelItemBuilder onUnbind(OnModelUnboundListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener);

    SettingsContinueCancelItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener);

    SettingsContinueCancelItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener);

    SettingsContinueCancelItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
