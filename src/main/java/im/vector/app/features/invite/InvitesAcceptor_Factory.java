/*
 * Dagger factory for InvitesAcceptor that combines an active-session data source with an
 * AutoAcceptInvites policy. Both are resolved from providers each time get() runs, and a new
 * acceptor is constructed through newInstance.
 */
package im.vector.app.features.invite;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.di3.ActiveSessionDataSource;

public final class InvitesAcceptor_Factory implements Factory<InvitesAcceptor> {
  private final Provider<ActiveSessionDataSource> sessionDataSourceProvider;

  /**
   * Declared with the AutoAcceptInvites type, so whichever implementation the component binds to
   * that type arrives here.
   */
  private final Provider<AutoAcceptInvites> autoAcceptInvitesProvider;

  public InvitesAcceptor_Factory(Provider<ActiveSessionDataSource> sessionDataSourceProvider,
      Provider<AutoAcceptInvites> autoAcceptInvitesProvider) {
    this.sessionDataSourceProvider = sessionDataSourceProvider;
    this.autoAcceptInvitesProvider = autoAcceptInvitesProvider;
  }

  @Override
  public InvitesAcceptor get() {
    // The data source comes first and the policy second, as the InvitesAcceptor constructor
    // expects.
    return newInstance(sessionDataSourceProvider.get(), autoAcceptInvitesProvider.get());
  }

  public static InvitesAcceptor_Factory create(
      javax.inject.Provider<ActiveSessionDataSource> sessionDataSourceProvider,
      javax.inject.Provider<AutoAcceptInvites> autoAcceptInvitesProvider) {
    return new InvitesAcceptor_Factory(sessionDataSourceProvider, autoAcceptInvitesProvider);
  }

  public static InvitesAcceptor newInstance(ActiveSessionDataSource sessionDataSource,
      AutoAcceptInvites autoAcceptInvites) {
    return new InvitesAcceptor(sessionDataSource, autoAcceptInvites);
  }
}
