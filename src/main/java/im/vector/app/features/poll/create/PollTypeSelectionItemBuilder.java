/*
 * Declares the chained setters that configure a poll type selection row in an Epoxy list. Every
 * method returns the builder, so calls can chain. pollType and the radio-group listener set the
 * row's content, and the id overloads give the model its identity from numbers, strings or a mix
 * of both. layout and spanSizeOverride control placement, and the listener setters attach bind,
 * unbind and visibility callbacks.
 */
package im.vector.app.features.poll.create;

import android.widget.RadioGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.gallarel.android.sdk.api.session.room.model.message.PollType;

/**
 * EpoxyModelBuilder for PollTypeSelectionItem.
 */
public interface PollTypeSelectionItemBuilder {
  PollTypeSelectionItemBuilder pollType(PollType pollType);

  PollTypeSelectionItemBuilder pollTypeChangedListener(
      RadioGroup.OnCheckedChangeListener pollTypeChangedListener);

  PollTypeSelectionItemBuilder id(long id);

  PollTypeSelectionItemBuilder id(long id1, long id2);

  PollTypeSelectionItemBuilder id(CharSequence key);

  PollTypeSelectionItemBuilder id(CharSequence key, long id);

  PollTypeSelectionItemBuilder id(CharSequence key1, CharSequence... key2);

  PollTypeSelectionItemBuilder id(Number... ids);

  PollTypeSelectionItemBuilder layout(int layoutRes);

  PollTypeSelectionItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Bind and unbind callbacks are typed to the concrete PollTypeSelectionItem_ model and its
   * Holder, so a callback reaches both without casting.
   */
  PollTypeSelectionItemBuilder onBind(
      OnModelBoundListener<PollTypeSelectionItem_, PollTypeSelectionItem.Holder> onModelBoundListener_);

  PollTypeSelectionItemBuilder onUnbind(
      OnModelUnboundListener<PollTypeSelectionItem_, PollTypeSelectionItem.Holder> onModelUnboundListener_);

  PollTypeSelectionItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PollTypeSelectionItem_, PollTypeSelectionItem.Holder> onModelVisibilityStateChangedListener_);

  PollTypeSelectionItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PollTypeSelectionItem_, PollTypeSelectionItem.Holder> onModelVisibilityChangedListener_);
}
