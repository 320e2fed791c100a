/*
 * Builds one of eight SDK objects per call, picked by a selector fixed at construction, by reading
 * two injected providers and casting their values to the constructor's parameter types. Every
 * branch calls new, so each get() returns a fresh object, and first.get() is evaluated before
 * second.get().
 */
package di.factory;

import crypto.CryptoRequestStore;
import dagger.internal.Factory;
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext;
import app.factories.SessionContext;
import pinger.PingerStoreA;
import pinger.PingerStoreB;
import pinger.PingerStoreRouter;
import presence.PresenceStore;
import read.ReadReceiptStore;
import read.RoomReadStore;
import thirdparty.ThirdPartyCache;
import thirdparty.ThirdPartyProtocolStore;
import thirdparty.ThirdPartyRepository;

import io.realm.RealmConfiguration;

import java.util.Set;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultStoreSessionsDataTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultGetDeviceInfoTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultUploadSignaturesTask;
import org.gallarel.android.sdk.internal.session.presence.service.task.DefaultGetPresenceTask;
import org.gallarel.android.sdk.internal.session.room.read.DefaultMarkAllRoomsReadTask;

public final class SdkDatabaseTaskFactory implements Factory {

    /**
     * Supplies the first constructor argument for whichever case the selector picks. The cast is
     * checked only at runtime, so a binding of the wrong type fails with ClassCastException when
     * get() runs, not when the factory is built.
     */
    public final Provider first;
    public final Provider second;

    /**
     * Final, so the product never changes for this instance. 0 to 6 map to the explicit cases, and
     * any other value, including negatives, falls to the default branch and yields a
     * ThirdPartyRepository.
     */
    public final int selector;

    public SdkDatabaseTaskFactory(Provider first, Provider second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        // Nothing is cached here, so each call queries both providers again. Any reuse of
        // dependencies comes from how the providers themselves are scoped.
        switch (selector) {
            case 0:
                return new DefaultStoreSessionsDataTask(
                    (KeysBackupContext) first.get(),
                    (SessionContext) second.get()
                );
            case 1:
                return new DefaultGetDeviceInfoTask(
                    (CryptoRequestStore) first.get(),
                    (SessionContext) second.get()
                );
            case 2:
                return new DefaultUploadSignaturesTask((CryptoRequestStore) first.get(), (SessionContext) second.get());
            case 3:
                // The second value is cast to a raw Set, so its element type is not checked at
                // this point.
                return new org.gallarel.android.sdk.internal.database.RealmLiveObserver((RealmConfiguration) first.get(), (Set) second.get());
            case 4:
                return new PingerStoreRouter((PingerStoreA) first.get(), (PingerStoreB) second.get());
            case 5:
                return new DefaultGetPresenceTask((PresenceStore) first.get(), (SessionContext) second.get());
            case 6:
                return new DefaultMarkAllRoomsReadTask((ReadReceiptStore) first.get(), (RoomReadStore) second.get());
            default:
                return new ThirdPartyRepository((ThirdPartyProtocolStore) first.get(), (ThirdPartyCache) second.get());
        }
    }
}
