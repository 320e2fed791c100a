/*
 * Declares the chainable setters of the directory user row's model. Each setter returns the
 * builder, so the user list's controller can chain id, avatarRenderer, matrixItem, selected and
 * clickListener in one expression.
 */
package im.vector.app.features.userdirectory;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.gallarel.android.sdk.api.util.MatrixItem;

/**
 * Chainable setters of the directory user row's model, the ones UserDirectoryUserItem_ implements.
 */
public interface UserDirectoryUserItemBuilder {
    /**
     * The id overloads give the row a stable id. Epoxy compares ids between builds to tell which
     * rows moved or changed, so a row's id must stay the same across rebuilds.
     */
    UserDirectoryUserItemBuilder id(long j);

    UserDirectoryUserItemBuilder id(long j, long j2);

    UserDirectoryUserItemBuilder id(CharSequence charSequence);

    UserDirectoryUserItemBuilder id(CharSequence charSequence, long j);

    UserDirectoryUserItemBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    UserDirectoryUserItemBuilder id(Number... numberArr);

    /**
     * Replaces the row's layout resource.
     */
    UserDirectoryUserItemBuilder layout(int i);

    UserDirectoryUserItemBuilder onBind(OnModelBoundListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> onModelBoundListener);

    UserDirectoryUserItemBuilder onUnbind(OnModelUnboundListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> modelUnboundListener);

    UserDirectoryUserItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> modelVisibilityStateChangedListener);

    UserDirectoryUserItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> modelVisibilityChangedListener);

    /**
     * These four set the attributes that UserDirectoryUserItem.bind reads: the avatar renderer,
     * the user shown, the tap action and whether the check is shown.
     */
    UserDirectoryUserItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    UserDirectoryUserItemBuilder matrixItem(MatrixItem matrixItem);

    UserDirectoryUserItemBuilder clickListener(Function1<? super View, Unit> clickListener);

    UserDirectoryUserItemBuilder selected(boolean isSelected);

    UserDirectoryUserItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
