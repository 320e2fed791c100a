/*
 * Chainable setters for a password form row: every method returns the builder, the attribute
 * setters carry the fields of LoginPasswordFormItem under the same names, and the rest set Epoxy's
 * hooks, id, layout and span size.
 */
package im.vector.app.features.signout.soft.epoxy;

import android.view.View;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.app.core.resources.StringProvider;
import kotlin.Unit;

/**
 * A builder interface to generate {@link LoginPasswordFormItem_} instances.
 */
public interface LoginPasswordFormItemBuilder {
  /**
   * Hooks called with the model and holder when Epoxy binds or unbinds the row.
   */
  LoginPasswordFormItemBuilder onBind(OnModelBoundListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> listener);
  LoginPasswordFormItemBuilder onUnbind(OnModelUnboundListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> listener);
  LoginPasswordFormItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> listener);
  LoginPasswordFormItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> listener);
  LoginPasswordFormItemBuilder passwordValue(String passwordValue);
  LoginPasswordFormItemBuilder submitEnabled(boolean submitEnabled);
  LoginPasswordFormItemBuilder errorText(String errorText);
  LoginPasswordFormItemBuilder stringProvider(StringProvider stringProvider);
  /**
   * Click and edit callbacks; like the fields they fill, they take no part in the row's equality.
   */
  LoginPasswordFormItemBuilder forgetPasswordClickListener(Function1<? super View, Unit> forgetPasswordClickListener);
  LoginPasswordFormItemBuilder submitClickListener(Function1<? super View, Unit> submitClickListener);
  LoginPasswordFormItemBuilder onPasswordEdited(Function1<? super String, Unit> onPasswordEdited);
  /**
   * Epoxy matches models across updates by this id, so each row in one list needs its own; the
   * overloads build it from numbers or strings.
   */
  LoginPasswordFormItemBuilder id(long id);
  LoginPasswordFormItemBuilder id(Number... ids);
  LoginPasswordFormItemBuilder id(long id1, long id2);
  LoginPasswordFormItemBuilder id(CharSequence key);
  LoginPasswordFormItemBuilder id(CharSequence key1, CharSequence... keys);
  LoginPasswordFormItemBuilder id(CharSequence key1, long id1);
  /**
   * Replaces the default item_login_password_form layout, which must still hold the views the
   * holder binds.
   */
  LoginPasswordFormItemBuilder layout(int layoutRes);
  LoginPasswordFormItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
