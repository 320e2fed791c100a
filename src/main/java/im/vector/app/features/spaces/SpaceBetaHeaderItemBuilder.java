/*
 * Declares the chained calls a caller uses to set up a SpaceBetaHeaderItem_ model: six ways to
 * give it an id, its layout resource, a span-size override, and the bound, unbound and two
 * visibility callbacks. Every call returns the builder so calls can be strung together, and
 * SpaceBetaHeaderItem_ implements each one with itself as the return type. No show, hide or
 * click-callback call is declared here.
 */
package im.vector.app.features.spaces;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SpaceBetaHeaderItemBuilder {
    SpaceBetaHeaderItemBuilder id(long id);

    SpaceBetaHeaderItemBuilder id(long id1, long id2);

    SpaceBetaHeaderItemBuilder id(CharSequence key);

    SpaceBetaHeaderItemBuilder id(CharSequence key, long id);

    SpaceBetaHeaderItemBuilder id(CharSequence key, CharSequence... otherKeys);

    SpaceBetaHeaderItemBuilder id(Number... ids);

    SpaceBetaHeaderItemBuilder layout(int layoutRes);

    SpaceBetaHeaderItemBuilder onBind(OnModelBoundListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> listener);

    SpaceBetaHeaderItemBuilder onUnbind(OnModelUnboundListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> listener);

    SpaceBetaHeaderItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> listener);

    SpaceBetaHeaderItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpaceBetaHeaderItem_, SpaceBetaHeaderItem.Holder> listener);

    SpaceBetaHeaderItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
