/*
 * Declares the chained configuration calls for a SettingsButtonItem_ list model; each returns the
 * builder so calls can be strung together. Besides identity, layout, span size and the bind,
 * unbind and visibility hooks, it carries the button's own data: the title, given either as text
 * or as a resource id, a ButtonStyle, a click listener taking the clicked View and a
 * ColorProvider. SettingsButtonItem_ is the type the listener signatures name as the model.
 */
package im.vector.app.features.discovery;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.core.epoxy.attributes.ButtonStyle;

import im.vector.app.core.resources.ColorProvider;

import kotlin.Unit;

public interface SettingsButtonItemBuilder {
  SettingsButtonItemBuilder id( CharSequence id );

  SettingsButtonItemBuilder id( long key, long secondaryKey );

  SettingsButtonItemBuilder id( CharSequence key, CharSequence... keys );

  SettingsButtonItemBuilder id( CharSequence key, long secondaryKey );

  SettingsButtonItemBuilder id( Number... numbers );

  SettingsButtonItemBuilder id( long key );

  SettingsButtonItemBuilder layout( int layoutRes );

  SettingsButtonItemBuilder spanSizeOverride( EpoxyModel.SpanSizeOverrideCallback spanSizeOverride );

  /**
   * The listener receives the clicked View and returns Unit, matching a Kotlin function type.
   */
  SettingsButtonItemBuilder buttonClickListener(
      Function1<? super View, Unit> buttonClickListener );

  SettingsButtonItemBuilder buttonStyle( ButtonStyle buttonStyle );

  SettingsButtonItemBuilder buttonTitle( String buttonTitle );

  /**
   * Takes a boxed Integer rather than an int, so the id can be left null when the title is given
   * as text through buttonTitle.
   */
  SettingsButtonItemBuilder buttonTitleId( Integer buttonTitleId );

  SettingsButtonItemBuilder colorProvider( ColorProvider colorProvider );

  /**
   * Listener types are bound to SettingsButtonItem_ and its Holder, so callbacks receive the
   * concrete model and view holder.
   */
  SettingsButtonItemBuilder onBind(
      OnModelBoundListener<SettingsButtonItem_, SettingsButtonItem.Holder> onModelBoundListener );

  SettingsButtonItemBuilder onUnbind(
      OnModelUnboundListener<SettingsButtonItem_, SettingsButtonItem.Holder> onModelUnboundListener );

  SettingsButtonItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsButtonItem_, SettingsButtonItem.Holder> onModelVisibilityChangedListener );

  SettingsButtonItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsButtonItem_, SettingsButtonItem.Holder> onModelVisibilityStateChangedListener );
}
