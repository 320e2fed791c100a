/*
 * Declares chainable calls for configuring a submit button model: a click handler, a title given
 * as a String or an Integer, an enabled flag, ids, layout, lifecycle and visibility listeners, and
 * a span size override. Every method returns the builder itself, so the calls can be chained in
 * any order.
 */
package im.vector.app.features.form;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

public interface FormSubmitButtonItemBuilder {

    /**
     * The handler receives the clicked View and returns Unit.
     */
    FormSubmitButtonItemBuilder buttonClickListener(Function1<? super View, Unit> onClick);

    FormSubmitButtonItemBuilder buttonTitle(String title);

    /**
     * The title is given as a nullable Integer, separate from the String form above.
     */
    FormSubmitButtonItemBuilder buttonTitleId(Integer title);

    FormSubmitButtonItemBuilder enabled(boolean enabled);

    /**
     * These id overloads accept longs, CharSequences, numbers or mixed keys.
     */
    FormSubmitButtonItemBuilder id(long id);

    FormSubmitButtonItemBuilder id(long id0, long id1);

    FormSubmitButtonItemBuilder id(CharSequence id);

    FormSubmitButtonItemBuilder id(CharSequence id0, long id1);

    FormSubmitButtonItemBuilder id(CharSequence id0, CharSequence... ids);

    FormSubmitButtonItemBuilder id(Number... ids);

    FormSubmitButtonItemBuilder layout(int l);

    /**
     * The listeners are typed to FormSubmitButtonItem_ and its Holder, so callbacks get the
     * concrete model.
     */
    FormSubmitButtonItemBuilder onBind(OnModelBoundListener<FormSubmitButtonItem_, FormSubmitButtonItem.Holder> listener);

    FormSubmitButtonItemBuilder onUnbind(OnModelUnboundListener<FormSubmitButtonItem_, FormSubmitButtonItem.Holder> listener);

    FormSubmitButtonItemBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<FormSubmitButtonItem_, FormSubmitButtonItem.Holder> listener);

    FormSubmitButtonItemBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FormSubmitButtonItem_, FormSubmitButtonItem.Holder> listener);

    FormSubmitButtonItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override);
}
