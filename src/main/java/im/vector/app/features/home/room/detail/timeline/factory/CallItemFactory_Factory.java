/*
 * Supplies CallItemFactory objects to Dagger through its Factory interface, with one
 * javax.inject.Provider for each constructor dependency. The constructor and create only store the
 * seven providers, so none of them is called while the factory is built. Each get() pulls one
 * value from every provider in a fixed order and hands them to newInstance, which calls the
 * CallItemFactory constructor with that same order. Callers that already hold the seven objects
 * can call newInstance directly and skip the providers.
 */
package im.vector.app.features.home.room.detail.timeline.factory;

import im.vector.app.features.home.room.detail.timeline.MessageColorProvider;
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory;
import im.vector.app.features.home.room.detail.timeline.helper.MessageItemAttributesFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.UserPreferences;

import org.gallarel.android.sdk.api.session.Session;

/**
 * All seven fields are final and set once in the constructor, so one instance holds no changing
 * state and can serve any number of get() calls.
 */
public final class CallItemFactory_Factory implements Factory<CallItemFactory> {
  private final Provider<Session> sessionProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<MessageColorProvider> messageColorProvider;

  private final Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider;

  private final Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider;

  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  private final Provider<NoticeItemFactory> noticeItemFactoryProvider;

  /**
   * Stores each provider as given, without calling it or checking it for null; a null provider
   * only fails later, with a NullPointerException, when get() dereferences it.
   */
  public CallItemFactory_Factory(Provider<Session> sessionProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<MessageColorProvider> messageColorProvider,
      Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider,
      Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.messageColorProvider = messageColorProvider;
    this.messageInformationDataFactoryProvider = messageInformationDataFactoryProvider;
    this.messageItemAttributesFactoryProvider = messageItemAttributesFactoryProvider;
    this.avatarSizeProvider = avatarSizeProvider;
    this.noticeItemFactoryProvider = noticeItemFactoryProvider;
  }

  /**
   * Every call asks all seven providers again and builds a new CallItemFactory with new, so two
   * calls never return the same object. Whether the dependencies inside them are shared depends on
   * how each provider is bound. For example, two calls mean fourteen provider lookups and two
   * distinct CallItemFactory objects.
   */
  @Override
  public CallItemFactory get() {
    return newInstance(sessionProvider.get(), userPreferencesProvider.get(), messageColorProvider.get(), messageInformationDataFactoryProvider.get(), messageItemAttributesFactoryProvider.get(), avatarSizeProvider.get(), noticeItemFactoryProvider.get());
  }

  /**
   * Static twin of the constructor, taking the same seven providers in the same order and
   * returning a new factory around them.
   */
  public static CallItemFactory_Factory create(
      Provider<Session> sessionProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<MessageColorProvider> messageColorProvider,
      Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider,
      Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider) {
    return new CallItemFactory_Factory(sessionProvider, userPreferencesProvider, messageColorProvider, messageInformationDataFactoryProvider, messageItemAttributesFactoryProvider, avatarSizeProvider, noticeItemFactoryProvider);
  }

  /**
   * Passes the seven objects to the CallItemFactory constructor in the order received; get() goes
   * through this method, so both ways of building the object share one argument order.
   */
  public static CallItemFactory newInstance(Session session, UserPreferences userPreferences,
      MessageColorProvider messageColorProvider,
      MessageInformationDataFactory messageInformationDataFactory,
      MessageItemAttributesFactory messageItemAttributesFactory,
      AvatarSizeProvider avatarSizeProvider, NoticeItemFactory noticeItemFactory) {
    return new CallItemFactory(session, userPreferences, messageColorProvider, messageInformationDataFactory, messageItemAttributesFactory, avatarSizeProvider, noticeItemFactory);
  }
}
