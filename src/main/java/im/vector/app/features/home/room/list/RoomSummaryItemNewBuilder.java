/*
 * Declares chained setters for configuring a room summary list row as an Epoxy model: identity,
 * layout, bind and visibility callbacks, the room's display data, and click handlers. Every method
 * returns the builder, so a caller can set all of them in one expression.
 */
package im.vector.app.features.home.room.list;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import formatting.FormattedEvent;

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.gallarel.android.sdk.api.session.crypto.model.RoomEncryptionTrustLevel;

import presence.UserPresence;

import org.gallarel.android.sdk.api.util.MatrixItem;

/**
 * Epoxy builder for {@link RoomSummaryItemNew_} models.
 */
public interface RoomSummaryItemNewBuilder {
  /**
   * Each id overload sets the model's Epoxy identity, which Epoxy uses to tell models apart when
   * diffing, so ids must be unique among models shown together. The multi-key overloads let a
   * caller build that id from parts, such as a string key plus a number.
   */
  RoomSummaryItemNewBuilder id(long id);

  RoomSummaryItemNewBuilder id(CharSequence id);

  RoomSummaryItemNewBuilder id(long key1, long key2);

  RoomSummaryItemNewBuilder id(CharSequence key, CharSequence... keys);

  RoomSummaryItemNewBuilder id(CharSequence key, long id);

  RoomSummaryItemNewBuilder id(Number... id);

  RoomSummaryItemNewBuilder layout(int layout);

  /**
   * The bind and unbind listeners receive both the RoomSummaryItemNew_ model and its Holder, so a
   * caller can reach the row's views when it is attached or detached.
   */
  RoomSummaryItemNewBuilder onBind(
      OnModelBoundListener<RoomSummaryItemNew_, RoomSummaryItemNew.Holder> onBind);

  RoomSummaryItemNewBuilder onUnbind(
      OnModelUnboundListener<RoomSummaryItemNew_, RoomSummaryItemNew.Holder> onUnbind);

  RoomSummaryItemNewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomSummaryItemNew_, RoomSummaryItemNew.Holder> onVisibilityStateChanged);

  RoomSummaryItemNewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomSummaryItemNew_, RoomSummaryItemNew.Holder> onVisibilityChanged);

  RoomSummaryItemNewBuilder matrixItem(MatrixItem matrixItem);

  RoomSummaryItemNewBuilder izPublic(boolean izPublic);

  RoomSummaryItemNewBuilder userPresence(UserPresence userPresence);

  RoomSummaryItemNewBuilder showPresence(boolean showPresence);

  RoomSummaryItemNewBuilder showSelected(boolean showSelected);

  RoomSummaryItemNewBuilder lastEventTime(String lastEventTime);

  RoomSummaryItemNewBuilder typingMessage(String typingMessage);

  RoomSummaryItemNewBuilder lastFormattedEvent(FormattedEvent lastFormattedEvent);

  RoomSummaryItemNewBuilder hasFailedSending(boolean hasFailedSending);

  RoomSummaryItemNewBuilder isFavorite(boolean isFavorite);

  RoomSummaryItemNewBuilder markedUnread(boolean markedUnread);

  RoomSummaryItemNewBuilder showHighlighted(boolean showHighlighted);

  RoomSummaryItemNewBuilder unreadNotificationCount(int unreadNotificationCount);

  RoomSummaryItemNewBuilder hasUnreadMessage(boolean hasUnreadMessage);

  RoomSummaryItemNewBuilder hasDraft(boolean hasDraft);

  RoomSummaryItemNewBuilder encryptionTrustLevel(RoomEncryptionTrustLevel encryptionTrustLevel);

  RoomSummaryItemNewBuilder bridge(String to);

  RoomSummaryItemNewBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  /**
   * Takes a Kotlin Function1, so a Java caller must pass a lambda that returns Unit.INSTANCE.
   */
  RoomSummaryItemNewBuilder itemClickListener(
      Function1<? super View, Unit> clickListener);

  /**
   * Two overloads: a plain Android long-click listener, or an Epoxy listener that is also given
   * the model.
   */
  RoomSummaryItemNewBuilder itemLongClickListener(
      View.OnLongClickListener clickListener);

  RoomSummaryItemNewBuilder itemLongClickListener(
      OnModelLongClickListener<RoomSummaryItemNew_, RoomSummaryItemNew.Holder> clickListener);

  /**
   * Lets a grid layout give this row its own span size instead of the default.
   */
  RoomSummaryItemNewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
