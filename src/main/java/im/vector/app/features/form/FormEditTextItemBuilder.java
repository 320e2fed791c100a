/*
 * Declares the chainable configuration methods for the FormEditTextItem_ model: the text field's
 * content, appearance and input options, its text and focus callbacks, and the standard Epoxy id,
 * layout, lifecycle listener and span options. Every method returns the builder so calls can be
 * chained, and the model class is what holds and applies the values.
 */
package im.vector.app.features.form;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FormEditTextItemBuilder {

  /**
   * Callbacks are Kotlin Function1 values: onTextChange receives a String and onFocusChange a
   * Boolean, and both return Unit.
   */
  FormEditTextItemBuilder onTextChange(
      Function1<? super String, Unit> onTextChange);

  FormEditTextItemBuilder onFocusChange(
      Function1<? super Boolean, Unit> onFocusChange);

  FormEditTextItemBuilder hint(String hint);

  FormEditTextItemBuilder prefixText(String prefixText);

  FormEditTextItemBuilder suffixText(String suffixText);

  FormEditTextItemBuilder enabled(boolean enabled);

  FormEditTextItemBuilder singleLine(boolean singleLine);

  FormEditTextItemBuilder autoCapitalize(boolean autoCapitalize);

  FormEditTextItemBuilder forceUpdateValue(boolean forceUpdateValue);

  FormEditTextItemBuilder errorMessage(String errorMessage);

  FormEditTextItemBuilder value(String value);

  /**
   * maxLength, inputType, endIconMode and imeOptions take a boxed Integer, so null is an accepted
   * argument here, unlike the primitive boolean flags above.
   */
  FormEditTextItemBuilder maxLength(Integer maxLength);

  FormEditTextItemBuilder inputType(Integer inputType);

  FormEditTextItemBuilder endIconMode(Integer endIconMode);

  /**
   * Takes the platform TextView.OnEditorActionListener directly rather than a Kotlin function, so
   * its callback returns a boolean.
   */
  FormEditTextItemBuilder editorActionListener(
      TextView.OnEditorActionListener editorActionListener);

  FormEditTextItemBuilder imeOptions(Integer imeOptions);

  FormEditTextItemBuilder id(long id);

  FormEditTextItemBuilder id(long id1, long id2);

  FormEditTextItemBuilder id(CharSequence key);

  FormEditTextItemBuilder id(CharSequence key1, CharSequence... key2);

  FormEditTextItemBuilder id(CharSequence key, long id);

  FormEditTextItemBuilder id(Number... ids);

  FormEditTextItemBuilder layout(int layoutRes);

  FormEditTextItemBuilder onBind(
      OnModelBoundListener<FormEditTextItem_, FormEditTextItem.Holder> listener);

  FormEditTextItemBuilder onUnbind(
      OnModelUnboundListener<FormEditTextItem_, FormEditTextItem.Holder> listener);

  FormEditTextItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormEditTextItem_, FormEditTextItem.Holder> listener);

  FormEditTextItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FormEditTextItem_, FormEditTextItem.Holder> listener);

  FormEditTextItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
