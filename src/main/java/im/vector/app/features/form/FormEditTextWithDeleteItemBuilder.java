/*
 * Fluent setters for the FormEditTextWithDeleteItem_ model: each call sets one attribute or
 * listener and returns the builder, so calls chain in any order before the model is added. The
 * attribute setters mirror the Kotlin properties, and onBind, onUnbind and the visibility methods
 * register callbacks for bind, unbind and on-screen changes.
 */
package im.vector.app.features.form;

import android.view.View;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;

/**
 * A builder interface to generate {@link FormEditTextWithDeleteItem_} instances.
 */
public interface FormEditTextWithDeleteItemBuilder {
  FormEditTextWithDeleteItemBuilder enabled(boolean enabled);
  FormEditTextWithDeleteItemBuilder hint(String hint);
  FormEditTextWithDeleteItemBuilder imeOptions(Integer imeOptions);
  FormEditTextWithDeleteItemBuilder maxLength(Integer maxLength);
  FormEditTextWithDeleteItemBuilder onBind(OnModelBoundListener<FormEditTextWithDeleteItem_, FormEditTextWithDeleteItem.Holder> listener);
  /**
   * Nullable functions matching the Kotlin lambda properties; because bind calls them through
   * ?.invoke, passing null turns taps or typing into no-ops.
   */
  FormEditTextWithDeleteItemBuilder onDeleteClicked(Function1<? super View, Unit> value);
  FormEditTextWithDeleteItemBuilder onTextChange(Function1<? super String, Unit> value);
  FormEditTextWithDeleteItemBuilder onUnbind(OnModelUnboundListener<FormEditTextWithDeleteItem_, FormEditTextWithDeleteItem.Holder> listener);
  FormEditTextWithDeleteItemBuilder singleLine(boolean singleLine);
  FormEditTextWithDeleteItemBuilder value(String value);
  /**
   * Replaces the inflated layout; the Holder still finds its views by id, so a replacement must
   * contain those three ids.
   */
  FormEditTextWithDeleteItemBuilder layout(int layoutRes);
  FormEditTextWithDeleteItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  FormEditTextWithDeleteItemBuilder id(long id);
  /**
   * The id overloads build the model's stable identity from numbers or strings, which Epoxy uses
   * to match it against the previous build when diffing.
   */
  FormEditTextWithDeleteItemBuilder id(Number... ids);
  FormEditTextWithDeleteItemBuilder id(long id1, long id2);
  FormEditTextWithDeleteItemBuilder id(CharSequence key);
  FormEditTextWithDeleteItemBuilder id(CharSequence key, CharSequence... otherKeys);
  FormEditTextWithDeleteItemBuilder id(CharSequence key, long id);
  FormEditTextWithDeleteItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FormEditTextWithDeleteItem_, FormEditTextWithDeleteItem.Holder> listener);
  FormEditTextWithDeleteItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FormEditTextWithDeleteItem_, FormEditTextWithDeleteItem.Holder> listener);
}
