/*
 * Declares the chainable setup calls for a login error row with a retry action: its text, a
 * callback that receives the clicked View, bind, unbind and visibility listeners typed to
 * LoginErrorWithRetryItem_ and its Holder, ids, layout and span size. Each call returns the
 * builder, so several can be set in one expression, and LoginErrorWithRetryItem_ implements every
 * call by storing the value and returning itself.
 */
package im.vector.app.features.signout.soft.epoxy;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

public interface LoginErrorWithRetryItemBuilder {
    LoginErrorWithRetryItemBuilder text(String text);

    LoginErrorWithRetryItemBuilder listener(Function1<? super View, Unit> clickListener);

    LoginErrorWithRetryItemBuilder onBind(OnModelBoundListener<LoginErrorWithRetryItem_, LoginErrorWithRetryItem.Holder> onEpoxyBindListener);

    LoginErrorWithRetryItemBuilder onUnbind(OnModelUnboundListener<LoginErrorWithRetryItem_, LoginErrorWithRetryItem.Holder> onEpoxyUnbindListener);

    LoginErrorWithRetryItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoginErrorWithRetryItem_, LoginErrorWithRetryItem.Holder> onEpoxyVisibilityChangedListener);

    LoginErrorWithRetryItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoginErrorWithRetryItem_, LoginErrorWithRetryItem.Holder> onEpoxyVisibilityStateChangedListener);

    /**
     * The id overloads accept a number, several numbers, a string, or a string paired with more
     * strings or a number; the resulting key is how Epoxy tells this row apart from others across
     * list updates.
     */
    LoginErrorWithRetryItemBuilder id(long id);

    LoginErrorWithRetryItemBuilder id(Number... ids);

    LoginErrorWithRetryItemBuilder id(long id1, long id2);

    LoginErrorWithRetryItemBuilder id(CharSequence id);

    LoginErrorWithRetryItemBuilder id(CharSequence key, CharSequence... otherKeys);

    LoginErrorWithRetryItemBuilder id(CharSequence key, long id);

    LoginErrorWithRetryItemBuilder layout(int layoutRes);

    LoginErrorWithRetryItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
