/*
 * Supplies WidgetItemFactory instances as a Dagger Factory by holding six dependency providers and
 * resolving them on demand. Building this class through the constructor or create only stores the
 * providers. The work happens in get(), which pulls one value from each provider and passes them
 * to newInstance, where the WidgetItemFactory constructor is invoked. Nothing is cached here, so
 * each get() builds a separate WidgetItemFactory.
 */
package im.vector.app.features.home.room.detail.timeline.factory;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.timeline.MessageColorProvider;
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.UserPreferences;

public final class WidgetItemFactory_Factory implements Factory<WidgetItemFactory> {
  private final Provider<MessageInformationDataFactory> informationDataFactoryProvider;

  private final Provider<NoticeItemFactory> noticeItemFactoryProvider;

  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  /**
   * The color provider sits fourth, after avatarSizeProvider. The constructor, create, newInstance
   * and get() all follow this same order.
   */
  private final Provider<MessageColorProvider> messageColorProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public WidgetItemFactory_Factory(Provider<MessageInformationDataFactory> informationDataFactoryProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<MessageColorProvider> messageColorProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // There is no null check, so a null provider only shows up as a NullPointerException once
    // get() calls it.
    this.informationDataFactoryProvider = informationDataFactoryProvider;
    this.noticeItemFactoryProvider = noticeItemFactoryProvider;
    this.avatarSizeProvider = avatarSizeProvider;
    this.messageColorProvider = messageColorProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static WidgetItemFactory_Factory create(
      Provider<MessageInformationDataFactory> informationDataFactoryProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<MessageColorProvider> messageColorProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new WidgetItemFactory_Factory(informationDataFactoryProvider, noticeItemFactoryProvider, avatarSizeProvider, messageColorProvider, avatarRendererProvider, userPreferencesProvider);
  }

  /**
   * Performs no provider lookups. The six arguments go straight to the WidgetItemFactory
   * constructor in the same order.
   */
  public static WidgetItemFactory newInstance(MessageInformationDataFactory informationDataFactory,
      NoticeItemFactory noticeItemFactory, AvatarSizeProvider avatarSizeProvider,
      MessageColorProvider messageColorProvider, AvatarRenderer avatarRenderer,
      UserPreferences userPreferences) {
    return new WidgetItemFactory(informationDataFactory, noticeItemFactory, avatarSizeProvider, messageColorProvider, avatarRenderer, userPreferences);
  }

  @Override
  public WidgetItemFactory get() {
    // Each of the six providers is called exactly once, left to right. A provider that returns a
    // fresh object per call therefore yields a fresh dependency for every WidgetItemFactory built.
    return newInstance(informationDataFactoryProvider.get(), noticeItemFactoryProvider.get(), avatarSizeProvider.get(), messageColorProvider.get(), avatarRendererProvider.get(), userPreferencesProvider.get());
  }
}
