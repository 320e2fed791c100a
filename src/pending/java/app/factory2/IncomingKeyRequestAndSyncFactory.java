/*
 * Like the other switch-based factories here, one instance builds one of two objects depending on
 * kind: 0 yields an IncomingKeyRequestManager, and any other value yields a
 * SyncResponsePostTreatmentAggregatorHandler. Nine providers are stored untyped and cast inside
 * get(), and each slot means a different dependency per branch. provider0 and provider5 are
 * declared as c_2 in the constructor, while the fields hold them as plain Provider.
 */
package app.factory2;

import com.zhuinden.monarchy.Monarchy;

import app.account.data.AccountDataTask;
import app.time.Clock;
import config.CryptoConfig;
import org.gallarel.android.sdk.api.session.crypto.CryptoStore;
import cryptosync.CryptoSyncHandler;
import dispatchers.CoroutineDispatchers;
import dagger.internal.Factory;
import app.sync.EphemeralStore;
import tasks.SendToDeviceTask;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.internal.crypto.IncomingKeyRequestManager;
import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import org.gallarel.android.sdk.internal.crypto.crosssigning.DefaultCrossSigningService;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryUpdater;
import org.gallarel.android.sdk.internal.session.sync.handler.SyncResponsePostTreatmentAggregatorHandler;

public final class IncomingKeyRequestAndSyncFactory implements Factory {
  public final Provider provider0;

  public final Provider provider1;

  public final Provider provider2;

  public final Provider provider3;

  public final Provider provider4;

  // Selects which object get() builds.
  public final int kind;

  public final Provider provider5;

  public final Provider provider6;

  public final Provider provider7;

  public final Provider provider8;

  /**
   * Because provider0 and provider5 are assigned to Provider fields, c_2 must be assignable to
   * Provider; both branches read them only through get().
   */
  public IncomingKeyRequestAndSyncFactory(c_2 provider0, Provider provider1,
      Provider provider2, Provider provider3, Provider provider4, c_2 provider5,
      Provider provider6, Provider provider7, Provider provider8, int kind) {
    this.provider0 = provider0;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.kind = kind;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
    this.provider8 = provider8;
  }

  @Override
  public Object get() {
    // A factory built with kind 0 returns a new IncomingKeyRequestManager on each call; any other
    // kind returns a new handler each time.
    switch (kind) {
      case 0: {
          return new IncomingKeyRequestManager((Credentials) provider0.get(), (CryptoStore) provider1.get(), (EnsureOlmSessionsForDevicesAction) provider2.get(), (MXOlmDevice) provider3.get(), (CryptoConfig) provider4.get(), (org.gallarel.android.sdk.internal.crypto.actions.a_2) provider5.get(), (CoroutineDispatchers) provider6.get(), (SendToDeviceTask) provider7.get(), (Clock) provider8.get());
      }
      default: {
          // Here provider8 is cast to String, while in the kind 0 branch the same slot supplies
          // the Clock, so one instance's providers can suit only one of the two branches.
          return new SyncResponsePostTreatmentAggregatorHandler((org.gallarel.android.sdk.internal.session.user.accountdata.a_2) provider0.get(), (EphemeralStore) provider1.get(), (AccountDataTask) provider2.get(), (DefaultCrossSigningService) provider3.get(), (Monarchy) provider4.get(), (RoomSummaryUpdater) provider5.get(), (CryptoSyncHandler) provider6.get(), (org.gallarel.android.sdk.internal.di.a_2) provider7.get(), (String) provider8.get());
      }
    }
  }
}
