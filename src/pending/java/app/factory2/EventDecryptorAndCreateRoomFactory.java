/*
 * One factory class serves two unrelated bindings, chosen by the kind given at construction: 0
 * builds an EventDecryptor, and any other value builds a DefaultCreateRoomTask. Both branches read
 * all ten providers, but each slot means a different dependency per branch, so the caller must
 * pass providers in the order the chosen branch casts them. The casts run inside get(), so a
 * provider in the wrong slot fails with ClassCastException only when an object is requested, not
 * when the factory is built.
 */
package app.factory2;

import com.zhuinden.monarchy.Monarchy;

import com.fenlavel.sdk.UtdTracker;

import io.realm.RealmConfiguration;

import app.account.data.AccountDataTask;
import app.time.Clock;
import org.gallarel.android.sdk.api.session.crypto.CryptoStore;
import dispatchers.CoroutineDispatchers;
import app.factories.SessionContext;
import dagger.internal.Factory;
import receipts.ReadReceiptStore;
import roomfactory.RoomSummaryStore;
import tasks.SendToDeviceTask;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.DeviceListManager;
import org.gallarel.android.sdk.internal.crypto.EventDecryptor;
import org.gallarel.android.sdk.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import org.gallarel.android.sdk.internal.session.room.alias.RoomAliasAvailabilityChecker;
import org.gallarel.android.sdk.internal.session.room.create.CreateRoomBodyBuilder;
import org.gallarel.android.sdk.internal.session.room.create.DefaultCreateRoomTask;

public final class EventDecryptorAndCreateRoomFactory implements Factory {
  /**
   * The provider slots carry no type, and their meaning depends on kind; for example, provider0
   * yields the CoroutineScope for kind 0 but the RoomSummaryStore otherwise.
   */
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

  public final Provider provider9;

  public EventDecryptorAndCreateRoomFactory(Provider provider0, Provider provider1,
      Provider provider2, Provider provider3, Provider provider4, Provider provider5,
      Provider provider6, Provider provider7, Provider provider8, Provider provider9, int kind) {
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
    this.provider9 = provider9;
  }

  @Override
  public Object get() {
    // kind never changes after construction, so every get() on one instance takes the same branch
    // and returns a new object.
    switch (kind) {
      case 0: {
          return new EventDecryptor((kotlinx.coroutines.CoroutineScope) provider0.get(), (CoroutineDispatchers) provider1.get(), (Clock) provider2.get(), (RoomDecryptorProvider) provider3.get(), (org.gallarel.android.sdk.internal.crypto.actions.a_2) provider4.get(), (SendToDeviceTask) provider5.get(), (DeviceListManager) provider6.get(), (EnsureOlmSessionsForDevicesAction) provider7.get(), (CryptoStore) provider8.get(), (UtdTracker) provider9.get());
      }
      // Any kind other than 0 lands here, including negatives; for example, kind 1 and kind 7 both
      // give a DefaultCreateRoomTask.
      default: {
          return new DefaultCreateRoomTask((RoomSummaryStore) provider0.get(), (Monarchy) provider1.get(), (RoomAliasAvailabilityChecker) provider2.get(), (org.gallarel.android.sdk.internal.session.user.accountdata.a_2) provider3.get(), (AccountDataTask) provider4.get(), (ReadReceiptStore) provider5.get(), (RealmConfiguration) provider6.get(), (CreateRoomBodyBuilder) provider7.get(), (SessionContext) provider8.get(), (Clock) provider9.get());
      }
    }
  }
}
