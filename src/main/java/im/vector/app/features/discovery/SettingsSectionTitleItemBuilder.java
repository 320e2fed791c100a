package im.vector.app.features.discovery;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link SettingsSectionTitleItem_} model instances.
 */
public interface SettingsSectionTitleItemBuilder {
  /**
   * @param id the stable id used to identify the model for diffing and saved state
   */
  SettingsSectionTitleItemBuilder id(long id);

  /**
   * @param key1 the first stable id used to identify the model for diffing and saved state
   * @param key2 the second stable id used to identify the model for diffing and saved state
   */
  SettingsSectionTitleItemBuilder id(long key1, long key2);

  /**
   * @param key the stable id used to identify the model for diffing and saved state
   */
  SettingsSectionTitleItemBuilder id(CharSequence key);

  /**
   * @param key1 the first stable id used to identify the model for diffing and saved state
   * @param key2s the further stable ids used to identify the model for diffing and saved state
   */
  SettingsSectionTitleItemBuilder id(CharSequence key1, CharSequence... key2s);

  /**
   * @param key the first stable id used to identify the model for diffing and saved state
   * @param other the second stable id used to identify the model for diffing and saved state
   */
  SettingsSectionTitleItemBuilder id(CharSequence key, long other);

  /**
   * @param ids stable id used to identify the model for diffing and saved state
   */
  SettingsSectionTitleItemBuilder id(Number... ids);

  /**
   * Set the layout for this model.
   */
  SettingsSectionTitleItemBuilder layout(int layoutRes);

  /**
   * @param value the value set to the title field in the model.
   */
  SettingsSectionTitleItemBuilder title(String value);

  /**
   * @param value the value set to the titleResId field in the model.
   */
  SettingsSectionTitleItemBuilder titleResId(Integer value);

  /**
   * Register a listener to be called when this model is bound to a view.
   *
   * @param listener invoked after the model has been bound
   */
  SettingsSectionTitleItemBuilder onBind(
      OnModelBoundListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> listener);

  /**
   * Register a listener to be called when this model is unbound from a view.
   *
   * @param listener invoked after the model has been unbound
   */
  SettingsSectionTitleItemBuilder onUnbind(
      OnModelUnboundListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> listener);

  /**
   * Register a listener to be called when the visibility of this model changes.
   *
   * @param listener invoked when the visibility of this model changes
   */
  SettingsSectionTitleItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> listener);

  /**
   * Register a listener to be called when the visibility state of this model changes.
   *
   * @param listener invoked when the visibility state of this model changes
   */
  SettingsSectionTitleItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> listener);

  /**
   * Set an override for the span size of this model.
   */
  SettingsSectionTitleItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
