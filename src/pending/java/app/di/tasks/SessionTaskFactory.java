/*
 * Builds one of three objects, picked by id: a DefaultInitializeCrossSigningTask, a configured
 * HttpClient or a PermalinkTask. Branch 1 does more than forward arguments. It checks four of its
 * inputs, gets a builder from the given client, registers an access-token interceptor and then the
 * optional interceptor, applies the MatrixConfiguration, and builds a new HttpClient from the
 * result. The other branches read their providers in order and pass the cast values to a
 * constructor.
 */
package app.di.tasks;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import org.gallarel.android.sdk.api.MatrixConfiguration;
import com.zhuinden.monarchy.Monarchy;
import app.di.providers.PermalinkTask;
import app.dispatch.Dispatcher;
import httpclient.HttpClientExtensions;
import app.interceptors.Interceptor;
import app.network.HttpClient;
import app.session.SessionIdentity;
import dagger.Lazy;
import app.timeline.TimelineStore;
import im.vector.app.features.settings.UpdateRepository;
import app.util.Checks;

import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultInitializeCrossSigningTask;

/** Builds one of several session objects; {@code id} selects which. */
public final class SessionTaskFactory implements Factory {
  /**
   * 0 and 1 select the first two branches; any other value builds a PermalinkTask.
   */
  public final int id;

  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public final Provider fifthProvider;

  public SessionTaskFactory(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        String userId = (String) firstProvider.get();
        MXOlmDevice olmDevice = (MXOlmDevice) secondProvider.get();
        // The provider itself is handed to DoubleCheck.lazy rather than read with get().
        Lazy parser = DoubleCheck.lazy(thirdProvider);
        // Because the third slot is wrapped rather than read, only four providers are called
        // during this get().
        SigningKeysUploadTask signingKeysUploadTask = (SigningKeysUploadTask) fourthProvider.get();
        SignaturesUploadTask signaturesUploadTask = (SignaturesUploadTask) fifthProvider.get();
        return new DefaultInitializeCrossSigningTask(userId, olmDevice, parser, signingKeysUploadTask, signaturesUploadTask);
      }
      case 1: {
        HttpClient okHttpClient = (HttpClient) firstProvider.get();
        SessionIdentity accessTokenProvider = (SessionIdentity) secondProvider.get();
        String sessionId = (String) thirdProvider.get();
        Interceptor interceptor = (Interceptor) fourthProvider.get();
        MatrixConfiguration matrixConfiguration = (MatrixConfiguration) fifthProvider.get();
        // Four inputs go through Checks.checkNotNull before the builder is made; the interceptor
        // is not among them and is tested with an if below instead.
        Checks.checkNotNull(okHttpClient, "okHttpClient");
        Checks.checkNotNull(accessTokenProvider, "accessTokenProvider");
        Checks.checkNotNull(sessionId, "sessionId");
        Checks.checkNotNull(matrixConfiguration, "matrixConfiguration");
        // The steps below keep a fixed order: the access-token interceptor is added before the
        // optional interceptor, and the MatrixConfiguration is applied last, after both.
        HttpClient.Builder builder = okHttpClient.newBuilder();
        HttpClientExtensions.addAccessTokenInterceptor(builder, accessTokenProvider);
        // The interceptor is optional
        if (interceptor != null) {
          // configure() runs before the interceptor is registered, and it runs again each time
          // this branch builds a client.
          interceptor.configure();
          builder.addInterceptor(interceptor);
        }
        HttpClientExtensions.applyMatrixConfiguration(builder, matrixConfiguration);
        return new HttpClient(builder);
      }
      default: {
        // The first slot yields a b from the permalinks package, which is passed on as the task's
        // first argument without being used here.
        org.gallarel.android.sdk.internal.session.permalinks.b permalinks = (org.gallarel.android.sdk.internal.session.permalinks.b) firstProvider.get();
        Monarchy monarchy = (Monarchy) secondProvider.get();
        UpdateRepository updateRepository = (UpdateRepository) thirdProvider.get();
        TimelineStore store = (TimelineStore) fourthProvider.get();
        Dispatcher dispatcher = (Dispatcher) fifthProvider.get();
        return new PermalinkTask(permalinks, monarchy, updateRepository, store, dispatcher);
      }
    }
  }
}
