/*
 * Builds session services from three injected providers, with an int selector choosing which one.
 * These include a FederationApi tied to the homeserver URL and an OkHttpClient derived from an
 * injected one. The constructor stores its second and third providers in thirdProvider and
 * fourthProvider. get() then aliases those as provider2 and provider, so positionally the first
 * input is firstProvider, the second is provider2 and the third is provider. Case 1 defers
 * resolving the HTTP client, while every other case fetches all dependencies immediately.
 */
package app.factory3;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.factories.RetrofitFactory;
import app.factories.SessionContext;

import app.serverurl.ServerUrlTask;

import app.session.SessionIdentity;

import org.gallarel.android.sdk.api.MatrixConfiguration;

import org.gallarel.android.sdk.api.session.crypto.CryptoStore;

import federation.FederationApi;

import httpclient.HttpClientExtensions;

import org.gallarel.android.sdk.api.auth.data.SessionParams;

import roomfactory.RoomSummaryStore;

import search.SearchIndex;

import app.session.params.SessionParamsStore;

import timeline.DefaultTimelineTask;
import app.timeline.EventMapper;
import timeline.TimelineStore;

import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import org.gallarel.android.sdk.internal.session.integrationmanager.IntegrationManager;
import org.gallarel.android.sdk.internal.session.localsearch.DefaultFetchTokenTask;
import org.gallarel.android.sdk.internal.session.widgets.DefaultWidgetURLFormatter;

/** Builds one of several session services; {@code selector} picks which one. */
public final class SessionServiceFactory implements dagger.internal.Factory {
    /**
     * Values 0 to 4 select explicit cases. Any other value builds DefaultWidgetURLFormatter.
     */
    public final int selector;
    /**
     * Holds the constructor's second provider. There is no field named secondProvider.
     */
    public final Provider thirdProvider;
    /**
     * Holds the constructor's third provider.
     */
    public final Provider fourthProvider;
    public final Provider firstProvider;

    public SessionServiceFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.selector = i;
        this.firstProvider = provider;
        this.thirdProvider = provider2;
        this.fourthProvider = provider3;
    }

    @Override
    public final Object get() {
        // The local names are offset from the arguments: provider is the third constructor
        // argument and provider2 the second. Editing a case without noting this would swap inputs.
        Provider provider = this.fourthProvider;
        Provider provider2 = this.thirdProvider;
        switch (this.selector) {
            case 0:
                MXOlmDevice mXOlmDevice = (MXOlmDevice) this.firstProvider.get();
                CryptoStore cryptoStore = (CryptoStore) provider2.get();
                // The third input must be an EnsureOlmSessionsForDevicesAction, the type
                // SessionTaskFactory case 0 builds.
                return new ActivityComponent(mXOlmDevice, cryptoStore, (EnsureOlmSessionsForDevicesAction) provider.get());
            case 1:
                // Unlike the other cases, firstProvider is passed to DoubleCheck.lazy without its get()
                // being called here.
                dagger.Lazy lazyClient = dagger.internal.DoubleCheck.lazy(this.firstProvider);
                SessionParams sessionParams = (SessionParams) provider2.get();
                RetrofitFactory retrofitFactory = (RetrofitFactory) provider.get();
                // DoubleCheck.lazy does not return null, so this check cannot catch a null client.
                // Only sessionParams and retrofitFactory are really validated here. The Lazy
                // memoizes, so the client is fetched at most once, on its first use.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyClient, "okHttpClient");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionParams, "sessionParams");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitFactory, "retrofitFactory");
                // The URL comes from the session parameters read above. The result is null-checked
                // before the cast to FederationApi.
                Object api = retrofitFactory.create(lazyClient, sessionParams.homeServerUrl).create(FederationApi.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofitFactory.create(o\u2026ederationAPI::class.java)");
                return (FederationApi) api;
            case 2:
                OkHttpClient okHttpClient = (OkHttpClient) this.firstProvider.get();
                SessionIdentity sessionIdentity = (SessionIdentity) provider2.get();
                MatrixConfiguration configuration = (MatrixConfiguration) provider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                // The message names the SessionIdentity as accessTokenProvider, which is the name
                // a NullPointerException from this check will report.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionIdentity, "accessTokenProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configuration, "matrixConfiguration");
                // newBuilder copies the injected client's settings. The injected client stays
                // unchanged and the new one inherits its configuration.
                OkHttpClient.Builder builder = okHttpClient.newBuilder();
                // The access-token interceptor is added before the configuration is applied to the
                // same builder. Reordering these two calls changes which settings are applied
                // last.
                HttpClientExtensions.addAccessTokenInterceptor(builder, sessionIdentity);
                HttpClientExtensions.applyMatrixConfiguration(builder, configuration);
                // A new OkHttpClient is returned, built from the builder once both extension calls have run
                // on it.
                return new OkHttpClient(builder);
            case 3:
                return new DefaultFetchTokenTask((RoomSummaryStore) this.firstProvider.get(), (SearchIndex) provider2.get(), (SessionContext) provider.get());
            case 4:
                // All three inputs are fetched eagerly, in argument order.
                return new DefaultTimelineTask((TimelineStore) this.firstProvider.get(), (EventMapper) provider2.get(), (SessionParamsStore) provider.get());
            default:
                return new DefaultWidgetURLFormatter((IntegrationManager) this.firstProvider.get(), (ServerUrlTask) provider2.get(), (MatrixConfiguration) provider.get());
        }
    }
}
