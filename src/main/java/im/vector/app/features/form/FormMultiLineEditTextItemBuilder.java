package im.vector.app.features.form;

import android.graphics.Typeface;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to create instances of {@link FormMultiLineEditTextItem}
 */
public interface FormMultiLineEditTextItemBuilder {
  /**
   * Add a value for <b>value</b> to the generated model of type {@link FormMultiLineEditTextItem}
   */
  FormMultiLineEditTextItemBuilder value(@Nullable String value);

  /**
   * Add a value for <b>enabled</b> to the generated model of type {@link FormMultiLineEditTextItem}
   */
  FormMultiLineEditTextItemBuilder enabled(boolean enabled);

  /**
   * Add a value for <b>hint</b> to the generated model of type {@link FormMultiLineEditTextItem}
   */
  FormMultiLineEditTextItemBuilder hint(@Nullable String title);

  /**
   * Add a value for <b>typeFace</b> to the generated model of type {@link FormMultiLineEditTextItem}
   */
  FormMultiLineEditTextItemBuilder typeFace(@Nullable Typeface typeface);

  /**
   * Add a value for <b>textSizeSp</b> to the generated model of type {@link FormMultiLineEditTextItem}
   */
  FormMultiLineEditTextItemBuilder textSizeSp(@Nullable Integer textSizeSp);

  /**
   * Add a value for <b>minLines</b> to the generated model of type {@link FormMultiLineEditTextItem}
   */
  FormMultiLineEditTextItemBuilder minLines(int minLines);

  /**
   * Add a value for <b>errorMessage</b> to the generated model of type {@link FormMultiLineEditTextItem}
   */
  FormMultiLineEditTextItemBuilder errorMessage(@Nullable String errorMessage);

  /**
   * Add a value for <b>onTextChange</b> to the generated model of type {@link FormMultiLineEditTextItem}
   */
  FormMultiLineEditTextItemBuilder onTextChange(@Nullable Function1<? super String, Unit> onTextChange);

  /**
   * Add an <b>onBind</b> listener to the generated model of type {@link FormMultiLineEditTextItem}.
   */
  FormMultiLineEditTextItemBuilder onBind(
      OnModelBoundListener<FormMultiLineEditTextItem_, FormMultiLineEditTextItem.Holder> onBind);

  /**
   * Add an <b>onVisibilityChanged</b> listener to the generated model of type {@link FormMultiLineEditTextItem}.
   */
  FormMultiLineEditTextItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FormMultiLineEditTextItem_, FormMultiLineEditTextItem.Holder> onVisibilityChanged);

  /**
   * Add an <b>onVisibilityStateChanged</b> listener to the generated model of type {@link FormMultiLineEditTextItem}.
   */
  FormMultiLineEditTextItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormMultiLineEditTextItem_, FormMultiLineEditTextItem.Holder> onVisibilityStateChanged);

  /**
   * Add an <b>onUnbind</b> listener to the generated model of type {@link FormMultiLineEditTextItem}.
   */
  FormMultiLineEditTextItemBuilder onUnbind(
      OnModelUnboundListener<FormMultiLineEditTextItem_, FormMultiLineEditTextItem.Holder> onUnbind);

  /**
   * Add a value for <b>layout</b> to the generated model of type {@link FormMultiLineEditTextItem}
   *
   * @param layoutRes Model layout id
   */
  FormMultiLineEditTextItemBuilder layout(@LayoutRes int layoutRes);

  /**
   * Add a value for <b>spanSizeOverride</b> to the generated model of type {@link FormMultiLineEditTextItem}
   *
   * @param spanSizeCallback A callback that will return a span size value for this model.
   */
  FormMultiLineEditTextItemBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Add a value for a <b>id</b> to the generated model of type {@link FormMultiLineEditTextItem}
   *
   * @param key key used to generate an id for this model
   */
  FormMultiLineEditTextItemBuilder id(long key);

  /**
   * Add a value for a <b>id</b> to the generated model of type {@link FormMultiLineEditTextItem}
   *
   * @param key1 key used to generate an id for this model
   * @param key2 key2 used to generate an id for this model
   */
  FormMultiLineEditTextItemBuilder id(long key1, long key2);

  /**
   * Add a value for a <b>id</b> to the generated model of type {@link FormMultiLineEditTextItem}
   *
   * @param s String used to generate an id for this model
   */
  FormMultiLineEditTextItemBuilder id(@Nullable CharSequence s);

  /**
   * Add a value for a <b>id</b> to the generated model of type {@link FormMultiLineEditTextItem}
   *
   * @param s CharSequence key used to generate an id for this model
   * @param key long key used to generate an id for this model
   */
  FormMultiLineEditTextItemBuilder id(@Nullable CharSequence s, long key);

  /**
   * Add a value for a <b>id</b> to the generated model of type {@link FormMultiLineEditTextItem}
   *
   * @param key CharSequence key used to generate an id for this model
   * @param keys other CharSequence keys used to generate an id for this model
   */
  FormMultiLineEditTextItemBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

  /**
   * Add a value for a <b>id</b> to the generated model of type {@link FormMultiLineEditTextItem}
   *
   * @param keys Number array used to generate an id for this model
   */
  FormMultiLineEditTextItemBuilder id(@Nullable Number... keys);
}
