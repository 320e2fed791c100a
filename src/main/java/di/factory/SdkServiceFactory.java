/*
 * Builds one of eleven SDK network, search and storage objects per call, chosen by a selector
 * fixed at construction. Most cases hand two provider values to a constructor. Case 3 instead
 * derives an HTTP client from an injected one plus the homeserver connection settings. Each call
 * returns a newly built object, with any sharing left to the providers.
 */
package di.factory;

import android.content.Context;

import app.di.services.CallSignalingStore;
import client.ClientInfoProvider;
import config.ViewBindings;
import app.realm.RealmSessionConfig;
import dagger.internal.Factory;
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext;
import com.zhuinden.monarchy.Monarchy;
import network.NetworkInfoReceiver;
import app.factories.SessionContext;
import okhttp3.OkHttpClient;
import app.pinger.PingerConfig;
import pinger.PingerService;
import roomfactory.RoomSummaryStore;
import app.search.SearchRepository;
import app.search.SearchTask;
import searchdata.SearchDataSource;
import server.ServerInfoProvider;
import space.SpaceStore;

import com.squareup.moshi.Moshi;

import java.io.File;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultDeleteBackupTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultRedactEventTask;
import org.gallarel.android.sdk.internal.network.FallbackNetworkCallbackStrategy;
import org.gallarel.android.sdk.internal.session.homeserver.HomeServerPinger;
import org.gallarel.android.sdk.internal.session.space.DefaultResolveSpaceInfoTask;
import org.gallarel.android.sdk.internal.session.sync.RoomSyncEphemeralTemporaryStoreFile;
import org.gallarel.android.sdk.internal.session.user.UserDataSource;

public final class SdkServiceFactory implements Factory {

    /**
     * Supply the two inputs of the selected case. They are cast at each get(), so a wrongly typed
     * binding only fails when that case is used.
     */
    public final Provider first;
    public final Provider second;

    /**
     * Values 0 to 9 hit the explicit cases. Every other int reaches the default branch, which
     * returns a UserDataSource.
     */
    public final int selector;

    public SdkServiceFactory(Provider first, Provider second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        switch (selector) {
            case 0:
                return new DefaultDeleteBackupTask(
                    (KeysBackupContext) first.get(),
                    (SessionContext) second.get()
                );
            case 1:
                return new DefaultRedactEventTask((RoomSummaryStore) first.get(), (SessionContext) second.get());
            case 2:
                return new FallbackNetworkCallbackStrategy((Context) first.get(), (NetworkInfoReceiver) second.get());
            case 3:
                OkHttpClient okHttpClient = (OkHttpClient) first.get();
                HomeServerConnectionConfig homeServerConnectionConfig = (HomeServerConnectionConfig) second.get();

                // Copy of the client, configured for the homeserver connection
                OkHttpClient.Builder builder = okHttpClient.newBuilder();
                // The settings must be applied before build(), because the built OkHttpClient
                // cannot be changed afterwards. Each get() therefore yields a separately
                // configured client.
                ViewBindings.configure(builder, homeServerConnectionConfig);
                return builder.build();
            case 4:
                return new org.gallarel.android.sdk.internal.session.call.TurnServerDataSource((CallSignalingStore) first.get(), (SessionContext) second.get());
            case 5:
                return new ServerInfoProvider((HomeServerConnectionConfig) first.get(), (ClientInfoProvider) second.get());
            case 6:
                // Takes the pinger configuration from the first provider and the service that
                // performs the ping from the second; both are resolved at construction.
                return new HomeServerPinger((PingerConfig) first.get(), (PingerService) second.get());
            case 7:
                return new SearchRepository((SearchTask) first.get(), (SearchDataSource) second.get());
            case 8:
                return new DefaultResolveSpaceInfoTask((SpaceStore) first.get(), (SessionContext) second.get());
            case 9:
                // The first provider must yield the File that backs this temporary store. The
                // Moshi instance comes second.
                return new RoomSyncEphemeralTemporaryStoreFile((File) first.get(), (Moshi) second.get());
            default:
                return new UserDataSource((Monarchy) first.get(), (RealmSessionConfig) second.get());
        }
    }
}
