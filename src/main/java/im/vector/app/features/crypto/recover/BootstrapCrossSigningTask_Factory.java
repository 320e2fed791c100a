/*
 * Builds BootstrapCrossSigningTask objects for dependency injection. get() reads both held
 * providers and passes their values to the static newInstance, which calls the task's constructor.
 * create is a static shorthand for the constructor of this factory.
 */
package im.vector.app.features.crypto.recover;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class BootstrapCrossSigningTask_Factory implements Factory<BootstrapCrossSigningTask> {
  private final Provider<Session> sessionProvider;

  private final Provider<StringProvider> stringProvider;

  public BootstrapCrossSigningTask_Factory(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider) {
    this.sessionProvider = sessionProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public BootstrapCrossSigningTask get() {
    // A new task is returned on every call, and both providers are read again each time, so
    // sharing of the session or string source depends on their own scoping.
    return newInstance(sessionProvider.get(), stringProvider.get());
  }

  public static BootstrapCrossSigningTask_Factory create(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider) {
    return new BootstrapCrossSigningTask_Factory(sessionProvider, stringProvider);
  }

  public static BootstrapCrossSigningTask newInstance(Session session,
      StringProvider stringProvider) {
    return new BootstrapCrossSigningTask(session, stringProvider);
  }
}
