/*
 * Declares the chained setters used to configure a DiscoveryPolicyItem_ list model. Each call
 * returns the builder, so a caller can set identity and layout, the item's own data (name, url and
 * a click listener taking the clicked View) and optional lifecycle and visibility callbacks in a
 * single expression. DiscoveryPolicyItem_ implements it and returns itself from each setter.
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

public interface DiscoveryPolicyItemBuilder {

    /**
     * The id overloads let callers key the model by numbers or text; a stable id per item is what
     * the list uses to match models between updates.
     */
    DiscoveryPolicyItemBuilder id( long id );

    DiscoveryPolicyItemBuilder id( long key, long secondaryKey );

    DiscoveryPolicyItemBuilder id( CharSequence id );

    DiscoveryPolicyItemBuilder id( CharSequence key, CharSequence... keys );

    DiscoveryPolicyItemBuilder id( CharSequence key, long secondaryKey );

    DiscoveryPolicyItemBuilder id( Number... numbers );

    DiscoveryPolicyItemBuilder layout( int layoutRes );
    DiscoveryPolicyItemBuilder clickListener( Function1<? super View, Unit> clickListener );

    DiscoveryPolicyItemBuilder name( String name );

    /**
     * The listener type parameters tie each callback to DiscoveryPolicyItem_ and its Holder, so
     * listeners receive the concrete model and view holder.
     */
    DiscoveryPolicyItemBuilder onBind(
            OnModelBoundListener<DiscoveryPolicyItem_, DiscoveryPolicyItem.Holder> onModelBoundListener );

    DiscoveryPolicyItemBuilder onUnbind(
            OnModelUnboundListener<DiscoveryPolicyItem_, DiscoveryPolicyItem.Holder> onModelUnboundListener );

    DiscoveryPolicyItemBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<DiscoveryPolicyItem_, DiscoveryPolicyItem.Holder> onModelVisibilityChangedListener );

    DiscoveryPolicyItemBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<DiscoveryPolicyItem_, DiscoveryPolicyItem.Holder> onModelVisibilityStateChangedListener );

    DiscoveryPolicyItemBuilder spanSizeOverride( EpoxyModel.SpanSizeOverrideCallback spanSizeOverride );
    DiscoveryPolicyItemBuilder url( String url );

}
