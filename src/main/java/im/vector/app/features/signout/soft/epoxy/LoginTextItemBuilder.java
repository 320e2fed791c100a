/*
 * Declares the chained calls that configure a LoginTextItem_ model: its id, layout, span size,
 * text and four lifecycle listeners. Each call returns a LoginTextItemBuilder, so calls can be
 * strung together in one expression.
 */
package im.vector.app.features.signout.soft.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LoginTextItemBuilder {
  LoginTextItemBuilder id(long id);

  LoginTextItemBuilder id(long id1, long id2);

  LoginTextItemBuilder id(CharSequence key);

  LoginTextItemBuilder id(CharSequence key, long id2);

  /**
   * Takes one required key plus any number of further keys, so an id built this way always has at
   * least one CharSequence part.
   */
  LoginTextItemBuilder id(CharSequence key1, CharSequence... key2);

  LoginTextItemBuilder id(Number... others);

  LoginTextItemBuilder layout(int layoutRes);

  LoginTextItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  LoginTextItemBuilder text(String text);

  /**
   * The listener gets the concrete LoginTextItem_ and its Holder, not this builder type.
   */
  LoginTextItemBuilder onBind(OnModelBoundListener<LoginTextItem_, LoginTextItem.Holder> listener);

  LoginTextItemBuilder onUnbind(OnModelUnboundListener<LoginTextItem_, LoginTextItem.Holder> listener);

  LoginTextItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoginTextItem_, LoginTextItem.Holder> listener);

  LoginTextItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoginTextItem_, LoginTextItem.Holder> listener);
}
