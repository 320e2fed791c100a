/*
 * Declares the chainable setters used to configure a switch row model: identity through the id
 * overloads, layout and span size, the four lifecycle and visibility listeners, and the row's own
 * values. FormSwitchItem_ implements it and returns itself from each method, so calls can be
 * chained.
 */
package im.vector.app.features.form;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

public interface FormSwitchItemBuilder {
  /**
   * The id overloads offer different ways to give one identity, from numbers, strings or a mix of
   * both.
   */
  FormSwitchItemBuilder id(long id);

  FormSwitchItemBuilder id(long id1, long id2);

  FormSwitchItemBuilder id(CharSequence key);

  FormSwitchItemBuilder id(CharSequence key, CharSequence... otherKeys);

  FormSwitchItemBuilder id(CharSequence key, long id);

  FormSwitchItemBuilder id(Number... ids);

  FormSwitchItemBuilder layout(int layoutRes);

  /**
   * The listener types are fixed to FormSwitchItem_ and its Holder, so callbacks receive the
   * concrete model.
   */
  FormSwitchItemBuilder onBind(
      OnModelBoundListener<FormSwitchItem_, FormSwitchItem.Holder> onModelBoundListener);

  FormSwitchItemBuilder onUnbind(
      OnModelUnboundListener<FormSwitchItem_, FormSwitchItem.Holder> onModelUnboundListener);

  FormSwitchItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormSwitchItem_, FormSwitchItem.Holder> onModelVisibilityStateChangedListener);

  FormSwitchItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FormSwitchItem_, FormSwitchItem.Holder> onModelVisibilityChangedListener);

  FormSwitchItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  FormSwitchItemBuilder enabled(boolean enabled);

  /**
   * Receives the switch state as a Boolean, with Unit as its result.
   */
  FormSwitchItemBuilder listener(
      Function1<? super java.lang.Boolean, Unit> listener);

  /**
   * switchChecked and enabled are separate booleans, and reset sets each back to false.
   */
  FormSwitchItemBuilder switchChecked(boolean switchChecked);

  FormSwitchItemBuilder title(String title);

  FormSwitchItemBuilder summary(String summary);
}
