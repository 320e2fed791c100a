package im.vector.app.features.crypto.verification.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

import org.gallarel.android.sdk.api.session.crypto.model.RoomEncryptionTrustLevel;

/**
 * A builder interface to set attributes on BottomSheetVerificationBigImageItem.
 */
public interface BottomSheetVerificationBigImageItemBuilder {

  /**
   * Sets a stable and unique ID for this model.
   */
  BottomSheetVerificationBigImageItemBuilder id(long id);

  /**
   * Sets a stable and unique ID for this model, built from two ids.
   */
  BottomSheetVerificationBigImageItemBuilder id(long id1, long id2);

  /**
   * Explicitly sets the layout for this model.
   */
  BottomSheetVerificationBigImageItemBuilder layout(int layoutRes);

  /**
   * A RoomEncryptionTrustLevel attribute.
   */
  BottomSheetVerificationBigImageItemBuilder roomEncryptionTrustLevel(RoomEncryptionTrustLevel roomEncryptionTrustLevel);

  /**
   * Sets a stable and unique ID for this model, built from a key and an id.
   */
  BottomSheetVerificationBigImageItemBuilder id(CharSequence key, long id);

  /**
   * Sets a stable and unique String ID for this model.
   */
  BottomSheetVerificationBigImageItemBuilder id(CharSequence idString);

  /**
   * Sets a stable and unique ID for this model, built from several ids.
   */
  BottomSheetVerificationBigImageItemBuilder id(Number... ids);

  /**
   * Sets a stable and unique ID for this model, built from several keys.
   */
  BottomSheetVerificationBigImageItemBuilder id(CharSequence key, CharSequence... otherIds);

  /**
   * Registers a listener that is called after this model is bound to a view. It is typed to the
   * generated model and its holder.
   */
  BottomSheetVerificationBigImageItemBuilder onBind(OnModelBoundListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener);

  /**
   * Registers a listener that is called when this model is unbound from a view.
   */
  BottomSheetVerificationBigImageItemBuilder onUnbind(OnModelUnboundListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener);

  /**
   * Registers a listener for changes in how much of this model's view is visible.
   */
  BottomSheetVerificationBigImageItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener);

  /**
   * Registers a listener for changes in this model's visibility state.
   */
  BottomSheetVerificationBigImageItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener);

  /**
   * Sets a callback to override the default span size for this model.
   */
  BottomSheetVerificationBigImageItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
