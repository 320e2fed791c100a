/*
 * Describes the chained setup of one breadcrumb row model: every method sets one property and
 * returns the builder, so calls can follow each other in one expression. The properties fall into
 * four groups. The row's display state is the matrixItem, the unread counts and flags, the draft
 * and typing flags and the highlight. Then come the click handler, Epoxy bookkeeping (id, layout,
 * span size) and listeners for bind, unbind and visibility changes.
 */
package im.vector.app.features.home.room.breadcrumbs;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;

import org.gallarel.android.sdk.api.util.MatrixItem;

public interface BreadcrumbsItemBuilder {

  BreadcrumbsItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  BreadcrumbsItemBuilder hasDraft(boolean hasDraft);

  BreadcrumbsItemBuilder hasTypingUsers(boolean hasTypingUsers);

  BreadcrumbsItemBuilder hasUnreadMessage(boolean hasUnreadMessage);

  /**
   * The id overloads key the row by a number, several numbers, a string, strings or a string plus
   * a number. Epoxy uses this id to match rows across list updates.
   */
  BreadcrumbsItemBuilder id(long id);

  BreadcrumbsItemBuilder id(Number... ids);

  BreadcrumbsItemBuilder id(long id1, long id2);

  BreadcrumbsItemBuilder id(CharSequence id2);

  BreadcrumbsItemBuilder id(CharSequence id2, CharSequence... otherIds);

  BreadcrumbsItemBuilder id(CharSequence key, long id2);

  BreadcrumbsItemBuilder itemClickListener(
      Function1<? super View, Unit> itemClickListener);

  BreadcrumbsItemBuilder layout(int layoutRes);

  BreadcrumbsItemBuilder markedUnread(boolean markedUnread);

  BreadcrumbsItemBuilder matrixItem(MatrixItem matrixItem);

  /**
   * Each listener slot holds at most one callback; setting it again replaces the previous one.
   */
  BreadcrumbsItemBuilder onBind(
      OnModelBoundListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> listener);

  BreadcrumbsItemBuilder onUnbind(
      OnModelUnboundListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> listener);

  BreadcrumbsItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> listener);

  BreadcrumbsItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> listener);

  BreadcrumbsItemBuilder showHighlighted(boolean showHighlighted);

  BreadcrumbsItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  BreadcrumbsItemBuilder unreadMessages(int unreadMessages);

  BreadcrumbsItemBuilder unreadNotificationCount(int unreadNotificationCount);
}
