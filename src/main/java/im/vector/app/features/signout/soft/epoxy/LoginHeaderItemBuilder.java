/*
 * Declares the chainable configuration calls for a login header model, each returning the builder
 * so calls can be strung together. The calls set the model's identity and layout resource,
 * register listeners for bind, unbind and visibility events, and override grid span sizing.
 */
package im.vector.app.features.signout.soft.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link LoginHeaderItem} models.
 */
public interface LoginHeaderItemBuilder {

    /**
     * Each id overload returns the builder so it can start or continue a chain. The overloads
     * differ only in the key types they accept.
     */
    LoginHeaderItemBuilder id(long id);

    LoginHeaderItemBuilder id(long id1, long id2);

    LoginHeaderItemBuilder id(CharSequence id);

    LoginHeaderItemBuilder id(CharSequence id, long id2);

    LoginHeaderItemBuilder id(CharSequence id, CharSequence... otherIds);

    LoginHeaderItemBuilder id(Number... ids);

    LoginHeaderItemBuilder layout(int layoutRes);

    /**
     * The listener types name LoginHeaderItem_, so callbacks receive the concrete model along with
     * its Holder.
     */
    LoginHeaderItemBuilder onBind(OnModelBoundListener<LoginHeaderItem_, LoginHeaderItem.Holder> onModelBoundListener);

    LoginHeaderItemBuilder onUnbind(OnModelUnboundListener<LoginHeaderItem_, LoginHeaderItem.Holder> onModelUnboundListener);

    LoginHeaderItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoginHeaderItem_, LoginHeaderItem.Holder> onModelVisibilityStateChangedListener);

    LoginHeaderItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoginHeaderItem_, LoginHeaderItem.Holder> onModelVisibilityChangedListener);

    LoginHeaderItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
