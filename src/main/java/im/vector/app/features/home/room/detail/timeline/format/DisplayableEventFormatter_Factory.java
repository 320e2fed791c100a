/*
 * Builds DisplayableEventFormatter instances for Dagger from six stored providers. create or the
 * constructor records the providers. get() resolves five of them immediately, wraps the HTML
 * renderer provider in a DoubleCheck lazy holder, and passes everything to newInstance. Because
 * the renderer is deferred, building a formatter does not build an EventHtmlRenderer; that waits
 * until the formatter's first Lazy.get(). Each get() returns a new formatter.
 */
package im.vector.app.features.home.room.detail.timeline.format;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.html.EventHtmlRenderer;

import javax.inject.Provider;

import app.di3.EmojiSpanifier;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;
import dagger.Lazy;

public final class DisplayableEventFormatter_Factory implements Factory<DisplayableEventFormatter> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<EmojiSpanifier> emojiSpanifyProvider;

  private final Provider<NoticeEventFormatter> noticeEventFormatterProvider;

  /**
   * Every formatter built by get() receives its own DoubleCheck Lazy around this one provider. The
   * memoizing that DoubleCheck does is therefore per formatter and is not shared across
   * formatters.
   */
  private final Provider<EventHtmlRenderer> htmlRendererProvider;

  public DisplayableEventFormatter_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<EmojiSpanifier> emojiSpanifyProvider,
      Provider<NoticeEventFormatter> noticeEventFormatterProvider,
      Provider<EventHtmlRenderer> htmlRendererProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.emojiSpanifyProvider = emojiSpanifyProvider;
    this.noticeEventFormatterProvider = noticeEventFormatterProvider;
    this.htmlRendererProvider = htmlRendererProvider;
  }

  /**
   * This static alternative to the constructor takes the same six providers in the same order.
   */
  public static DisplayableEventFormatter_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<EmojiSpanifier> emojiSpanifyProvider,
      Provider<NoticeEventFormatter> noticeEventFormatterProvider,
      Provider<EventHtmlRenderer> htmlRendererProvider) {
    return new DisplayableEventFormatter_Factory(stringProvider, colorProvider, dateFormatterProvider, emojiSpanifyProvider, noticeEventFormatterProvider, htmlRendererProvider);
  }

  /**
   * Unlike the other five parameters, the HTML renderer is taken as Lazy rather than as a
   * resolved EventHtmlRenderer. Its type therefore differs from what the provider field holds.
   */
  public static DisplayableEventFormatter newInstance(StringProvider stringProvider,
      ColorProvider colorProvider, DateFormatter dateFormatter, EmojiSpanifier emojiSpanifier,
      NoticeEventFormatter noticeEventFormatter,
      Lazy<EventHtmlRenderer> htmlRenderer) {
    // The Lazy is passed through unresolved, so this call never triggers EventHtmlRenderer
    // creation itself.
    return new DisplayableEventFormatter(stringProvider, colorProvider, dateFormatter, emojiSpanifier, noticeEventFormatter, htmlRenderer);
  }

  @Override
  public DisplayableEventFormatter get() {
    // htmlRendererProvider.get() is never called here. The provider itself is handed to DoubleCheck.lazy, and
    // the result fills the Lazy parameter. The other five providers are resolved on every get().
    return newInstance(stringProvider.get(), colorProvider.get(), dateFormatterProvider.get(), emojiSpanifyProvider.get(), noticeEventFormatterProvider.get(), DoubleCheck.lazy(htmlRendererProvider));
  }
}
