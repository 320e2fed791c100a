/*
 * Builds one of three objects by kind: 0 an MXOlmDevice, 1 a secrets a_2, and any other value a
 * WidgetFactory. All five providers feed every branch, and each slot is cast at get() time to the
 * type the chosen constructor wants.
 */
package app.factory2;

import app.time.Clock;
import org.gallarel.android.sdk.api.session.crypto.CryptoStore;
import app.realm.RealmSessionConfig;
import dispatchers.CoroutineDispatchers;
import dagger.internal.Factory;
import userdata.AccountDataService;
import widgets.WidgetUrlFormatter;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.content.ContentUrlResolver;
import org.gallarel.android.sdk.internal.crypto.InboundGroupSessionStore;
import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.crypto.SecretShareManager;
import org.gallarel.android.sdk.internal.session.user.UserDataSource;
import org.gallarel.android.sdk.internal.session.widgets.helper.WidgetFactory;

public final class OlmDeviceAndWidgetFactory implements Factory {
  public final Provider provider0;

  public final Provider provider1;

  public final Provider provider2;

  public final Provider provider3;

  public final Provider provider4;

  // Selects which object get() builds.
  public final int kind;

  public OlmDeviceAndWidgetFactory(Provider provider0, Provider provider1, Provider provider2,
      Provider provider3, Provider provider4, int kind) {
    this.provider0 = provider0;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.kind = kind;
  }

  @Override
  public Object get() {
    switch (kind) {
      // DoubleCheck.lazy returns a Lazy that calls provider4 only on first use and caches that
      // value. As a result, building the MXOlmDevice does not create the dependency behind
      // provider4.
      case 0: {
          // Unlike the other arguments, provider4 is handed to DoubleCheck.lazy as the provider itself
          // rather than its value.
          return new MXOlmDevice((CryptoStore) provider0.get(), (OlmSessionStore) provider1.get(), (InboundGroupSessionStore) provider2.get(), (Clock) provider3.get(), dagger.internal.DoubleCheck.lazy(provider4));
      }
      // Here provider4 is read eagerly and cast to CoroutineScope, and provider0 must yield a
      // String.
      case 1: {
          return new org.gallarel.android.sdk.internal.crypto.secrets.a_2((String) provider0.get(), (AccountDataService) provider1.get(), (SecretShareManager) provider2.get(), (CoroutineDispatchers) provider3.get(), (kotlinx.coroutines.CoroutineScope) provider4.get());
      }
      // The default covers kind 2 and any value other than 0 and 1; in this branch provider4 must
      // yield a String.
      default: {
          return new WidgetFactory((UserDataSource) provider0.get(), (RealmSessionConfig) provider1.get(), (WidgetUrlFormatter) provider2.get(), (ContentUrlResolver) provider3.get(), (String) provider4.get());
      }
    }
  }
}
