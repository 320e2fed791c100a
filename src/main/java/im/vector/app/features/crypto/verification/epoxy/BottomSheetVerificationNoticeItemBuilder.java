/*
 * Chainable builder calls for the notice row model in the verification bottom sheet. They cover
 * the id overloads, layout, span size, four listener hooks typed to
 * BottomSheetVerificationNoticeItem_ and its Holder, and a notice setter that takes a
 * FormattedEvent. Every method returns the builder, so calls can be chained in one expression.
 */
package im.vector.app.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import formatting.FormattedEvent;

public interface BottomSheetVerificationNoticeItemBuilder {
  BottomSheetVerificationNoticeItemBuilder id(long id);

  BottomSheetVerificationNoticeItemBuilder id(long id1, long id2);

  BottomSheetVerificationNoticeItemBuilder id(CharSequence key);

  BottomSheetVerificationNoticeItemBuilder id(CharSequence key1, long id1);

  BottomSheetVerificationNoticeItemBuilder id(Number... otherIds);

  BottomSheetVerificationNoticeItemBuilder id(CharSequence key1, CharSequence... keys);

  BottomSheetVerificationNoticeItemBuilder layout(int layoutRes);

  /**
   * Listener types name the concrete notice model class rather than this interface, so callbacks
   * receive the full model.
   */
  BottomSheetVerificationNoticeItemBuilder onBind(
      OnModelBoundListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder>
          listener);

  BottomSheetVerificationNoticeItemBuilder onUnbind(
      OnModelUnboundListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder>
          listener);

  BottomSheetVerificationNoticeItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetVerificationNoticeItem_,
              BottomSheetVerificationNoticeItem.Holder>
          listener);

  BottomSheetVerificationNoticeItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetVerificationNoticeItem_,
              BottomSheetVerificationNoticeItem.Holder>
          listener);

  BottomSheetVerificationNoticeItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override);

  /**
   * Sets the FormattedEvent that this row shows.
   */
  BottomSheetVerificationNoticeItemBuilder notice(FormattedEvent notice);
}
