/*
 * Supplies ReadReceiptsItemFactory instances to Dagger. The avatar renderer provider and then the
 * date formatter provider are each asked once per get, and their values are passed through
 * newInstance to a new ReadReceiptsItemFactory. No instance is cached here, so repeated get calls
 * return distinct factories.
 */
package im.vector.app.features.home.room.detail.timeline.factory;

import dagger.internal.Factory;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class ReadReceiptsItemFactory_Factory implements Factory<ReadReceiptsItemFactory> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public ReadReceiptsItemFactory_Factory(Provider<AvatarRenderer> avatarRendererProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ReadReceiptsItemFactory get() {
    return newInstance(avatarRendererProvider.get(), dateFormatterProvider.get());
  }

  public static ReadReceiptsItemFactory_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider, Provider<DateFormatter> dateFormatterProvider) {
    return new ReadReceiptsItemFactory_Factory(avatarRendererProvider, dateFormatterProvider);
  }

  /**
   * Builds a ReadReceiptsItemFactory directly from ready instances. The argument order must match
   * its constructor.
   */
  public static ReadReceiptsItemFactory newInstance(AvatarRenderer avatarRenderer,
      DateFormatter dateFormatter) {
    return new ReadReceiptsItemFactory(avatarRenderer, dateFormatter);
  }
}
