/*
 * Supplies one of twelve SDK objects per call, picked by a selector fixed at construction, mostly
 * crypto, presence and room tasks built from two provider values. Case 4 creates nothing itself.
 * It returns one of two already-bound network callback strategies, chosen by the device's Android
 * API level, and reads only that one provider.
 */
package di.factory;

import android.content.Context;
import android.os.Build;

import dorrodex.SpaceChildrenStore;
import crypto.CryptoRequestStore;
import database.RealmKeysUtils;
import app.realm.RealmSessionConfig;
import hierarchy.SpaceChildrenProvider;
import dagger.internal.Factory;
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext;
import media.MediaStore2;
import com.zhuinden.monarchy.Monarchy;
import app.factories.NetworkCallbackStrategy;
import app.factories.SessionContext;
import presence.PresenceStore;
import roomfactory.RoomSummaryStore;
import app.realm2.RealmSessionHolder;
import app.realm3.UserStore;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.securestorage.SecretStoringUtils;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultUpdateKeysBackupVersionTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultUploadSigningKeysTask;
import org.gallarel.android.sdk.internal.session.media.DefaultGetRawPreviewUrlTask;
import org.gallarel.android.sdk.internal.session.presence.service.task.DefaultSetPresenceTask;
import org.gallarel.android.sdk.internal.session.room.DefaultGetRoomSummaryTask;
import org.gallarel.android.sdk.internal.session.room.alias.DefaultGetRoomLocalAliasesTask;

public final class SdkSyncTaskFactory implements Factory {

    /**
     * Inputs for the selected case. In case 4 they are alternatives rather than a pair, so only
     * one of them is read per call.
     */
    public final Provider first;
    public final Provider second;

    /**
     * Values 0 to 10 pick the explicit cases. Any other int reaches the default branch and builds
     * a DefaultSearchUserTask.
     */
    public final int selector;

    public SdkSyncTaskFactory(Provider first, Provider second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        switch (selector) {
            case 0:
                return new DefaultUpdateKeysBackupVersionTask(
                    (KeysBackupContext) first.get(),
                    (SessionContext) second.get()
                );
            case 1:
                return new org.gallarel.android.sdk.internal.crypto.tasks.DefaultUploadKeysTask((CryptoRequestStore) first.get(), (SessionContext) second.get());
            case 2:
                return new DefaultUploadSigningKeysTask(
                    (CryptoRequestStore) first.get(),
                    (SessionContext) second.get()
                );
            case 3:
                // Builds a new key helper per call. The global Realm configuration in
                // SdkMiscFactory takes a RealmKeysUtils as its first input.
                return new RealmKeysUtils((Context) first.get(), (SecretStoringUtils) second.get());
            case 4:
                // Preferred strategy from API level 24 on, fallback strategy below
                if (Build.VERSION.SDK_INT >= 24) {
                    return (NetworkCallbackStrategy) second.get();
                }
                return (NetworkCallbackStrategy) first.get();
            case 5:
                return new DefaultGetRawPreviewUrlTask(
                    (MediaStore2) first.get(),
                    (SessionContext) second.get()
                );
            case 6:
                return new DefaultSetPresenceTask(
                    (PresenceStore) first.get(),
                    (SessionContext) second.get()
                );
            case 7:
                return new DefaultGetRoomSummaryTask((RoomSummaryStore) first.get(), (SessionContext) second.get());
            case 8:
                return new DefaultGetRoomLocalAliasesTask(
                    (RoomSummaryStore) first.get(),
                    (SessionContext) second.get()
                );
            case 9:
                // Takes the Monarchy instance first and the session Realm configuration second;
                // both are resolved before the holder is constructed.
                return new RealmSessionHolder((Monarchy) first.get(), (RealmSessionConfig) second.get());
            case 10:
                // The first provider must supply a String, and the cast is checked only at
                // runtime.
                return new SpaceChildrenProvider(
                    (String) first.get(),
                    (SpaceChildrenStore) second.get()
                );
            default:
                // Reached for every selector outside 0 to 10, so an out-of-range value builds this
                // task rather than failing.
                return new org.gallarel.android.sdk.internal.session.user.model.DefaultSearchUserTask((UserStore) first.get(), (SessionContext) second.get());
        }
    }
}
