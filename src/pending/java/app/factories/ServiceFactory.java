/*
 * Dagger factory that serves nine bindings from one class: factoryId selects which object get
 * builds, and the same three providers are read and cast to different types for each id. Most ids
 * pass the three values straight to a constructor. Id 1 instead derives a new OkHttpClient from an
 * existing one, reordering its interceptors around a download progress interceptor, and id 3 wraps
 * its first provider lazily. Each get call reads the providers again and returns a new object, and
 * any id outside 0 to 7 builds the account data update task.
 */
package app.factories;

import com.zhuinden.monarchy.Monarchy;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.internal.network.GlobalErrorHandler;
import org.gallarel.android.sdk.internal.session.account.DefaultChangePasswordTask;
import org.gallarel.android.sdk.internal.session.search.DefaultSearchTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask;

import app.account.PasswordApi;
import app.account.data.AccountDataApi;
import app.session.params.SessionParamsStore;
import app.client.SessionClient;
import org.gallarel.android.sdk.api.MatrixConfiguration;
import app.core.CoreService;
import app.download.DownloadProgressInterceptor;
import app.init.SessionInitializer;
import app.interceptors.TrailingInterceptor;
import app.network.OkHttpClientConfigurator;
import app.pinger.PingerConfig;
import app.profile.factory.ProfileStore;
import app.realm.RealmSessionConfig;
import app.search.SearchApi;

public final class ServiceFactory implements dagger.internal.Factory {
    /**
     * Fixed at construction; it decides both what get produces and which type each provider must
     * supply.
     */
    public final int factoryId;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * The id comes last here, after the three providers in the order that get reads them.
     */
    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.factoryId = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        Object obj;
        switch (factoryId) {
            case 0:
                PingerConfig pingerConfig = (PingerConfig) firstProvider.get();
                SessionParamsStore sessionParamsStore = (SessionParamsStore) secondProvider.get();
                String className = (String) thirdProvider.get();
                return new GlobalErrorHandler(pingerConfig, sessionParamsStore, className);
            case 1:
                OkHttpClient okHttpClient = (OkHttpClient) firstProvider.get();
                DownloadProgressInterceptor downloadProgressInterceptor = (DownloadProgressInterceptor) secondProvider.get();
                final MatrixConfiguration matrixConfiguration = (MatrixConfiguration) thirdProvider.get();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(downloadProgressInterceptor, "downloadProgressInterceptor");
                Intrinsics.checkNotNullParameter(matrixConfiguration, "matrixConfiguration");
                // newBuilder copies the client's settings, so the changes below leave the injected
                // client as it was.
                final OkHttpClient.Builder builder = okHttpClient.newBuilder();
                // Matches are gathered into a separate list first, because removing from builder.c
                // while looping over it would throw a ConcurrentModificationException.
                final ArrayList arrayList = new ArrayList();
                for (final Object interceptor : builder.c) {
                    if (interceptor instanceof TrailingInterceptor) {
                        arrayList.add(interceptor);
                    }
                }
                // Move these interceptors behind the download progress interceptor
                builder.c.removeAll(arrayList);
                // Example: with interceptors [A, T, B], where T is a TrailingInterceptor, the list
                // becomes [A, B], then [A, B, D] with the download interceptor D, then [A, B, D,
                // T].
                builder.a(downloadProgressInterceptor);
                final Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    builder.a((TrailingInterceptor) iterator.next());
                }
                // Configuration runs after the reordering, on the same builder that the new client
                // is built from.
                OkHttpClientConfigurator.configure(builder, matrixConfiguration);
                return new OkHttpClient(builder);
            case 2:
                final DefaultChangePasswordTask defaultChangePasswordTask = new DefaultChangePasswordTask((PasswordApi)firstProvider.get(), (SessionContext)secondProvider.get(), (String)thirdProvider.get());
                obj = defaultChangePasswordTask;
                break;
            case 3:
                final RetrofitFactory retrofitFactory = (RetrofitFactory) secondProvider.get();
                // DoubleCheck.lazy defers the first provider until SessionClient first asks for it
                // and then reuses that value; the second provider is read before the third.
                obj = new SessionClient(dagger.internal.DoubleCheck.lazy(firstProvider), (String)thirdProvider.get(), retrofitFactory);
                break;
            case 4:
                obj = new org.gallarel.android.sdk.internal.session.permalinks.b((String)firstProvider.get(), (org.gallarel.android.sdk.internal.session.permalinks.c_2)secondProvider.get(), (MatrixConfiguration)thirdProvider.get());
                break;
            case 5:
                obj = new org.gallarel.android.sdk.internal.session.profile.b((ProfileStore)firstProvider.get(), (Monarchy)secondProvider.get(), (SessionContext)thirdProvider.get());
                break;
            case 6:
                obj = new SessionInitializer((String)firstProvider.get(), (org.gallarel.android.sdk.internal.di.a_2)secondProvider.get(), (CoreService)thirdProvider.get());
                break;
            case 7:
                obj = new DefaultSearchTask((SearchApi)firstProvider.get(), (SessionContext)secondProvider.get(), (RealmSessionConfig)thirdProvider.get());
                break;
            // Any id other than 0 to 7, including negatives, ends here.
            default:
                obj = new DefaultUpdateUserAccountDataTask((AccountDataApi)firstProvider.get(), (String)secondProvider.get(), (SessionContext)thirdProvider.get());
        }
        return obj;
    }
}
