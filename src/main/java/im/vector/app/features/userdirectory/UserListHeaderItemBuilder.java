/*
 * Builder contract for the user-list header model. Every method returns the builder, so the id,
 * layout, header text, listeners and span settings can be chained in one expression.
 * UserListHeaderItem_ implements it by returning itself from each method.
 */
package im.vector.app.features.userdirectory;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface UserListHeaderItemBuilder {
    UserListHeaderItemBuilder id(long j);

    UserListHeaderItemBuilder id(long j, long j2);

    UserListHeaderItemBuilder id(CharSequence charSequence);

    UserListHeaderItemBuilder id(CharSequence charSequence, long j);

    UserListHeaderItemBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    UserListHeaderItemBuilder id(Number... numberArr);

    /**
     * Takes the int resource id of the layout to inflate for this row.
     */
    UserListHeaderItemBuilder layout(int i);

    /**
     * Sets the header text. The implementing model accepts null.
     */
    UserListHeaderItemBuilder header(String str);

    /**
     * The listener types are bound to UserListHeaderItem_ and its Holder, so callbacks receive the
     * concrete model rather than this interface.
     */
    UserListHeaderItemBuilder onBind(OnModelBoundListener<UserListHeaderItem_, UserListHeaderItem.Holder> onModelBoundListener);

    UserListHeaderItemBuilder onUnbind(OnModelUnboundListener<UserListHeaderItem_, UserListHeaderItem.Holder> modelUnboundListener);

    UserListHeaderItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UserListHeaderItem_, UserListHeaderItem.Holder> modelVisibilityChangedListener);

    UserListHeaderItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UserListHeaderItem_, UserListHeaderItem.Holder> modelVisibilityStateChangedListener);

    UserListHeaderItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
