package im.vector.app.features.discovery;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link SettingsInformationItem_} model instances.
 */
public interface SettingsInformationItemBuilder {
  /**
   * @param id the stable id used to identify the model for diffing and saved state
   */
  SettingsInformationItemBuilder id(long id);

  /**
   * @param key1 the first stable id used to identify the model for diffing and saved state
   * @param key2 the second stable id used to identify the model for diffing and saved state
   */
  SettingsInformationItemBuilder id(long key1, long key2);

  /**
   * @param key the stable id used to identify the model for diffing and saved state
   */
  SettingsInformationItemBuilder id(CharSequence key);

  /**
   * @param key1 the first stable id used to identify the model for diffing and saved state
   * @param key2s the further stable ids used to identify the model for diffing and saved state
   */
  SettingsInformationItemBuilder id(CharSequence key1, CharSequence... key2s);

  /**
   * @param key the first stable id used to identify the model for diffing and saved state
   * @param other the second stable id used to identify the model for diffing and saved state
   */
  SettingsInformationItemBuilder id(CharSequence key, long other);

  /**
   * @param ids stable id used to identify the model for diffing and saved state
   */
  SettingsInformationItemBuilder id(Number... ids);

  /**
   * Set the layout for this model.
   */
  SettingsInformationItemBuilder layout(int layoutRes);

  /**
   * @param value the value set to the message field in the model.
   */
  SettingsInformationItemBuilder message(String value);

  /**
   * @param value the value set to the textColor field in the model.
   */
  SettingsInformationItemBuilder textColor(int value);

  /**
   * Register a listener to be called when this model is bound to a view.
   *
   * @param listener invoked after the model has been bound
   */
  SettingsInformationItemBuilder onBind(
      OnModelBoundListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener);

  /**
   * Register a listener to be called when this model is unbound from a view.
   *
   * @param listener invoked after the model has been unbound
   */
  SettingsInformationItemBuilder onUnbind(
      OnModelUnboundListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener);

  /**
   * Register a listener to be called when the visibility of this model changes.
   *
   * @param listener invoked when the visibility of this model changes
   */
  SettingsInformationItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener);

  /**
   * Register a listener to be called when the visibility state of this model changes.
   *
   * @param listener invoked when the visibility state of this model changes
   */
  SettingsInformationItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener);

  /**
   * Set an override for the span size of this model.
   */
  SettingsInformationItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
