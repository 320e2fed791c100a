/*
 * Supplies MessageItemAttributesFactory instances through Dagger from eight providers. They cover
 * avatar rendering and sizing, message colours, strings, event formatting, user preferences, a
 * FontProvider and analytics. The factory holds only providers, and nothing is resolved until
 * get() fetches all eight and passes them to newInstance. newInstance forwards them by position,
 * so its parameter order must follow the constructor: renderer, colour provider, avatar size
 * provider, string provider, event formatter, preferences, font, analytics.
 */
package im.vector.app.features.home.room.detail.timeline.helper;

import im.vector.app.features.analytics.VectorAnalytics;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.timeline.MessageColorProvider;
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter;

import javax.inject.Provider;

import app.di3.FontProvider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;
import im.vector.app.core.resources.UserPreferences;

public final class MessageItemAttributesFactory_Factory implements Factory<MessageItemAttributesFactory> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<MessageColorProvider> messageColorProvider;

  /**
   * AvatarSizeProvider is a same-package type whose constructor takes a DimensionConverter and a
   * TimelineLayoutSettingsProvider, as AvatarSizeProvider_Factory shows.
   */
  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DisplayableEventFormatter> displayableEventFormatterProvider;

  private final Provider<UserPreferences> preferencesProvider;

  /**
   * Yields the FontProvider that newInstance passes to the constructor as emojiCompatFont, the
   * seventh argument.
   */
  private final Provider<FontProvider> emojiCompatFontProvider;

  private final Provider<VectorAnalytics> analyticsProvider;

  public MessageItemAttributesFactory_Factory(Provider<AvatarRenderer> avatarRendererProvider,
      Provider<MessageColorProvider> messageColorProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider, Provider<StringProvider> stringProvider,
      Provider<DisplayableEventFormatter> displayableEventFormatterProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FontProvider> emojiCompatFontProvider,
      Provider<VectorAnalytics> analyticsProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
    this.messageColorProvider = messageColorProvider;
    this.avatarSizeProvider = avatarSizeProvider;
    this.stringProvider = stringProvider;
    this.displayableEventFormatterProvider = displayableEventFormatterProvider;
    this.preferencesProvider = preferencesProvider;
    this.emojiCompatFontProvider = emojiCompatFontProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MessageItemAttributesFactory get() {
    // Arguments are evaluated left to right, so the providers are asked in field order. An
    // exception from any one of them stops construction before the attributes factory exists.
    return newInstance(avatarRendererProvider.get(), messageColorProvider.get(), avatarSizeProvider.get(), stringProvider.get(), displayableEventFormatterProvider.get(), preferencesProvider.get(), emojiCompatFontProvider.get(), analyticsProvider.get());
  }

  public static MessageItemAttributesFactory_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<MessageColorProvider> messageColorProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider, Provider<StringProvider> stringProvider,
      Provider<DisplayableEventFormatter> displayableEventFormatterProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FontProvider> emojiCompatFontProvider,
      Provider<VectorAnalytics> analyticsProvider) {
    return new MessageItemAttributesFactory_Factory(avatarRendererProvider, messageColorProvider, avatarSizeProvider, stringProvider, displayableEventFormatterProvider, preferencesProvider, emojiCompatFontProvider, analyticsProvider);
  }

  /**
   * Static entry point for callers that already hold all eight dependencies. It adds no checks and
   * simply calls the constructor with the arguments in the same order.
   */
  public static MessageItemAttributesFactory newInstance(AvatarRenderer avatarRenderer,
      MessageColorProvider messageColorProvider, AvatarSizeProvider avatarSizeProvider,
      StringProvider stringProvider,
      DisplayableEventFormatter displayableEventFormatter, UserPreferences preferences,
      FontProvider emojiCompatFont, VectorAnalytics analytics) {
    return new MessageItemAttributesFactory(avatarRenderer, messageColorProvider, avatarSizeProvider, stringProvider, displayableEventFormatter, preferences, emojiCompatFont, analytics);
  }
}
