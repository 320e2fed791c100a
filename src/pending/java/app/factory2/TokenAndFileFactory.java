/*
 * Five bindings share one factory, chosen by kind: 0 gives a DeviceInfoHolder, 1 the session's
 * files directory, 2 an object from RetrofitFactory for the homeserver, 3 a
 * DefaultCreateLocalRoomStateEventsTask, and any other value a DefaultGetScalarTokenTask. Unlike
 * the other switch factories, branches 1 and 2 do their own work inside get() rather than only
 * passing provider values to a constructor.
 */
package app.factory2;

import android.content.Context;

import java.io.File;

import org.gallarel.android.sdk.api.auth.data.SessionParams;
import app.time.Clock;
import org.gallarel.android.sdk.api.session.crypto.CryptoStore;
import localroom.StateEventFactory;
import app.factories.RetrofitFactory;
import openid.OpenIdTokenTask;
import dagger.internal.Factory;
import app.serverurl.MonarchyHolder;
import widgetapi.WidgetsApiProvider;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.session.room.create.DefaultCreateLocalRoomStateEventsTask;
import org.gallarel.android.sdk.internal.session.widgets.token.DefaultGetScalarTokenTask;

public final class TokenAndFileFactory implements Factory {
  public final Provider provider0;

  public final Provider provider1;

  public final Provider provider2;

  // Selects which object get() builds.
  public final int kind;

  public TokenAndFileFactory(Provider provider0, Provider provider1, Provider provider2, int kind) {
    this.provider0 = provider0;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.kind = kind;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0: {
          return new DeviceInfoHolder((Credentials) provider0.get(), (CryptoStore) provider1.get(), (MXOlmDevice) provider2.get());
      }
      case 1: {
          // For kind 1 the provider order is the user hash, then the session id, then the Android
          // Context.
          String userMd5 = (String) provider0.get();
          String sessionId = (String) provider1.get();
          Context context = (Context) provider2.get();
          // Moves an existing folder named after the user hash to the session id name.
          File file = new File(context.getFilesDir(), userMd5);
          // A folder left under the user-hash name is moved to the session-id name, so its data
          // stays reachable. For example, with userMd5 "abc" and sessionId "s1", filesDir/abc
          // becomes filesDir/s1.
          if (file.exists()) {
            file.renameTo(new File(context.getFilesDir(), sessionId));
          }
          // The same session-id path is returned whether or not a rename took place, and this code
          // does not create the directory.
          return new File(context.getFilesDir(), sessionId);
      }
      case 2: {
          // Only the client provider is wrapped lazily, so it is resolved when the Lazy is first
          // used rather than here, and DoubleCheck caches that first value.
          dagger.Lazy okHttpClient = dagger.internal.DoubleCheck.lazy(provider0);
          SessionParams sessionParams = (SessionParams) provider1.get();
          RetrofitFactory retrofitFactory = (RetrofitFactory) provider2.get();
          // The base URL is the string form of homeServerUriBase from the session's connection
          // config.
          String homeServerUrl = sessionParams.homeServerConnectionConfig.homeServerUriBase.toString();
          return retrofitFactory.create(okHttpClient, homeServerUrl);
      }
      case 3: {
          return new DefaultCreateLocalRoomStateEventsTask((String) provider0.get(), (StateEventFactory) provider1.get(), (Clock) provider2.get());
      }
      default: {
          // This branch is reached for any kind other than 0 through 3.
          return new DefaultGetScalarTokenTask((WidgetsApiProvider) provider0.get(), (MonarchyHolder) provider1.get(), (OpenIdTokenTask) provider2.get());
      }
    }
  }
}
