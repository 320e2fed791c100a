/*
 * Supplies NoticeItemFactory instances to Dagger. The four stored providers are each asked once
 * per get, in declaration order, and their values go to the NoticeItemFactory constructor through
 * newInstance. Every get yields a new NoticeItemFactory. MessageItemFactory_Factory,
 * RoomCreateItemFactory_Factory and TimelineItemFactory_Factory all take a NoticeItemFactory
 * provider, so wiring them to this factory unscoped gives each of them its own instance.
 */
package im.vector.app.features.home.room.detail.timeline.factory;

import dagger.internal.Factory;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.timeline.format.NoticeEventFormatter;
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory;

import javax.inject.Provider;

public final class NoticeItemFactory_Factory implements Factory<NoticeItemFactory> {
  private final Provider<NoticeEventFormatter> eventFormatterProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  /**
   * This is the same MessageInformationDataFactory type that MessageItemFactory_Factory requests.
   * Sharing one instance depends on that provider's scope.
   */
  private final Provider<MessageInformationDataFactory> informationDataFactoryProvider;

  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  public NoticeItemFactory_Factory(Provider<NoticeEventFormatter> eventFormatterProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<MessageInformationDataFactory> informationDataFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider) {
    this.eventFormatterProvider = eventFormatterProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.informationDataFactoryProvider = informationDataFactoryProvider;
    this.avatarSizeProvider = avatarSizeProvider;
  }

  /**
   * Arguments are evaluated left to right, so if the formatter provider throws, the avatar
   * providers are never asked.
   */
  @Override
  public NoticeItemFactory get() {
    return newInstance(eventFormatterProvider.get(), avatarRendererProvider.get(), informationDataFactoryProvider.get(), avatarSizeProvider.get());
  }

  public static NoticeItemFactory_Factory create(
      Provider<NoticeEventFormatter> eventFormatterProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<MessageInformationDataFactory> informationDataFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider) {
    return new NoticeItemFactory_Factory(eventFormatterProvider, avatarRendererProvider, informationDataFactoryProvider, avatarSizeProvider);
  }

  /**
   * Builds a NoticeItemFactory directly from ready instances, bypassing all providers.
   */
  public static NoticeItemFactory newInstance(NoticeEventFormatter eventFormatter,
      AvatarRenderer avatarRenderer, MessageInformationDataFactory informationDataFactory,
      AvatarSizeProvider avatarSizeProvider) {
    return new NoticeItemFactory(eventFormatter, avatarRenderer, informationDataFactory, avatarSizeProvider);
  }
}
