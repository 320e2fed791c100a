/*
 * Builds objects for dependency injection from three stored providers and an int selector fixed at
 * construction. Each get() call switches on the selector, fetches a value from each provider in
 * first, second, third order, casts them to the types the chosen case needs and passes them to a
 * constructor or, in case 1, to a Realm configuration builder. Nothing is cached, so the providers
 * are queried again on every call. Which types each provider must yield depends entirely on the
 * selector.
 */
package app.factory3;

import com.zhuinden.monarchy.Monarchy;

import io.realm.RealmConfiguration;

import java.io.File;

import javax.inject.Provider;

import app.session.factories.PusherStore;

import app.factories.SessionContext;

import database.RealmKeysUtils;

import localroom.LocalRoomStore;

import roomfactory.RoomSummaryStore;

import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.session.contentscanner.db.ContentScannerRealmModule;
import org.gallarel.android.sdk.internal.session.room.accountdata.DefaultUpdateRoomAccountDataTask;
import org.gallarel.android.sdk.internal.session.room.create.DefaultCreateRoomFromLocalRoomTask;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;
import org.gallarel.android.sdk.internal.session.room.tags.DefaultAddTagToRoomTask;
import org.gallarel.android.sdk.internal.session.room.version.DefaultRoomVersionUpgradeTask;

/** Builds one of several room tasks and configurations; {@code selector} picks which one. */
public final class RoomTaskFactory implements dagger.internal.Factory {
    public final Provider firstProvider;
    /**
     * Chooses the branch in get(). Values 0 to 5 pick an explicit case. Any other value, negatives
     * included, falls to the default branch, which builds DefaultRoomVersionUpgradeTask.
     */
    public final int selector;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * The selector is the last argument although it is stored first. Callers must pair it with
     * providers whose values match that case's casts, or get() throws ClassCastException.
     */
    public RoomTaskFactory(Provider provider, Provider provider2, Provider provider3, int i) {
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
                String userId = (String) provider.get();
                String deviceId = (String) this.secondProvider.get();
                return new org.gallarel.android.sdk.internal.crypto.actions.a_2(userId, deviceId, (MXOlmDevice) this.thirdProvider.get());
            case 1:
                RealmKeysUtils realmKeysUtils = (RealmKeysUtils) provider.get();
                File directory = (File) this.secondProvider.get();
                String userMd5 = (String) this.thirdProvider.get();
                // All three values are fetched before these checks. A null from any provider makes
                // checkNotNullParameter throw a NullPointerException before any builder is
                // created.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(realmKeysUtils, "realmKeysUtils");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(directory, "directory");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userMd5, "userMd5");
                RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
                builder.c(directory);
                builder.f("matrix-sdk-content-scanning.realm");
                // The key name is derived from the user hash: userMd5 "ab12" gives
                // "session_db_ab12". This runs before b(), so the encryption setup is already on
                // the builder when the configuration is produced.
                realmKeysUtils.configureEncryption(builder, "session_db_" + userMd5);
                builder.m = true;
                builder.e(new ContentScannerRealmModule());
                return builder.b();
            case 2:
                PusherStore pushersRealmStore = (PusherStore) provider.get();
                Monarchy monarchy = (Monarchy) this.secondProvider.get();
                SessionContext sessionContext = (SessionContext) this.thirdProvider.get();
                return new org.gallarel.android.sdk.internal.session.pushers.b(pushersRealmStore, monarchy, sessionContext);
            case 3:
                // Cases 3 and 5 take the same three types in the same order, so one set of
                // providers can feed either task.
                return new DefaultUpdateRoomAccountDataTask((RoomSummaryStore) provider.get(), (String) this.secondProvider.get(), (SessionContext) this.thirdProvider.get());
            case 4:
                return new DefaultCreateRoomFromLocalRoomTask((Monarchy) provider.get(), (LocalRoomStore) this.secondProvider.get(), (RoomSummaryDataSource) this.thirdProvider.get());
            case 5:
                return new DefaultAddTagToRoomTask((RoomSummaryStore) provider.get(), (String) this.secondProvider.get(), (SessionContext) this.thirdProvider.get());
            default:
                // Unlike cases 3 and 5, the String is not taken. The third input must be a
                // RealmConfiguration, for example one produced by case 1.
                return new DefaultRoomVersionUpgradeTask((RoomSummaryStore) provider.get(), (SessionContext) this.secondProvider.get(), (RealmConfiguration) this.thirdProvider.get());
        }
    }
}
