/*
 * Lists the chained setters for configuring a UserItem row model for an Epoxy list; each method
 * returns the builder, so calls can be chained. The id overloads set the model's identity from
 * text, numbers or id groups, and the listener setters receive the UserItem_ model together with
 * its Holder.
 */
package im.vector.app.features.settings.ignored;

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

public interface UserItemBuilder {
  UserItemBuilder id(CharSequence key);

  UserItemBuilder id(CharSequence key, long identifier);

  UserItemBuilder id(CharSequence key, CharSequence... idGroups);

  UserItemBuilder id(Number... ids);

  UserItemBuilder id(long id);

  UserItemBuilder id(long id1, long id2);

  UserItemBuilder layout(int layoutRes);

  UserItemBuilder onBind(
      OnModelBoundListener<UserItem_, UserItem.Holder> listener);

  UserItemBuilder onUnbind(
      OnModelUnboundListener<UserItem_, UserItem.Holder> listener);

  UserItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserItem_, UserItem.Holder> listener);

  UserItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UserItem_, UserItem.Holder> listener);

  /**
   * The user data, avatar renderer and click action are the row's own properties; the click action
   * is a Kotlin function that takes the clicked View and returns Unit.
   */
  UserItemBuilder matrixItem(MatrixItem value);

  UserItemBuilder avatarRenderer(AvatarRenderer value);

  UserItemBuilder itemClickAction(
      Function1<? super View, Unit> value);

  UserItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
