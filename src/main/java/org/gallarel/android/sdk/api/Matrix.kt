/*
 * Builds the SDK's shared services once, wiring them by hand in a fixed order. Realm is set up
 * first. Next comes one HTTP client, created only on first use, followed by the auth store,
 * session manager and authentication service. The session manager is shared by the authentication
 * service and the worker factory, so both act on the same sessions. Auth data and server history
 * are kept in two separate Realm files.
 */
package org.gallarel.android.sdk.api

import android.content.Context
import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import im.vector.app.features.settings.UpdateRepository
import io.realm.Realm
import io.realm.RealmConfiguration
import app.di2.LoggingInterceptorFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.gallarel.android.sdk.api.auth.AuthenticationService
import org.gallarel.android.sdk.api.auth.HomeServerHistory
import org.gallarel.android.sdk.internal.auth.DefaultAuthenticationService
import org.gallarel.android.sdk.internal.auth.DefaultHomeServerHistoryService
import org.gallarel.android.sdk.internal.auth.db.AuthRealmModule
import org.gallarel.android.sdk.internal.auth.db.RealmSessionParamsStore
import org.gallarel.android.sdk.internal.raw.GlobalRealmModule
import org.gallarel.android.sdk.internal.session.DefaultSessionManager
import org.gallarel.android.sdk.internal.worker.MatrixWorkerFactory
import raw.RawService
import java.util.concurrent.TimeUnit

/**
 * The SDK's root, built once by the app: signing in and the stored sessions ([authenticationService]), the
 * servers signed in to before, and the factory of the SDK's workers.
 */
class Matrix(context: Context, val matrixConfiguration: MatrixConfiguration) {

    @JvmField val authenticationService: AuthenticationService

    @JvmField val homeServerHistoryService: HomeServerHistory

    @JvmField val rawService = RawService()

    @JvmField val lightweightSettingsStorage = UpdateRepository()

    @JvmField val matrixWorkerFactory: MatrixWorkerFactory

    init {
        val appContext = context.applicationContext
        // Realm must be initialised before any RealmConfiguration is built below.
        Realm.init(appContext)
        // The client is only built when a service first asks for it. Connect and write time out
        // after 30 s, reads after 60 s.
        val okHttpClient = lazy {
            OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(SYNC_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(LoggingInterceptorFactory.SingletonHolder.instance.get() as Interceptor)
                    .build()
        }
        // Wrapped as a dagger.Lazy, so the services below all share this one client without
        // building it.
        val okHttpClientLazy = dagger.Lazy { okHttpClient.value }
        val retrofitFactory = RetrofitFactory(JsonAdapters.moshi)
        // Only the auth module's classes go into this file. Writes are allowed on the main thread.
        val authRealmConfiguration = RealmConfiguration.Builder()
                .name(AUTH_REALM_NAME)
                .modules(AuthRealmModule())
                .allowWritesOnUiThread(true)
                .build()
        // The store, the session manager and the authentication service hold this same instance,
        // so a session saved at sign-in is the one the manager later reads.
        val sessionParamsStore = RealmSessionParamsStore(JsonAdapters.moshi, authRealmConfiguration)
        val sessionManager = DefaultSessionManager(appContext, okHttpClientLazy, retrofitFactory, sessionParamsStore)
        authenticationService = DefaultAuthenticationService(okHttpClientLazy, retrofitFactory, sessionParamsStore, sessionManager)
        val globalRealmConfiguration = RealmConfiguration.Builder()
                .name(GLOBAL_REALM_NAME)
                .modules(GlobalRealmModule())
                .allowWritesOnUiThread(true)
                .build()
        // Kept in a separate Realm file from the auth data, with its own module.
        homeServerHistoryService = DefaultHomeServerHistoryService(globalRealmConfiguration)
        // Given the same session manager as the authentication service.
        matrixWorkerFactory = MatrixWorkerFactory(sessionManager)
    }

    private companion object {
        const val AUTH_REALM_NAME = "matrix-sdk-auth.realm"
        const val GLOBAL_REALM_NAME = "matrix-sdk-global.realm"
        const val TIMEOUT_SECONDS = 30L
        const val SYNC_READ_TIMEOUT_SECONDS = 60L
    }
}
