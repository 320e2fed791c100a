/*
 * Declares the chaining calls used to build a LoginRedButtonItem_ model: text, click listener,
 * lifecycle and visibility listeners, ids, layout and span size. Each method returns the builder,
 * so the calls can be strung together.
 */
package im.vector.app.features.signout.soft.epoxy;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

public interface LoginRedButtonItemBuilder {
  /**
   * The four listener methods take callbacks typed to LoginRedButtonItem_ and its Holder. The
   * implementing class stores them and runs them on bind, unbind and visibility changes.
   */
  LoginRedButtonItemBuilder onBind(
      OnModelBoundListener<LoginRedButtonItem_, LoginRedButtonItem.Holder> listener);

  LoginRedButtonItemBuilder onUnbind(
      OnModelUnboundListener<LoginRedButtonItem_, LoginRedButtonItem.Holder> listener);

  LoginRedButtonItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoginRedButtonItem_, LoginRedButtonItem.Holder> listener);

  LoginRedButtonItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoginRedButtonItem_, LoginRedButtonItem.Holder> listener);

  LoginRedButtonItemBuilder text(String text);

  LoginRedButtonItemBuilder listener(Function1<? super View, Unit> listener);

  /**
   * The id overloads give the model its identity from a long, from numbers, from two longs or from
   * char sequences.
   */
  LoginRedButtonItemBuilder id(long id);

  LoginRedButtonItemBuilder id(Number... ids);

  LoginRedButtonItemBuilder id(long id1, long id2);

  LoginRedButtonItemBuilder id(CharSequence key);

  LoginRedButtonItemBuilder id(CharSequence key1, CharSequence... keys);

  LoginRedButtonItemBuilder id(CharSequence key1, long id1);

  LoginRedButtonItemBuilder layout(int layoutRes);

  LoginRedButtonItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
