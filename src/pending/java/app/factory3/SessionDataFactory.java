/*
 * Produces one of eight objects for session work: selectors 0 to 6 plus a default. It uses the
 * same selector-plus-three-providers pattern as the other factories here. get() casts each
 * provider's value to the chosen constructor's parameter types and returns a new instance each
 * time, re-querying all three providers on every call.
 */
package app.factory3;

import com.zhuinden.monarchy.Monarchy;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.keysbackup.DefaultKeysBackupService;
import org.gallarel.android.sdk.internal.session.homeserver.HomeServerPinger;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentitySubmitTokenForBindingTask;
import org.gallarel.android.sdk.internal.session.room.accountdata.RoomAccountDataDataSource;
import org.gallarel.android.sdk.internal.session.room.alias.RoomAliasAvailabilityChecker;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;
import org.gallarel.android.sdk.internal.session.room.tags.DefaultDeleteTagFromRoomTask;
import org.gallarel.android.sdk.internal.session.space.DefaultJoinSpaceTask;

import app.factories.PreferredNetworkCallbackStrategy;
import app.factories.SessionContext;

import alias.RoomAliasApi;

import org.gallarel.android.sdk.api.session.crypto.CryptoStore;

import app.realm.RealmSessionConfig;

import identity.model.IdentityStore;

import identityapi.IdentityClient;

import join.RoomJoiner;

import roomfactory.RoomSummaryStore;

import search.SearchIndex;

import app.task.SessionHandler;

import sessionmodule.SessionModule;

/** Builds one of several session data objects; {@code selector} picks which one. */
public final class SessionDataFactory implements dagger.internal.Factory {
    public final Provider firstProvider;
    /**
     * Values outside 0 to 6, negatives included, all reach the default branch, which builds
     * DefaultJoinSpaceTask.
     */
    public final int selector;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * Provider positions map straight onto constructor arguments for the chosen case. For example,
     * selector 5 expects a String from the first provider, while selectors 0, 2 and 6 expect it
     * from the second or third. A mismatch only shows up as a ClassCastException when get() runs.
     */
    public SessionDataFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.selector = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        Provider provider = this.firstProvider;
        switch (this.selector) {
            case 0:
                return new DefaultKeysBackupTask((CryptoStore) provider.get(), (String) this.secondProvider.get(), (DefaultKeysBackupService) this.thirdProvider.get());
            case 1:
                return new org.gallarel.android.sdk.internal.network.a_2((HomeServerPinger) provider.get(), (SessionHandler) this.secondProvider.get(), (PreferredNetworkCallbackStrategy) this.thirdProvider.get());
            case 2:
                return new DefaultIdentitySubmitTokenForBindingTask((IdentityClient) provider.get(), (IdentityStore) this.secondProvider.get(), (String) this.thirdProvider.get());
            case 3:
                return new org.gallarel.android.sdk.internal.session.localsearch.a_2((RoomSummaryStore) provider.get(), (SearchIndex) this.secondProvider.get(), (SessionContext) this.thirdProvider.get());
            case 4:
                // This case takes a SessionModule as its third input instead of the SessionContext
                // most other cases here use.
                return new RoomAccountDataDataSource((Monarchy) provider.get(), (RealmSessionConfig) this.secondProvider.get(), (SessionModule) this.thirdProvider.get());
            case 5:
                return new RoomAliasAvailabilityChecker((String) provider.get(), (RoomAliasApi) this.secondProvider.get(), (SessionContext) this.thirdProvider.get());
            case 6:
                // This has the same input shape as case 5 of RoomTaskFactory: RoomSummaryStore,
                // String, SessionContext.
                return new DefaultDeleteTagFromRoomTask((RoomSummaryStore) provider.get(), (String) this.secondProvider.get(), (SessionContext) this.thirdProvider.get());
            default:
                // The RealmConfiguration input can come from RoomTaskFactory case 1, which
                // produces that type.
                return new DefaultJoinSpaceTask((RoomJoiner) provider.get(), (RealmConfiguration) this.secondProvider.get(), (RoomSummaryDataSource) this.thirdProvider.get());
        }
    }
}
