/*
 * Builds one of six SDK objects per call, chosen by a selector fixed at construction, from two
 * injected providers. Five cases resolve both providers immediately and pass the cast values to a
 * constructor. The default case defers its first dependency behind a Lazy, so that value is
 * resolved only when the task first asks for it.
 */
package di.factory;

import app.sync.EphemeralStore;
import app.request.tracking.EventStore;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext;
import location.LiveLocationAggregator;
import app.factories.RetrofitFactory;
import app.factories.SessionContext;
import okhttp3.OkHttpClient;
import relation.RelationStore;
import room.sync.RoomSyncDependencies;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultCreateKeysBackupVersionTask;
import org.gallarel.android.sdk.internal.crypto.verification.ToDeviceVerificationService;
import org.gallarel.android.sdk.internal.session.pushers.gateway.DefaultPushGatewayNotifyTask;
import org.gallarel.android.sdk.internal.wellknown.DefaultGetWellknownTask;

public final class SdkTaskFactory implements Factory {

    /**
     * Inputs for the selected case. In the default branch first is wrapped rather than read, so
     * only second is resolved during get().
     */
    public final Provider first;
    public final Provider second;

    /**
     * Values 0 to 4 choose the explicit cases. Anything else builds a DefaultGetWellknownTask.
     */
    public final int selector;

    public SdkTaskFactory(Provider first, Provider second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        switch (selector) {
            case 0:
                return new DefaultCreateKeysBackupVersionTask(
                    (KeysBackupContext) first.get(),
                    (SessionContext) second.get()
                );
            case 1:
                // Unlike the default case, both the Retrofit factory and the OkHttpClient are
                // resolved right away here, so both must be available at construction time.
                return new DefaultPushGatewayNotifyTask(
                    (RetrofitFactory) first.get(),
                    (OkHttpClient) second.get()
                );
            case 2:
                return new LiveLocationAggregator(
                    (EventStore) first.get(),
                    (RelationStore) second.get()
                );
            case 3:
                // Both crypto services are resolved before the handler is built; the first is cast
                // to the concrete DefaultCryptoService type, not an interface.
                return new org.gallarel.android.sdk.internal.session.sync.handler.CryptoSyncHandler((DefaultCryptoService) first.get(), (ToDeviceVerificationService) second.get());
            case 4:
                return new RoomSyncDependencies(
                    (Moshi) first.get(),
                    (EphemeralStore) second.get()
                );
            default:
                // first goes through DoubleCheck.lazy instead of get(), so it is not resolved
                // by this call.
                return new DefaultGetWellknownTask(DoubleCheck.lazy(first), (RetrofitFactory) second.get());
        }
    }
}
