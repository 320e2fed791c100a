/*
 * Declares a fluent builder for a list model that pairs an editable text field with a button, with
 * value, hint, enabled state and callbacks for text changes and button clicks. Every method
 * returns the builder, so identity, layout, lifecycle listeners and field values can be chained in
 * one expression.
 */
package im.vector.app.features.form;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;

/**
 * A builder interface to generate {@link FormEditTextWithButtonItem_} instances.
 */
public interface FormEditTextWithButtonItemBuilder {

  /**
   * Takes a Kotlin function type as seen from Java: it receives the clicked View and returns Unit.
   */
  FormEditTextWithButtonItemBuilder onButtonClicked(
      Function1<? super View, Unit> onButtonClicked);

  /**
   * The id overloads let the model identity come from a string, numbers, or a combination of keys.
   */
  FormEditTextWithButtonItemBuilder id(CharSequence key);

  FormEditTextWithButtonItemBuilder id(CharSequence key, long value);

  FormEditTextWithButtonItemBuilder id(CharSequence key, CharSequence... otherKeys);

  FormEditTextWithButtonItemBuilder id(long id);

  FormEditTextWithButtonItemBuilder id(Number... ids);

  FormEditTextWithButtonItemBuilder id(long id1, long id2);

  FormEditTextWithButtonItemBuilder layout(int layoutRes);

  /**
   * Listeners are typed to the generated model and its Holder.
   */
  FormEditTextWithButtonItemBuilder onBind(OnModelBoundListener<FormEditTextWithButtonItem_, FormEditTextWithButtonItem.Holder> onModelBoundListener);

  FormEditTextWithButtonItemBuilder onUnbind(
      OnModelUnboundListener<FormEditTextWithButtonItem_, FormEditTextWithButtonItem.Holder> onModelUnboundListener);

  FormEditTextWithButtonItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FormEditTextWithButtonItem_, FormEditTextWithButtonItem.Holder> onModelVisibilityChangedListener);

  FormEditTextWithButtonItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormEditTextWithButtonItem_, FormEditTextWithButtonItem.Holder> onModelVisibilityStateChangedListener);

  /**
   * Receives the field's text as a String.
   */
  FormEditTextWithButtonItemBuilder onTextChange(
      Function1<? super String, Unit> onTextChange);

  FormEditTextWithButtonItemBuilder buttonText(String buttonText);

  FormEditTextWithButtonItemBuilder value(String value);

  FormEditTextWithButtonItemBuilder hint(String hint);

  FormEditTextWithButtonItemBuilder enabled(boolean enabled);

  FormEditTextWithButtonItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
