/*
 * Builds KeysExporter objects for dependency injection from the Session, a Context and a
 * SessionExporterFactory. get reads the three providers and passes their values to newInstance,
 * which calls the KeysExporter constructor. create and newInstance are static entry points for
 * building a factory or an object directly.
 */
package im.vector.app.features.crypto.keys;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.app.core.dispatchers.SessionExporterFactory;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class KeysExporter_Factory implements Factory<KeysExporter> {
  private final Provider<Session> sessionProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the SessionExporterFactory that the constructor receives as its third argument, under
   * the parameter name dispatchers.
   */
  private final Provider<SessionExporterFactory> dispatchersProvider;

  public KeysExporter_Factory(Provider<Session> sessionProvider, Provider<Context> contextProvider,
      Provider<SessionExporterFactory> dispatchersProvider) {
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public KeysExporter get() {
    return newInstance(sessionProvider.get(), contextProvider.get(), dispatchersProvider.get());
  }

  public static KeysExporter_Factory create(Provider<Session> sessionProvider,
      Provider<Context> contextProvider, Provider<SessionExporterFactory> dispatchersProvider) {
    return new KeysExporter_Factory(sessionProvider, contextProvider, dispatchersProvider);
  }

  public static KeysExporter newInstance(Session session, Context context,
      SessionExporterFactory dispatchers) {
    return new KeysExporter(session, context, dispatchers);
  }
}
