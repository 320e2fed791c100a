/*
 * Builds BootstrapSharedViewModel instances whose initial BootstrapViewState comes from the
 * caller, while the other seven dependencies come from held providers. get(initialState) pulls one
 * value from each provider and forwards everything to the static newInstance, which calls the view
 * model constructor in a fixed argument order. BootstrapSharedViewModel_Factory_Impl wraps this
 * class so that callers reach it through the BootstrapSharedViewModel.Factory interface.
 */
package im.vector.app.features.crypto.recover;

import im.vector.app.features.auth.PendingAuthHandler;

import javax.inject.Provider;

import app.errors.ErrorDescriber;

import im.vector.app.core.resources.StringProvider;

import raw.RawService;

import org.gallarel.android.sdk.api.session.Session;

/**
 * Implements no Factory interface: its get needs the initial state as an argument, which a plain
 * Provider.get() cannot take.
 */
public final class BootstrapSharedViewModel_Factory {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorDescriber> errorFormatterProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RawService> rawServiceProvider;

  private final Provider<BootstrapCrossSigningTask> bootstrapTaskProvider;

  private final Provider<BackupToQuadSMigrationTask> migrationTaskProvider;

  private final Provider<PendingAuthHandler> pendingAuthHandlerProvider;

  /**
   * Only stores the seven providers. None is read until get runs, so building this factory creates
   * no session, task or other dependency.
   */
  public BootstrapSharedViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorDescriber> errorFormatterProvider, Provider<Session> sessionProvider,
      Provider<RawService> rawServiceProvider,
      Provider<BootstrapCrossSigningTask> bootstrapTaskProvider,
      Provider<BackupToQuadSMigrationTask> migrationTaskProvider,
      Provider<PendingAuthHandler> pendingAuthHandlerProvider) {
    this.stringProvider = stringProvider;
    this.errorFormatterProvider = errorFormatterProvider;
    this.sessionProvider = sessionProvider;
    this.rawServiceProvider = rawServiceProvider;
    this.bootstrapTaskProvider = bootstrapTaskProvider;
    this.migrationTaskProvider = migrationTaskProvider;
    this.pendingAuthHandlerProvider = pendingAuthHandlerProvider;
  }

  /**
   * Every provider is read once per call, in constructor order. Two calls therefore give two view
   * models, and their dependencies are shared or fresh according to each provider's scope.
   * initialState is passed through as given.
   */
  public BootstrapSharedViewModel get(BootstrapViewState initialState) {
    return newInstance(initialState, stringProvider.get(), errorFormatterProvider.get(), sessionProvider.get(), rawServiceProvider.get(), bootstrapTaskProvider.get(), migrationTaskProvider.get(), pendingAuthHandlerProvider.get());
  }

  public static BootstrapSharedViewModel_Factory create(Provider<StringProvider> stringProvider,
      Provider<ErrorDescriber> errorFormatterProvider, Provider<Session> sessionProvider,
      Provider<RawService> rawServiceProvider,
      Provider<BootstrapCrossSigningTask> bootstrapTaskProvider,
      Provider<BackupToQuadSMigrationTask> migrationTaskProvider,
      Provider<PendingAuthHandler> pendingAuthHandlerProvider) {
    return new BootstrapSharedViewModel_Factory(stringProvider, errorFormatterProvider, sessionProvider, rawServiceProvider, bootstrapTaskProvider, migrationTaskProvider, pendingAuthHandlerProvider);
  }

  /**
   * The argument order must match the BootstrapSharedViewModel constructor. The errorFormatter
   * parameter carries an ErrorDescriber, so the parameter name and its type differ.
   */
  public static BootstrapSharedViewModel newInstance(BootstrapViewState initialState,
      StringProvider stringProvider, ErrorDescriber errorFormatter, Session session,
      RawService rawService, BootstrapCrossSigningTask bootstrapTask,
      BackupToQuadSMigrationTask migrationTask, PendingAuthHandler pendingAuthHandler) {
    return new BootstrapSharedViewModel(initialState, stringProvider, errorFormatter, session, rawService, bootstrapTask, migrationTask, pendingAuthHandler);
  }
}
