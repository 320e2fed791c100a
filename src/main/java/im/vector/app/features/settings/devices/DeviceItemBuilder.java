/*
 * Chaining interface over the generated DeviceItem_ model. It has one setter per Epoxy attribute
 * of DeviceItem, plus Epoxy's id, layout, span and lifecycle-listener setters. Each setter returns
 * the builder, so a whole row is configured in one expression, as DevicesController does.
 */
package im.vector.app.features.settings.devices;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.utils.DimensionConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.gallarel.android.sdk.api.session.crypto.model.DeviceInfo;
import org.gallarel.android.sdk.api.session.crypto.model.DeviceTrustLevel;

/**
 * The chaining contract for DeviceItem_: each setter returns the builder so calls can be strung
 * together.
 */
public interface DeviceItemBuilder {
  DeviceItemBuilder deviceInfo(DeviceInfo deviceInfo);

  /**
   * The bind, unbind and visibility listeners receive the model typed as DeviceItem_ together with
   * its DeviceItem.Holder.
   */
  DeviceItemBuilder onBind(OnModelBoundListener<DeviceItem_, DeviceItem.Holder> listener);

  DeviceItemBuilder onUnbind(OnModelUnboundListener<DeviceItem_, DeviceItem.Holder> listener);

  DeviceItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeviceItem_, DeviceItem.Holder> listener);

  DeviceItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DeviceItem_, DeviceItem.Holder> listener);

  DeviceItemBuilder lastSeenFormatted(String lastSeenFormatted);

  DeviceItemBuilder currentDevice(boolean currentDevice);

  /**
   * The Kotlin click lambda as Java sees it: a Function1 taking the clicked View and returning
   * Unit.
   */
  DeviceItemBuilder itemClickAction(Function1<? super View, Unit> itemClickAction);

  DeviceItemBuilder detailedMode(boolean detailedMode);

  DeviceItemBuilder trusted(DeviceTrustLevel trusted);

  DeviceItemBuilder e2eCapable(boolean e2eCapable);

  DeviceItemBuilder legacyMode(boolean legacyMode);

  DeviceItemBuilder trustedSession(boolean trustedSession);

  DeviceItemBuilder colorProvider(ColorProvider colorProvider);

  DeviceItemBuilder dimensionConverter(DimensionConverter dimensionConverter);

  /**
   * Every id overload sets the model's Epoxy id, which must be unique among one controller's
   * models. DevicesController passes the device id string.
   */
  DeviceItemBuilder id(long id);

  DeviceItemBuilder id(Number... ids);

  DeviceItemBuilder id(long id1, long id2);

  DeviceItemBuilder id(CharSequence key);

  DeviceItemBuilder id(CharSequence key1, CharSequence... keys);

  DeviceItemBuilder id(CharSequence key1, long id1);

  /**
   * Replaces the layout that DeviceItem passes to its superclass constructor.
   */
  DeviceItemBuilder layout(int layoutRes);

  DeviceItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
