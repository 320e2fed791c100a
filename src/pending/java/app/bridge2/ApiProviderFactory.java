/*
 * Dagger factory that serves nine bindings through one class, picked by factoryId. Ids 0 to 7
 * treat source as a Provider, read it once per get call, and wrap, convert or unpack its value.
 * Every other id treats source as a ValueModule and returns its stored value. The id and the kind
 * of source are fixed at construction and must agree, or the cast in get throws a
 * ClassCastException.
 */
package app.bridge2;

import app.checks.ProvisionChecks;
import org.gallarel.android.sdk.api.MatrixConfiguration;
import app.di.HomeserverConnectionConfig;
import app.di.HomeserverSettings;
import app.module.ValueModule;
import app.realm.RealmSessionConfig;
import app.realm3.UserStore;
import app.settings.ConfigurationHolder;
import app.sync.SyncApi;
import app.util.RetrofitHelper;
import app.value.ProvidedValue;
import org.gallarel.android.sdk.internal.SessionManager;

import com.zhuinden.monarchy.Monarchy;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.internal.worker.MatrixWorkerFactory;

import retrofit2.Retrofit;
import dagger.internal.Factory;

public final class ApiProviderFactory implements Factory {
    /**
     * A Provider for ids 0 to 7, a ValueModule for any other id.
     */
    public final Object source;
    public final int factoryId;

    public ApiProviderFactory(Object source, int factoryId) {
        this.factoryId = factoryId;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (factoryId) {
            case 0: {
                Monarchy database = (Monarchy) ((Provider) source).get();
                return new DatabaseAccessor(database);
            }
            case 1: {
                Monarchy monarchy = (Monarchy) ((Provider) source).get();
                return new RealmSessionConfig(monarchy);
            }
            case 2: {
                HomeserverSettings settings = (HomeserverSettings) ((Provider) source).get();
                return new HomeserverConnectionConfig(settings);
            }
            case 3: {
                Credentials credentials = (Credentials) ((Provider) source).get();
                Intrinsics.checkNotNullParameter(credentials, "credentials");
                // Returns the credentials' field e rather than a new object; a null from the
                // provider throws before the field is read.
                return credentials.e;
            }
            case 4: {
                MatrixConfiguration config = (MatrixConfiguration) ((Provider) source).get();
                return new ConfigurationHolder(config);
            }
            case 5: {
                Retrofit api = (Retrofit) ((Provider) source).get();
                // Ids 5 and 6 both hand a Retrofit value to RetrofitHelper.create, differing only
                // in the requested API interface and the label text.
                return (SyncApi) RetrofitHelper.create(api, "retrofit", SyncApi.class, "retrofit.create(SyncAPI::class.java)");
            }
            case 6: {
                Retrofit api = (Retrofit) ((Provider) source).get();
                return (UserStore) RetrofitHelper.create(api, "retrofit", UserStore.class, "retrofit.create(SearchUserAPI::class.java)");
            }
            case 7: {
                SessionManager session = (SessionManager) ((Provider) source).get();
                return new MatrixWorkerFactory(session);
            }
            // Reached by any id outside 0 to 7, including negatives; the stored value goes through
            // ProvisionChecks.checkProvided before it is returned.
            default: {
                ProvidedValue util = ((ValueModule) source).value;
                ProvisionChecks.checkProvided(util);
                return util;
            }
        }
    }
}
