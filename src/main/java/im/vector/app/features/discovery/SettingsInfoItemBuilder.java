/*
 * Declares the chained setters for SettingsInfoItem_. Each one sets one attribute, listener or id
 * and returns the builder, so a whole row can be set up in one expression.
 */
package im.vector.app.features.discovery;

import android.view.View;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;

/**
 * A builder interface to generate {@link SettingsInfoItem_} instances.
 */
public interface SettingsInfoItemBuilder {
  /**
   * Each of these four holds one listener for the model's bind, unbind or visibility callbacks;
   * setting one again replaces the one before.
   */
  SettingsInfoItemBuilder onBind(OnModelBoundListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener);
  SettingsInfoItemBuilder onUnbind(OnModelUnboundListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener);
  SettingsInfoItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener);
  SettingsInfoItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener);
  /**
   * If both helperText and helperTextResId are set, bind shows helperText.
   */
  SettingsInfoItemBuilder helperText(String helperText);
  SettingsInfoItemBuilder helperTextResId(Integer helperTextResId);
  SettingsInfoItemBuilder itemClickListener(Function1<? super View, Unit> itemClickListener);
  /**
   * A drawable resource id, shown only when showCompoundDrawable(true) is also set.
   */
  SettingsInfoItemBuilder compoundDrawable(int compoundDrawable);
  SettingsInfoItemBuilder showCompoundDrawable(boolean showCompoundDrawable);
  /**
   * The id overloads give the row its key for diffing; the several-argument forms build one id
   * from all the parts, so, for example, a text key plus a number can tell rows of one kind apart.
   */
  SettingsInfoItemBuilder id(long id);
  SettingsInfoItemBuilder id(Number... ids);
  SettingsInfoItemBuilder id(long id1, long id2);
  SettingsInfoItemBuilder id(CharSequence key);
  SettingsInfoItemBuilder id(CharSequence key1, CharSequence... key2s);
  SettingsInfoItemBuilder id(CharSequence key, long id);
  /**
   * Replaces the layout given in SettingsInfoItem's constructor.
   */
  SettingsInfoItemBuilder layout(int layoutRes);
  SettingsInfoItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
