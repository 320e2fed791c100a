/*
 * Declares the chainable setter set for the InviteByEmailItem row model. Besides key, layout and
 * lifecycle listeners, it takes a found third-party user, an avatar renderer, a click handler and
 * a selection flag. Each call returns the builder so a row is described in one chain.
 */
package im.vector.app.features.userdirectory;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;

public interface InviteByEmailItemBuilder {

    InviteByEmailItemBuilder id(CharSequence key);

    InviteByEmailItemBuilder id(CharSequence key, long secondaryKey);

    InviteByEmailItemBuilder id(CharSequence key, CharSequence... otherKeys);

    InviteByEmailItemBuilder id(long id);

    InviteByEmailItemBuilder id(long id1, long id2);

    InviteByEmailItemBuilder id(Number... ids);

    InviteByEmailItemBuilder layout(int layoutRes);

    InviteByEmailItemBuilder onBind(OnModelBoundListener<InviteByEmailItem_, InviteByEmailItem.Holder> listener);

    InviteByEmailItemBuilder onUnbind(OnModelUnboundListener<InviteByEmailItem_, InviteByEmailItem.Holder> listener);

    InviteByEmailItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InviteByEmailItem_, InviteByEmailItem.Holder> listener);

    InviteByEmailItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<InviteByEmailItem_, InviteByEmailItem.Holder> listener);

    /**
     * Sets the ThreePidUser held by the row.
     */
    InviteByEmailItemBuilder foundItem(ThreePidUser found);

    InviteByEmailItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    /**
     * The handler receives the clicked View and returns Unit, so a Kotlin lambda can be passed
     * directly.
     */
    InviteByEmailItemBuilder clickListener(Function1<? super View,Unit> clickListener);

    /**
     * Takes a primitive boolean, so unlike the object-typed setters it cannot be given null.
     */
    InviteByEmailItemBuilder selected(boolean isSelected);

    InviteByEmailItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0Override);
}
