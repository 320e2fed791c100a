/*
 * Supplies DefaultItemFactory objects to Dagger by storing four providers and resolving them only
 * inside get(). get() and newInstance pass the avatar size provider, avatar renderer, string
 * provider and information data factory in one fixed order to the DefaultItemFactory constructor.
 */
package im.vector.app.features.home.room.detail.timeline.factory;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class DefaultItemFactory_Factory implements Factory<DefaultItemFactory> {
  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<MessageInformationDataFactory> informationDataFactoryProvider;

  /**
   * Only assigns the four providers; none is called here, and a null one would surface as a
   * NullPointerException in get().
   */
  public DefaultItemFactory_Factory(Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider,
      Provider<MessageInformationDataFactory> informationDataFactoryProvider) {
    this.avatarSizeProvider = avatarSizeProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.stringProvider = stringProvider;
    this.informationDataFactoryProvider = informationDataFactoryProvider;
  }

  /**
   * Calls each of the four providers once per call and constructs a new DefaultItemFactory each
   * time, so results are never cached by this class.
   */
  @Override
  public DefaultItemFactory get() {
    return newInstance(avatarSizeProvider.get(), avatarRendererProvider.get(), stringProvider.get(), informationDataFactoryProvider.get());
  }

  public static DefaultItemFactory_Factory create(Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider,
      Provider<MessageInformationDataFactory> informationDataFactoryProvider) {
    return new DefaultItemFactory_Factory(avatarSizeProvider, avatarRendererProvider, stringProvider, informationDataFactoryProvider);
  }

  /**
   * The parameter avatarRendererProvider receives an AvatarRenderer object, not a Provider, and
   * goes unchanged into the second constructor slot.
   */
  public static DefaultItemFactory newInstance(AvatarSizeProvider avatarSizeProvider,
      AvatarRenderer avatarRendererProvider, StringProvider stringProvider,
      MessageInformationDataFactory informationDataFactory) {
    return new DefaultItemFactory(avatarSizeProvider, avatarRendererProvider, stringProvider, informationDataFactory);
  }
}
