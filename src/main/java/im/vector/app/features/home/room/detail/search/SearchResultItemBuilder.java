/*
 * Declares the chained setters a caller uses to configure a SearchResultItem_ model before adding
 * it to an Epoxy controller. Every setter returns the builder, so calls can be chained. The values
 * cover the sender, the formatted message and date, the thread summary and thread settings, click
 * listeners, layout and span size. They also cover the model's identity and its bind and
 * visibility callbacks.
 */
package im.vector.app.features.home.room.detail.search;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import formatting.FormattedEvent;

import threads.ThreadDetails;

import org.gallarel.android.sdk.api.util.MatrixItem;

/**
 * Builder for {@link SearchResultItem_} models.
 */
public interface SearchResultItemBuilder {
  SearchResultItemBuilder areThreadMessagesEnabled(boolean areThreadMessagesEnabled);

  SearchResultItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  SearchResultItemBuilder formattedDate(String formattedDate);

  /**
   * The id overloads accept numbers, text or mixes of them, so callers can key a result by
   * whatever identifies it. Epoxy uses the id to match models between rebuilds, so each result
   * needs a distinct id.
   */
  SearchResultItemBuilder id(long id);

  SearchResultItemBuilder id(long id1, long id2);

  SearchResultItemBuilder id(CharSequence key);

  SearchResultItemBuilder id(CharSequence key1, long id2);

  SearchResultItemBuilder id(CharSequence key, CharSequence... otherKeys);

  SearchResultItemBuilder id(Number... key);

  SearchResultItemBuilder layout(int layoutRes);

  SearchResultItemBuilder listener(Function1<? super View, Unit> listener);

  /**
   * The listener types fix the model as SearchResultItem_ and the view holder as
   * SearchResultItem.Holder, so callbacks can read both without casting.
   */
  SearchResultItemBuilder onBind(
      OnModelBoundListener<SearchResultItem_, SearchResultItem.Holder> listener);

  SearchResultItemBuilder onUnbind(
      OnModelUnboundListener<SearchResultItem_, SearchResultItem.Holder> listener);

  SearchResultItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchResultItem_, SearchResultItem.Holder> listener);

  SearchResultItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchResultItem_, SearchResultItem.Holder> listener);

  SearchResultItemBuilder sender(MatrixItem sender);

  SearchResultItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SearchResultItemBuilder spannable(FormattedEvent spannable);

  SearchResultItemBuilder threadDetails(ThreadDetails threadDetails);

  SearchResultItemBuilder threadSummaryFormatted(String threadSummaryFormatted);

  SearchResultItemBuilder threadSummaryListener(Function1<? super View, Unit> threadSummaryListener);
}
