/*
 * Declares the chained calls that configure a LoginTitleItem_ model: its id, layout, span size,
 * text and four lifecycle listeners. Each call returns a LoginTitleItemBuilder, so one expression
 * can set every property a title row needs.
 */
package im.vector.app.features.signout.soft.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LoginTitleItemBuilder {
  LoginTitleItemBuilder id(long id);

  LoginTitleItemBuilder id(long id1, long id2);

  LoginTitleItemBuilder id(CharSequence key);

  LoginTitleItemBuilder id(CharSequence key, long id2);

  /**
   * Takes one required key plus any number of further keys, so an id made this way never has zero
   * parts.
   */
  LoginTitleItemBuilder id(CharSequence key1, CharSequence... key2);

  LoginTitleItemBuilder id(Number... others);

  LoginTitleItemBuilder layout(int layoutRes);

  LoginTitleItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  LoginTitleItemBuilder text(String text);

  /**
   * The listener is typed on the concrete LoginTitleItem_ and its Holder rather than on this
   * builder.
   */
  LoginTitleItemBuilder onBind(OnModelBoundListener<LoginTitleItem_, LoginTitleItem.Holder> listener);

  LoginTitleItemBuilder onUnbind(OnModelUnboundListener<LoginTitleItem_, LoginTitleItem.Holder> listener);

  LoginTitleItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoginTitleItem_, LoginTitleItem.Holder> listener);

  LoginTitleItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoginTitleItem_, LoginTitleItem.Holder> listener);
}
