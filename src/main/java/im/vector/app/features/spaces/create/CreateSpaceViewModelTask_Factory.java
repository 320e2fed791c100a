/*
 * Builds CreateSpaceViewModelTask objects from a Session, VectorPreferences and RawService. The
 * three Providers are stored at construction. get() asks each one for a value and passes the
 * values in that order to newInstance, which calls the task's constructor.
 */
package im.vector.app.features.spaces.create;

import dagger.internal.Factory;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import raw.RawService;

import org.gallarel.android.sdk.api.session.Session;

public final class CreateSpaceViewModelTask_Factory implements Factory<CreateSpaceViewModelTask> {
  private final Provider<Session> sessionProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<RawService> rawServiceProvider;

  public CreateSpaceViewModelTask_Factory(Provider<Session> sessionProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<RawService> rawServiceProvider) {
    this.sessionProvider = sessionProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.rawServiceProvider = rawServiceProvider;
  }

  @Override
  public CreateSpaceViewModelTask get() {
    // Reads the providers on every call, so each get() constructs a new task; its arguments may
    // still be shared instances if their bindings are scoped.
    return newInstance(sessionProvider.get(), vectorPreferencesProvider.get(), rawServiceProvider.get());
  }

  public static CreateSpaceViewModelTask_Factory create(Provider<Session> sessionProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<RawService> rawServiceProvider) {
    return new CreateSpaceViewModelTask_Factory(sessionProvider, vectorPreferencesProvider, rawServiceProvider);
  }

  /**
   * Lets callers that already hold the three dependencies construct a task directly.
   */
  public static CreateSpaceViewModelTask newInstance(Session session,
      VectorPreferences vectorPreferences, RawService rawService) {
    return new CreateSpaceViewModelTask(session, vectorPreferences, rawService);
  }
}
