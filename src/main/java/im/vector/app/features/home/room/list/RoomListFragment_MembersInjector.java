/*
 * Fills RoomListFragment's fields after construction. It holds one provider per dependency, and
 * injectMembers asks each provider for a value and writes it into the matching fragment field. The
 * static inject methods each set one field, so the same writes can be made without an injector
 * instance. Providers are asked again on every injectMembers call, so their scoping decides
 * whether fragments share values.
 */
package im.vector.app.features.home.room.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class RoomListFragment_MembersInjector implements MembersInjector<RoomListFragment> {
  private final Provider<RoomSummaryPagedControllerFactory> pagedControllerFactoryProvider;

  private final Provider<RoomListFooterController> footerControllerProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> sessionProvider;

  public RoomListFragment_MembersInjector(
      Provider<RoomSummaryPagedControllerFactory> pagedControllerFactoryProvider,
      Provider<RoomListFooterController> footerControllerProvider,
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    this.pagedControllerFactoryProvider = pagedControllerFactoryProvider;
    this.footerControllerProvider = footerControllerProvider;
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<RoomListFragment> create(
      Provider<RoomSummaryPagedControllerFactory> pagedControllerFactoryProvider,
      Provider<RoomListFooterController> footerControllerProvider,
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    // Each call returns a new injector that wraps the given providers.
    return new RoomListFragment_MembersInjector(pagedControllerFactoryProvider, footerControllerProvider, stringProvider, sessionProvider);
  }

  public void injectMembers(RoomListFragment instance) {
    // Fields are filled in this order, so a provider that throws leaves the fields after it unset.
    injectPagedControllerFactory(instance, pagedControllerFactoryProvider.get());
    injectFooterController(instance, footerControllerProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectPagedControllerFactory(RoomListFragment instance,
      RoomSummaryPagedControllerFactory pagedControllerFactory) {
    // The field is written directly, so it must not be private in RoomListFragment. Each of these
    // static setters follows the same rule.
    instance.pagedControllerFactory = pagedControllerFactory;
  }

  public static void injectFooterController(RoomListFragment instance,
      RoomListFooterController footerController) {
    instance.footerController = footerController;
  }

  public static void injectStringProvider(RoomListFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectSession(RoomListFragment instance, Session session) {
    instance.session = session;
  }
}
