/*
 * Builds BackupToQuadSMigrationTask objects for dependency injection. get() reads both held
 * providers and passes their values to the static newInstance, which calls the task's constructor.
 * create is a static shorthand for the constructor of this factory.
 */
package im.vector.app.features.crypto.recover;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class BackupToQuadSMigrationTask_Factory implements Factory<BackupToQuadSMigrationTask> {
  private final Provider<Session> sessionProvider;

  private final Provider<StringProvider> stringProvider;

  public BackupToQuadSMigrationTask_Factory(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider) {
    this.sessionProvider = sessionProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public BackupToQuadSMigrationTask get() {
    // Both providers are asked again on every call and a new task is returned each time, so
    // whether the session and string source are shared depends only on each provider's own scope.
    return newInstance(sessionProvider.get(), stringProvider.get());
  }

  public static BackupToQuadSMigrationTask_Factory create(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider) {
    return new BackupToQuadSMigrationTask_Factory(sessionProvider, stringProvider);
  }

  public static BackupToQuadSMigrationTask newInstance(Session session,
      StringProvider stringProvider) {
    return new BackupToQuadSMigrationTask(session, stringProvider);
  }
}
