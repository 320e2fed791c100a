/*
 * Supplies EncryptedItemFactory objects to Dagger, with one stored provider for each of the ten
 * constructor dependencies, from the Session to VectorPreferences. Construction through the
 * constructor or create only records the providers. Work happens in get(), which reads every
 * provider once, in field order, and forwards the ten values to newInstance. newInstance then
 * calls the EncryptedItemFactory constructor with the same order, and can also be used on its own
 * with ready-made objects. The class keeps no state beyond the ten final fields.
 */
package im.vector.app.features.home.room.detail.timeline.factory;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory;
import im.vector.app.features.home.room.detail.timeline.helper.MessageItemAttributesFactory;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.DrawableProvider;
import resources.ImageLoader;
import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class EncryptedItemFactory_Factory implements Factory<EncryptedItemFactory> {
  private final Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  private final Provider<DrawableProvider> drawableProvider;

  /**
   * Holds the MessageItemAttributesFactory provider; its field and parameter are named
   * attributesFactoryProvider, not messageItemAttributesFactoryProvider as in the sibling
   * factories.
   */
  private final Provider<MessageItemAttributesFactory> attributesFactoryProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  /**
   * Ten providers are stored as given, with no call and no null check; a null one is only noticed
   * when get() calls it.
   */
  public EncryptedItemFactory_Factory(
      Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider,
      Provider<Session> sessionProvider, Provider<ColorProvider> colorProvider,
      Provider<StringProvider> stringProvider, Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<DrawableProvider> drawableProvider,
      Provider<MessageItemAttributesFactory> attributesFactoryProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.messageInformationDataFactoryProvider = messageInformationDataFactoryProvider;
    this.sessionProvider = sessionProvider;
    this.colorProvider = colorProvider;
    this.stringProvider = stringProvider;
    this.avatarSizeProvider = avatarSizeProvider;
    this.drawableProvider = drawableProvider;
    this.attributesFactoryProvider = attributesFactoryProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  /**
   * Each call performs ten provider lookups and returns a fresh EncryptedItemFactory. For example,
   * three calls make thirty lookups and three separate objects. Any sharing of the Session,
   * ImageLoader or other dependencies between them comes from the providers' own bindings, not
   * from this method.
   */
  @Override
  public EncryptedItemFactory get() {
    return newInstance(messageInformationDataFactoryProvider.get(), sessionProvider.get(), colorProvider.get(), stringProvider.get(), avatarSizeProvider.get(), drawableProvider.get(), attributesFactoryProvider.get(), dateFormatterProvider.get(), imageLoaderProvider.get(), vectorPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the providers in the same order.
   */
  public static EncryptedItemFactory_Factory create(
      Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider,
      Provider<Session> sessionProvider, Provider<ColorProvider> colorProvider,
      Provider<StringProvider> stringProvider, Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<DrawableProvider> drawableProvider,
      Provider<MessageItemAttributesFactory> attributesFactoryProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new EncryptedItemFactory_Factory(messageInformationDataFactoryProvider, sessionProvider, colorProvider, stringProvider, avatarSizeProvider, drawableProvider, attributesFactoryProvider, dateFormatterProvider, imageLoaderProvider, vectorPreferencesProvider);
  }

  /**
   * Order here is the contract with get(): the value read from each provider must land in the
   * matching constructor slot, from messageInformationDataFactory first to vectorPreferences last.
   */
  public static EncryptedItemFactory newInstance(
      MessageInformationDataFactory messageInformationDataFactory, Session session,
      ColorProvider colorProvider, StringProvider stringProvider,
      AvatarSizeProvider avatarSizeProvider, DrawableProvider drawableProvider,
      MessageItemAttributesFactory attributesFactory, DateFormatter dateFormatter,
      ImageLoader imageLoader, VectorPreferences vectorPreferences) {
    return new EncryptedItemFactory(messageInformationDataFactory, session, colorProvider, stringProvider, avatarSizeProvider, drawableProvider, attributesFactory, dateFormatter, imageLoader, vectorPreferences);
  }
}
