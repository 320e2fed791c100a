/*
 * Declares the chainable setup calls for a notice timeline item model: the Epoxy id, layout and
 * span settings, the item's attributes, highlight flag and left guideline, and the four Epoxy
 * lifecycle listeners. Every method returns the builder, so calls can be chained.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface NoticeItemBuilder {
  NoticeItemBuilder id(long id);

  /**
   * The id overloads let a caller key the model by numbers or strings. Epoxy reduces each form to
   * one long id for diffing.
   */
  NoticeItemBuilder id(Number... ids);

  NoticeItemBuilder id(long id1, long id2);

  NoticeItemBuilder id(CharSequence key);

  NoticeItemBuilder id(CharSequence key1, CharSequence... otherKeys);

  NoticeItemBuilder id(CharSequence key, long id);

  NoticeItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  NoticeItemBuilder layout(int layoutRes);

  NoticeItemBuilder attributes(NoticeItem.Attributes attributes);

  NoticeItemBuilder highlighted(boolean highlighted);

  NoticeItemBuilder leftGuideline(int leftGuideline);

  /**
   * The listeners are typed on NoticeItem_ and its Holder, so a callback receives that concrete
   * model and holder.
   */
  NoticeItemBuilder onBind(
      OnModelBoundListener<NoticeItem_, NoticeItem.Holder> listener);

  NoticeItemBuilder onUnbind(
      OnModelUnboundListener<NoticeItem_, NoticeItem.Holder> listener);

  NoticeItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NoticeItem_, NoticeItem.Holder> listener);

  NoticeItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NoticeItem_, NoticeItem.Holder> listener);
}
