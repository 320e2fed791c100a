/*
 * Declares the chainable setup calls for a centered login button row: its text, a click callback
 * that receives the clicked View, bind, unbind and visibility listeners typed to
 * LoginCenterButtonItem_ and its Holder, ids, layout and span size. Every call returns the
 * builder, so several values can be set in one expression, and LoginCenterButtonItem_ implements
 * each call by storing the value and returning itself.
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

public interface LoginCenterButtonItemBuilder {
    LoginCenterButtonItemBuilder text(String text);

    LoginCenterButtonItemBuilder listener(Function1<? super View, Unit> clickListener);

    LoginCenterButtonItemBuilder onBind(OnModelBoundListener<LoginCenterButtonItem_, LoginCenterButtonItem.Holder> onEpoxyBindListener);

    LoginCenterButtonItemBuilder onUnbind(OnModelUnboundListener<LoginCenterButtonItem_, LoginCenterButtonItem.Holder> onEpoxyUnbindListener);

    LoginCenterButtonItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoginCenterButtonItem_, LoginCenterButtonItem.Holder> onEpoxyVisibilityChangedListener);

    LoginCenterButtonItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoginCenterButtonItem_, LoginCenterButtonItem.Holder> onEpoxyVisibilityStateChangedListener);

    /**
     * The id overloads let a row be keyed by one number, several numbers, a string, or a string
     * combined with more strings or a number; Epoxy uses that key to match the row between list
     * updates.
     */
    LoginCenterButtonItemBuilder id(long id);

    LoginCenterButtonItemBuilder id(Number... ids);

    LoginCenterButtonItemBuilder id(long id1, long id2);

    LoginCenterButtonItemBuilder id(CharSequence id);

    LoginCenterButtonItemBuilder id(CharSequence key, CharSequence... otherKeys);

    LoginCenterButtonItemBuilder id(CharSequence key, long id);

    LoginCenterButtonItemBuilder layout(int layoutRes);

    LoginCenterButtonItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
