/*
 * Declares the chainable configuration methods for the FormAdvancedToggleItem_ model: its own
 * toggle properties plus the standard Epoxy id, layout, lifecycle listener and span options. Every
 * method returns the builder so calls can be chained, and FormAdvancedToggleItem_ implements it
 * with each return type narrowed to itself.
 */
package im.vector.app.features.form;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FormAdvancedToggleItemBuilder {

  FormAdvancedToggleItemBuilder expanded(boolean expanded);

  FormAdvancedToggleItemBuilder title(String title);

  /**
   * The listener is a Kotlin Function1, so a Kotlin lambda that takes the View can be passed
   * directly; its Unit return carries no value.
   */
  FormAdvancedToggleItemBuilder listener(
      Function1<? super View, Unit> listener);

  FormAdvancedToggleItemBuilder id(long id);

  FormAdvancedToggleItemBuilder id(long id1, long id2);

  FormAdvancedToggleItemBuilder id(CharSequence key);

  FormAdvancedToggleItemBuilder id(CharSequence key1, CharSequence... key2);

  FormAdvancedToggleItemBuilder id(CharSequence key, long id);

  FormAdvancedToggleItemBuilder id(Number... ids);

  FormAdvancedToggleItemBuilder layout(int layoutRes);

  FormAdvancedToggleItemBuilder onBind(
      OnModelBoundListener<FormAdvancedToggleItem_, FormAdvancedToggleItem.Holder> listener);

  FormAdvancedToggleItemBuilder onUnbind(
      OnModelUnboundListener<FormAdvancedToggleItem_, FormAdvancedToggleItem.Holder> listener);

  FormAdvancedToggleItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormAdvancedToggleItem_, FormAdvancedToggleItem.Holder> listener);

  FormAdvancedToggleItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FormAdvancedToggleItem_, FormAdvancedToggleItem.Holder> listener);

  FormAdvancedToggleItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
