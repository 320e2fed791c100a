/*
 * Declares the chained calls that configure a LoginTitleSmallItem_ model: its id in six forms,
 * layout, span size, text and four lifecycle listeners. Each returns a LoginTitleSmallItemBuilder,
 * so calls can be chained in any order within one expression.
 */
package im.vector.app.features.signout.soft.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LoginTitleSmallItemBuilder {
  LoginTitleSmallItemBuilder id(long id);

  LoginTitleSmallItemBuilder id(long id1, long id2);

  LoginTitleSmallItemBuilder id(CharSequence key);

  LoginTitleSmallItemBuilder id(CharSequence key, long id2);

  /**
   * Takes one required key followed by any number of extra keys, so at least one CharSequence
   * always makes up the id.
   */
  LoginTitleSmallItemBuilder id(CharSequence key1, CharSequence... key2);

  LoginTitleSmallItemBuilder id(Number... others);

  LoginTitleSmallItemBuilder layout(int layoutRes);

  LoginTitleSmallItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  LoginTitleSmallItemBuilder text(String text);

  /**
   * Listeners from here on are typed on LoginTitleSmallItem_ and its Holder, so they receive the
   * concrete model.
   */
  LoginTitleSmallItemBuilder onBind(OnModelBoundListener<LoginTitleSmallItem_, LoginTitleSmallItem.Holder> listener);

  LoginTitleSmallItemBuilder onUnbind(
      OnModelUnboundListener<LoginTitleSmallItem_, LoginTitleSmallItem.Holder> listener);

  /**
   * The state listener gets a single int state, while onVisibilityChanged below gets the
   * finer-grained visibility measurements.
   */
  LoginTitleSmallItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoginTitleSmallItem_, LoginTitleSmallItem.Holder> listener);

  LoginTitleSmallItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoginTitleSmallItem_, LoginTitleSmallItem.Holder> listener);
}
