/*
 * Declares the chainable setters for one row in a locale list: ids, layout, bind, unbind and
 * visibility callbacks, span size, click handler, title and subtitle. Each setter returns the
 * builder so that calls can be chained. The callbacks are typed to LocaleItem_ and its Holder,
 * which implements this interface.
 */
package im.vector.app.features.settings.locale;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

public interface LocaleItemBuilder
{
    LocaleItemBuilder id( java.lang.CharSequence key );

    LocaleItemBuilder id( java.lang.CharSequence key, long id );

    /**
     * Several keys are combined into one id, for example a fixed prefix followed by a locale tag.
     */
    LocaleItemBuilder id( java.lang.CharSequence key1, java.lang.CharSequence... key2s );

    LocaleItemBuilder id( java.lang.Number... ids );

    LocaleItemBuilder id( long id );

    LocaleItemBuilder id( long id1, long id2 );

    LocaleItemBuilder layout( int layoutRes );

    LocaleItemBuilder onBind( OnModelBoundListener<LocaleItem_, LocaleItem.Holder> listener );

    LocaleItemBuilder onUnbind( OnModelUnboundListener<LocaleItem_, LocaleItem.Holder> listener );

    LocaleItemBuilder onVisibilityChanged( OnModelVisibilityChangedListener<LocaleItem_, LocaleItem.Holder> listener );

    LocaleItemBuilder onVisibilityStateChanged( OnModelVisibilityStateChangedListener<LocaleItem_, LocaleItem.Holder> listener );

    LocaleItemBuilder spanSizeOverride( EpoxyModel.SpanSizeOverrideCallback spanSizeCallback );

    /**
     * The handler receives the clicked View and returns Kotlin Unit, so a Kotlin lambda fits
     * directly.
     */
    LocaleItemBuilder clickListener( Function1<? super View, Unit> clickListener );

    LocaleItemBuilder subtitle( java.lang.String subtitle );

    LocaleItemBuilder title( java.lang.String title );
}
