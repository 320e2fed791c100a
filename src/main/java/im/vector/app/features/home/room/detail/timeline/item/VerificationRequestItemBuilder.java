/*
 * Declares the chained setup calls for the verification request timeline model: the usual id,
 * layout, listener and span size calls, plus setters for its attributes, a timeline controller
 * callback, a clock, the highlight flag and the left guideline value. Each returns the builder so
 * the calls can be strung together in any order.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.room.detail.timeline.TimelineEventController;
import app.time.Clock;

public interface VerificationRequestItemBuilder {
  VerificationRequestItemBuilder id(long id);

  VerificationRequestItemBuilder id(long id1, long id2);

  VerificationRequestItemBuilder id(CharSequence key);

  VerificationRequestItemBuilder id(CharSequence key1, CharSequence... key2);

  VerificationRequestItemBuilder id(CharSequence key1, long id2);

  VerificationRequestItemBuilder id(Number... ids);

  VerificationRequestItemBuilder layout(int layoutRes);

  /**
   * Listener types are bound to VerificationRequestItem_ and its Holder, so only listeners written
   * for that model fit.
   */
  VerificationRequestItemBuilder onBind(
      OnModelBoundListener<VerificationRequestItem_, VerificationRequestItem.Holder> listener);

  VerificationRequestItemBuilder onUnbind(
      OnModelUnboundListener<VerificationRequestItem_, VerificationRequestItem.Holder> listener);

  VerificationRequestItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VerificationRequestItem_, VerificationRequestItem.Holder> listener);

  VerificationRequestItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VerificationRequestItem_, VerificationRequestItem.Holder> listener);

  VerificationRequestItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The setters from here on carry the item's own state, unlike the calls above that every model
   * of this kind shares.
   */
  VerificationRequestItemBuilder attributes(VerificationRequestItem.Attributes attributes);

  VerificationRequestItemBuilder callback(TimelineEventController.Callback callback);

  VerificationRequestItemBuilder clock(Clock clock);

  VerificationRequestItemBuilder highlighted(boolean highlighted);

  VerificationRequestItemBuilder leftGuideline(int leftGuideline);
}
