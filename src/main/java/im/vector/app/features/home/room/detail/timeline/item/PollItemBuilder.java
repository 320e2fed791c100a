/*
 * Declares the chainable setup calls for a poll item in the room timeline: ids, layout, the poll
 * question, callback, voting state, option states, display flags, attributes, the four lifecycle
 * listeners and a span size override. Every method returns the builder so calls chain. PollItem_
 * implements it and narrows each return type to itself.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.room.detail.timeline.TimelineEventController;

import java.util.List;

import formatting.FormattedEvent;

public interface PollItemBuilder {
  /**
   * The overloads let the id come from one long, several numbers, two longs, a string key, several
   * keys, or a key with a number.
   */
  PollItemBuilder id(long id);

  PollItemBuilder id(Number... ids);

  PollItemBuilder id(long id1, long id2);

  PollItemBuilder id(CharSequence key);

  PollItemBuilder id(CharSequence key, CharSequence... otherKeys);

  PollItemBuilder id(CharSequence key, long id);

  PollItemBuilder layout(int layoutRes);

  PollItemBuilder pollQuestion(FormattedEvent pollQuestion);

  PollItemBuilder callback(TimelineEventController.Callback callback);

  PollItemBuilder eventId(String eventId);

  PollItemBuilder canVote(boolean canVote);

  PollItemBuilder votesStatus(String votesStatus);

  PollItemBuilder edited(boolean edited);

  PollItemBuilder optionViewStates(List<? extends PollOptionViewState> optionViewStates);

  PollItemBuilder highlighted(boolean highlighted);

  PollItemBuilder leftGuideline(int leftGuideline);

  PollItemBuilder attributes(AbsMessageItem.Attributes attributes);

  /**
   * Each listener type is tied to PollItem_ and PollItem.Holder, so callbacks receive the concrete
   * model and holder.
   */
  PollItemBuilder onBind(
      OnModelBoundListener<PollItem_, PollItem.Holder> onModelBoundListener);

  PollItemBuilder onUnbind(
      OnModelUnboundListener<PollItem_, PollItem.Holder> onModelUnboundListener);

  PollItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PollItem_, PollItem.Holder> onModelVisibilityStateChangedListener);

  PollItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PollItem_, PollItem.Holder> onModelVisibilityChangedListener);

  PollItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
