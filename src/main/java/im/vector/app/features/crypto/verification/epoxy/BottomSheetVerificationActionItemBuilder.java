/*
 * Setter contract for the action row model that the controllers chain, ending with addTo. Each id
 * overload gives the row its identity for diffing, and the other setters fill the model's
 * attributes or lifecycle callbacks.
 */
package im.vector.app.features.crypto.verification.epoxy;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

/**
 * Fluent setters for a verification action row. Each one returns the builder for chaining.
 */
public interface BottomSheetVerificationActionItemBuilder {
  /**
   * Controllers pass stable names such as "match" or "done"; ids must be distinct among the models
   * of one build.
   */
  BottomSheetVerificationActionItemBuilder id( CharSequence id );

  BottomSheetVerificationActionItemBuilder id( long key, long secondaryKey );

  /**
   * Combines several keys into one id, so rows built from the same keys get the same id across
   * builds.
   */
  BottomSheetVerificationActionItemBuilder id( CharSequence key, CharSequence... keys );

  BottomSheetVerificationActionItemBuilder id( CharSequence key, long secondaryKey );

  BottomSheetVerificationActionItemBuilder id( Number... numbers );

  BottomSheetVerificationActionItemBuilder id( long key );

  /**
   * Replaces the default layout; the new one must still hold the view ids the holder binds.
   */
  BottomSheetVerificationActionItemBuilder layout( int layoutRes );

  /**
   * Lets the row take a custom span count in a grid layout.
   */
  BottomSheetVerificationActionItemBuilder spanSizeOverride( EpoxyModel.SpanSizeOverrideCallback spanSizeOverride );

  /**
   * Zero hides the icon when the row is bound.
   */
  BottomSheetVerificationActionItemBuilder iconRes( int iconRes );

  BottomSheetVerificationActionItemBuilder title( String title );

  BottomSheetVerificationActionItemBuilder subTitle( String subTitle );

  /**
   * Takes a resolved colour int, such as the ones from resolveColor in the controllers, not a
   * theme attribute id.
   */
  BottomSheetVerificationActionItemBuilder titleColor( int titleColor );

  BottomSheetVerificationActionItemBuilder iconColor( int iconColor );

  /**
   * The Kotlin click lambda as Java sees it: a function from View to Unit.
   */
  BottomSheetVerificationActionItemBuilder listener( Function1<? super View, Unit> listener );

  /**
   * Called with the concrete model and its holder after each bind.
   */
  BottomSheetVerificationActionItemBuilder onBind(
      OnModelBoundListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> onModelBoundListener );

  /**
   * Called when the holder is unbound, before it is recycled.
   */
  BottomSheetVerificationActionItemBuilder onUnbind(
      OnModelUnboundListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> onModelUnboundListener );

  /**
   * Receives the visible size of the row as it scrolls.
   */
  BottomSheetVerificationActionItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> onModelVisibilityChangedListener );

  /**
   * Receives visibility state changes of the row, such as becoming visible or invisible.
   */
  BottomSheetVerificationActionItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> onModelVisibilityStateChangedListener );
}
