/*
 * Produces one of twelve SDK objects per call, chosen by a selector fixed at construction. Most
 * cases pass two provider values straight into a task constructor. A few do more: case 4 assembles
 * the global Realm configuration, case 5 derives a per-session downloads directory through the
 * static helper, and case 10 builds a Retrofit service whose HTTP client is resolved lazily.
 */
package di.factory;

import crypto.CryptoRequestStore;
import database.RealmKeysUtils;
import database.RealmNameProvider;
import app.realm.RealmSessionConfig;
import app.factory5.GlobalRealmMigration;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import io.realm.RealmConfiguration;
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext;
import dagger.Lazy;
import app.realm.migration.NamedRealmMigration;
import app.factories.RetrofitFactory;
import app.factories.SessionContext;
import app.profile.factory.ProfileStore;
import app.session.factories.PushRuleStore;
import room.RoomFactory;
import roomfactory.RoomSummaryStore;
import terms.TermsApi;
import termsservice.TermsRepository;
import termsservice.TermsRetrofitHolder;
import app.task.StringNormalizer;

import com.squareup.moshi.Moshi;

import java.io.File;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultGetKeysBackupVersionTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultClaimOneTimeKeysForUsersDevice;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultSendToDeviceTask;
import org.gallarel.android.sdk.internal.raw.GlobalRealmModule;
import org.gallarel.android.sdk.internal.session.profile.DefaultSetAvatarUrlTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultAddPushRuleTask;
import org.gallarel.android.sdk.internal.session.room.DefaultRoomGetter;
import org.gallarel.android.sdk.internal.session.room.reporting.DefaultReportContentTask;

public final class SdkMiscFactory implements Factory {

    public final Provider first;
    public final Provider second;

    /**
     * Values 0 to 10 select the explicit cases. Every other int, negative or too large, reaches
     * the default branch and returns a TermsRepository.
     */
    public final int selector;

    public SdkMiscFactory(Provider first, Provider second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    /**
     * Joins the cache directory with a relative path built by string concatenation. For example,
     * cacheFile /data/cache and sessionId abc give /data/cache/downloads/abc. A null sessionId
     * becomes the literal segment null, and nothing is created on disk.
     */
    public static File downloadsFolder(File cacheFile, String sessionId) {
        return new File(cacheFile, "downloads/" + sessionId);
    }

    @Override
    public Object get() {
        switch (selector) {
            case 0:
                return new DefaultGetKeysBackupVersionTask(
                    (KeysBackupContext) first.get(),
                    (SessionContext) second.get()
                );
            case 1:
                return new DefaultClaimOneTimeKeysForUsersDevice(
                    (CryptoRequestStore) first.get(),
                    (SessionContext) second.get()
                );
            case 2:
                return new DefaultSendToDeviceTask(
                    (CryptoRequestStore) first.get(),
                    (SessionContext) second.get()
                );
            case 3:
                return new RealmNameProvider(
                    (StringNormalizer) first.get(),
                    (String) second.get()
                );
            case 4:
                // Both casts run before the builder is created, so a mismatched binding throws
                // before any configuration work is done.
                RealmKeysUtils realmKeysUtils = (RealmKeysUtils) first.get();
                NamedRealmMigration globalRealmMigration = (GlobalRealmMigration) second.get();

                // Realm configuration of the global SDK database
                RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
                // The key helper receives the builder before the file name, schema and modules are
                // set. It is given the same base name that the file name below extends with a
                // .realm suffix.
                realmKeysUtils.configureRealm(builder, "matrix-sdk-global");
                builder.name("matrix-sdk-global.realm");
                // Version and migration come from the same object, so the declared schema version
                // and the migration that reaches it cannot drift apart.
                builder.schemaVersion(globalRealmMigration.getVersion());
                builder.migration(globalRealmMigration);
                // Lets this database accept write transactions on the Android main thread, which
                // Realm otherwise rejects.
                builder.allowWritesOnUiThread(true);
                // Restricts the schema to the classes of the global module, rather than every
                // Realm model in the app.
                builder.modules(new GlobalRealmModule());
                // Each call builds a new configuration from a new builder; nothing is shared
                // between calls.
                return builder.build();
            case 5:
                // The first provider yields the session id and the second the cache directory.
                // This is the reverse of the helper's parameter order, so the id is read first but
                // passed second.
                String sessionId = (String) first.get();
                return downloadsFolder((File) second.get(), sessionId);
            case 6:
                return new DefaultSetAvatarUrlTask(
                    (ProfileStore) first.get(),
                    (SessionContext) second.get()
                );
            case 7:
                return new DefaultAddPushRuleTask(
                    (PushRuleStore) first.get(),
                    (SessionContext) second.get()
                );
            case 8:
                return new DefaultRoomGetter((RealmSessionConfig) first.get(), (RoomFactory) second.get());
            case 9:
                return new DefaultReportContentTask((RoomSummaryStore) first.get(), (SessionContext) second.get());
            case 10:
                // Wraps the provider so the HTTP client is obtained at most once, on first use,
                // and is not resolved during this call.
                Lazy unauthenticatedOkHttpClient = DoubleCheck.lazy(first);
                RetrofitFactory retrofitFactory = (RetrofitFactory) second.get();
                // The Retrofit service is created from the generated TermsApi interface.
                return retrofitFactory.create(unauthenticatedOkHttpClient, "https://foo.bar").create(TermsApi.class);
            default:
                return new TermsRepository((Moshi) first.get(), (TermsRetrofitHolder) second.get());
        }
    }
}
