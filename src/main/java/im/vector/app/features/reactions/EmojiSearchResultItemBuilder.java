/*
 * Declares the chainable builder surface for EmojiSearchResultItem models. Each method sets one
 * property and returns the builder, so a controller can configure a model in one expression. The
 * id and layout methods come from the Epoxy model contract, the listener methods hook bind, unbind
 * and visibility events, and the last four set the data the row shows.
 */
package im.vector.app.features.reactions;

import android.graphics.Typeface;
import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.reactions.data.EmojiItem;

import kotlin.Unit;

/**
 * A builder for {@link
 * im.vector.app.features.reactions.EmojiSearchResultItem}
 */
public interface EmojiSearchResultItemBuilder {
  EmojiSearchResultItemBuilder id(long id);

  EmojiSearchResultItemBuilder id(long id1, long id2);

  EmojiSearchResultItemBuilder id(CharSequence key);

  EmojiSearchResultItemBuilder id(CharSequence key1, long id2);

  /**
   * One or more string keys that together form the model's id.
   */
  EmojiSearchResultItemBuilder id(CharSequence key, CharSequence... keys);

  /**
   * A variable number of numeric parts combined into one id.
   */
  EmojiSearchResultItemBuilder id(Number... ids);

  EmojiSearchResultItemBuilder layout(int res);

  /**
   * Listener types name the concrete model EmojiSearchResultItem_, so callbacks receive the model
   * with its accessor methods.
   */
  EmojiSearchResultItemBuilder onBind(
      OnModelBoundListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> listener);

  EmojiSearchResultItemBuilder onUnbind(
      OnModelUnboundListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> listener);

  EmojiSearchResultItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> listener);

  EmojiSearchResultItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> listener);

  /**
   * Lets a grid layout give this row a custom span count.
   */
  EmojiSearchResultItemBuilder spanSizeOverride(SpanSizeOverrideCallback
      callback);

  EmojiSearchResultItemBuilder currentQuery(String currentQuery);

  EmojiSearchResultItemBuilder emojiItem(EmojiItem emojiItem);

  /**
   * A Kotlin function type from View to Unit, so Kotlin callers can pass a lambda.
   */
  EmojiSearchResultItemBuilder onClickListener(
      Function1<? super View, Unit> onClickListener);

  EmojiSearchResultItemBuilder emojiTypeFace(Typeface emojiTypeFace);
}
