/*
 * Acts as one dagger Factory class for thirteen bindings whose products each need exactly two
 * dependencies. The constructor fixes the kind and the two providers. In get, the chosen branch
 * reads providerA, then providerB, casts each to the type it expects, and passes them in that
 * order to a new instance's constructor. Kinds 0 to 11 have explicit cases, and any other value
 * builds a DefaultGetThirdPartyUserTask. Seven branches read SessionContext from providerB.
 */
package app.factory6;

import com.zhuinden.monarchy.Monarchy;

import com.fenlavel.sdk.FailedDownloadTracker;

import authstore.SessionParamsMapper;

import cryptorequests.CryptoRequestStore;

import directory.DirectoryApi;

import app.session.SessionIdentityImpl;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext;

import app.factories.SessionContext;

import olm.OlmDeviceManager;

import room.GetRoomEventsTask;
import room.GetRoomTask;

import app.pinger.PingerConfig;

import app.session.factories.PushRuleStore;

import remote.RemoteApi;
import remote.RemoteDataSource;

import roomfactory.RoomSummaryStore;

import app.session.params.SessionParamsStore;

import thirdparty.ThirdPartyStore;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.internal.auth.db.RealmSessionParamsStore;
import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultGetRoomSessionsDataTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultDownloadKeysForUsers;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultSetDeviceNameTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultUpdatePushRuleActionsTask;
import org.gallarel.android.sdk.internal.session.room.peeking.DefaultResolveRoomStateTask;
import org.gallarel.android.sdk.internal.session.space.peeking.DefaultPeekSpaceTask;
import org.gallarel.android.sdk.internal.session.thirdparty.DefaultGetThirdPartyUserTask;

public final class ServiceFactory
implements dagger.internal.Factory {
    /**
     * Chooses the product. providerA and providerB must yield the types that branch casts to, or
     * get throws ClassCastException.
     */
    public final int kind;
    public final Provider providerA;
    public final Provider providerB;

    /**
     * The argument order matters. The first provider becomes providerA, whose value is always the
     * first constructor argument of the built object.
     */
    public ServiceFactory(Provider provider, Provider provider2, int n) {
        this.kind = n;
        this.providerA = provider;
        this.providerB = provider2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Both providers are read anew on each call. Whether the Monarchy and PingerConfig
                // are shared across FailedDownloadTracker instances therefore depends on the
                // providers passed in, not on this class.
                Monarchy monarchy = (Monarchy)this.providerA.get();
                PingerConfig pingerConfig = (PingerConfig)this.providerB.get();
                FailedDownloadTracker failedDownloadTracker = new FailedDownloadTracker(monarchy, pingerConfig);
                return failedDownloadTracker;
            }
            case 1: {
                // Copying the fields to locals does not change the reading order. A is still read
                // before B, as in the other branches.
                Provider provider = this.providerA;
                Provider provider2 = this.providerB;
                SessionParamsMapper sessionParamsMapper = (SessionParamsMapper)provider.get();
                RealmConfiguration realmConfig = (RealmConfiguration)provider2.get();
                RealmSessionParamsStore realmSessionParamsStore = new RealmSessionParamsStore(sessionParamsMapper, realmConfig);
                return realmSessionParamsStore;
            }
            case 2: {
                Credentials credentials = (Credentials)this.providerA.get();
                // In this branch providerB must supply an MXOlmDevice rather than the
                // SessionContext most other branches expect.
                MXOlmDevice olmDevice = (MXOlmDevice)this.providerB.get();
                OlmDeviceManager olmDeviceManager = new OlmDeviceManager(credentials, olmDevice);
                return olmDeviceManager;
            }
            case 3: {
                KeysBackupContext keysBackupContext = (KeysBackupContext)this.providerA.get();
                SessionContext sessionContext = (SessionContext)this.providerB.get();
                DefaultGetRoomSessionsDataTask defaultGetRoomSessionsDataTask = new DefaultGetRoomSessionsDataTask(keysBackupContext, sessionContext);
                return defaultGetRoomSessionsDataTask;
            }
            case 4: {
                CryptoRequestStore cryptoRequestStore = (CryptoRequestStore)this.providerA.get();
                SessionContext sessionContext = (SessionContext)this.providerB.get();
                DefaultDownloadKeysForUsers defaultDownloadKeysForUsers = new DefaultDownloadKeysForUsers(cryptoRequestStore, sessionContext);
                return defaultDownloadKeysForUsers;
            }
            case 5: {
                CryptoRequestStore cryptoRequestStore = (CryptoRequestStore)this.providerA.get();
                SessionContext sessionContext = (SessionContext)this.providerB.get();
                DefaultSetDeviceNameTask defaultSetDeviceNameTask = new DefaultSetDeviceNameTask(cryptoRequestStore, sessionContext);
                return defaultSetDeviceNameTask;
            }
            case 6: {
                Provider provider = this.providerA;
                Provider provider2 = this.providerB;
                // providerA yields a plain String here, cast without checking. A provider of any
                // other type fails at this cast.
                String value = (String)provider.get();
                SessionParamsStore sessionParamsStore = (SessionParamsStore)provider2.get();
                SessionIdentityImpl sessionIdentityImpl = new SessionIdentityImpl(value, sessionParamsStore);
                return sessionIdentityImpl;
            }
            case 7: {
                Provider provider = this.providerA;
                Provider provider2 = this.providerB;
                RemoteApi remoteApi = (RemoteApi)provider.get();
                PingerConfig pingerConfig = (PingerConfig)provider2.get();
                // PingerConfig also feeds kind 0. Here it comes from providerB, paired with a
                // RemoteApi from providerA.
                RemoteDataSource remoteDataSource = new RemoteDataSource(remoteApi, pingerConfig);
                return remoteDataSource;
            }
            case 8: {
                PushRuleStore pushRuleStore = (PushRuleStore)this.providerA.get();
                SessionContext sessionContext = (SessionContext)this.providerB.get();
                DefaultUpdatePushRuleActionsTask defaultUpdatePushRuleActionsTask = new DefaultUpdatePushRuleActionsTask(pushRuleStore, sessionContext);
                return defaultUpdatePushRuleActionsTask;
            }
            case 9: {
                DirectoryApi directoryApi = (DirectoryApi)this.providerA.get();
                SessionContext sessionContext = (SessionContext)this.providerB.get();
                org.gallarel.android.sdk.internal.session.room.directory.a_2 directoryTask = new org.gallarel.android.sdk.internal.session.room.directory.a_2(directoryApi, sessionContext);
                return directoryTask;
            }
            case 10: {
                RoomSummaryStore roomSummaryStore = (RoomSummaryStore)this.providerA.get();
                SessionContext sessionContext = (SessionContext)this.providerB.get();
                DefaultResolveRoomStateTask defaultResolveRoomStateTask = new DefaultResolveRoomStateTask(roomSummaryStore, sessionContext);
                return defaultResolveRoomStateTask;
            }
            case 11: {
                Provider provider = this.providerA;
                Provider provider2 = this.providerB;
                // Both inputs are tasks rather than stores. The room task goes first and the
                // room-events task second, matching provider order.
                GetRoomTask getRoomTask = (GetRoomTask)provider.get();
                GetRoomEventsTask getRoomEventsTask = (GetRoomEventsTask)provider2.get();
                DefaultPeekSpaceTask defaultPeekSpaceTask = new DefaultPeekSpaceTask(getRoomTask, getRoomEventsTask);
                return defaultPeekSpaceTask;
            }
        }
        // Default branch for every kind outside 0 to 11, including negative values. It needs a
        // ThirdPartyStore from providerA and a SessionContext from providerB.
        ThirdPartyStore thirdPartyStore = (ThirdPartyStore)this.providerA.get();
        SessionContext sessionContext = (SessionContext)this.providerB.get();
        DefaultGetThirdPartyUserTask defaultGetThirdPartyUserTask = new DefaultGetThirdPartyUserTask(thirdPartyStore, sessionContext);
        return defaultGetThirdPartyUserTask;
    }
}
