/*
 * Declares the chainable setters for building an UploadsFileItem row: identity through the id
 * overloads, layout and span size, the title, subtitle and listener, and the bind, unbind and
 * visibility callbacks. Every method returns the builder so calls chain. In UploadsFileItem_, each
 * of them returns that same object.
 */
package im.vector.app.features.roomprofile.uploads.files;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface UploadsFileItemBuilder {
  /**
   * The id overloads all set the model's identity. The two-argument forms combine a key or number
   * with a suffix, so one base value can give several distinct ids.
   */
  UploadsFileItemBuilder id(long id);

  UploadsFileItemBuilder id(long id, long idSuffix);

  UploadsFileItemBuilder id(CharSequence key);

  UploadsFileItemBuilder id(CharSequence key, long idSuffix);

  UploadsFileItemBuilder id(CharSequence key, CharSequence... otherKeys);

  UploadsFileItemBuilder id(Number... ids);

  UploadsFileItemBuilder layout(int layoutRes);

  UploadsFileItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  UploadsFileItemBuilder title(String title);

  UploadsFileItemBuilder subtitle(String subtitle);

  /**
   * The listener counts in UploadsFileItem_ equality through equals, so passing a different
   * listener instance can make the row compare as changed.
   */
  UploadsFileItemBuilder listener(UploadsFileItem.Listener listener);

  /**
   * For the bind, unbind and visibility callbacks, equality checks only whether each one is set,
   * not which one it is.
   */
  UploadsFileItemBuilder onBind(
      OnModelBoundListener<UploadsFileItem_, UploadsFileItem.Holder> listener);

  UploadsFileItemBuilder onUnbind(
      OnModelUnboundListener<UploadsFileItem_, UploadsFileItem.Holder> listener);

  UploadsFileItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UploadsFileItem_, UploadsFileItem.Holder> listener);

  UploadsFileItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UploadsFileItem_, UploadsFileItem.Holder> listener);
}
