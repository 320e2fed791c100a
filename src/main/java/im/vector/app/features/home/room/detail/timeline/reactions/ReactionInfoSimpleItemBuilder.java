package im.vector.app.features.home.room.detail.timeline.reactions;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import formatting.FormattedEvent;

import kotlin.Unit;

/**
 * Chained setters for one reaction row; each returns the builder, so calls can be strung together.
 * The id overloads give a row a stable identity, so models with the same id count as the same row
 * across updates. reactionKey, authorDisplayName and timeStamp take part in equality by value.
 * userClicked and the four bind, unbind and visibility listeners count only by whether they are
 * set, so swapping one non-null listener for another is not seen as a change. Passing null to a
 * listener setter unregisters it.
 */
public interface ReactionInfoSimpleItemBuilder {

  /**
   * @param id Model ID. As this is an optional parameter, you should only need to set it if you need
   * to explicitly identify that a model is the same across updates.
   */
  ReactionInfoSimpleItemBuilder id(long id);

  /**
   * @param id1 First part of the model ID.
   * @param id2 Second part of the model ID.
   */
  ReactionInfoSimpleItemBuilder id(long id1, long id2);

  /**
   * @param key Model key. As this is an optional parameter, you should only need to set it if you need
   * to explicitly identify that a model is the same across updates.
   */
  ReactionInfoSimpleItemBuilder id(CharSequence key);

  /**
   * @param key Model key.
   * @param id Model ID combined with the key.
   */
  ReactionInfoSimpleItemBuilder id(CharSequence key, long id) ;

  /**
   * @param key Model key.
   * @param otherKeys Further keys combined with the key.
   */
  ReactionInfoSimpleItemBuilder id(CharSequence key, CharSequence... otherKeys) ;

  /**
   * @param ids Model ID. As this is an optional parameter, you should only need to set it if you need
   * to explicitly identify that a model is the same across updates.
   */
  ReactionInfoSimpleItemBuilder id(Number... ids);

  /**
   * @param layoutRes The layout resource ID of the layout for this model.
   */
  ReactionInfoSimpleItemBuilder layout(int layoutRes);

  /**
   * @param listener An epoxy model listener notified when the model is bound to a view.
   */
  ReactionInfoSimpleItemBuilder onBind(
      OnModelBoundListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener);

  /**
   * @param listener An epoxy model listener notified when the model is unbound from a view.
   */
  ReactionInfoSimpleItemBuilder onUnbind(
      OnModelUnboundListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener);

  /**
   * @param listener An epoxy model listener notified when the model's view visibility changes.
   */
  ReactionInfoSimpleItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener);

  /**
   * @param listener An epoxy model listener notified when the model's view visibility state changes.
   */
  ReactionInfoSimpleItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener);

  /**
   * @param reactionKey
   * Attribute property setter for [reactionKey].
   */
  ReactionInfoSimpleItemBuilder reactionKey(FormattedEvent reactionKey);

  /**
   * @param authorDisplayName
   * Attribute property setter for [authorDisplayName].
   */
  ReactionInfoSimpleItemBuilder authorDisplayName(String authorDisplayName);

  /**
   * @param timeStamp
   * Attribute property setter for [timeStamp].
   */
  ReactionInfoSimpleItemBuilder timeStamp(String timeStamp);

  /**
   * @param userClicked
   * Attribute property setter for [userClicked].
   */
  ReactionInfoSimpleItemBuilder userClicked(Function1<? super View, Unit> userClicked);

  /**
   * @param spanSizeOverride A callback that will return the number of spans the model takes up.
   */
  ReactionInfoSimpleItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
