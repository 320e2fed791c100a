/*
 * Sends one login event to a remote events API each time sendLoginEvent is called. Each call
 * derives its own OkHttp client from the injected one and adds an access-token interceptor and a
 * version header. It then asks RetrofitFactory for an EventApi bound to that client and base URL,
 * posts an EventBody and logs the decoded EventResponse. Timeouts and unreachable-network failures
 * are logged and swallowed, while other failures reach the caller.
 */
package org.gallarel.android.sdk.internal.auth.login

import org.gallarel.android.sdk.api.auth.login.UserflowService
import dagger.Lazy
import okhttp3.OkHttpClient
import app.factories.RetrofitFactory
import retrofit2.http.Body
import retrofit2.http.POST
import httpclient.HeaderInterceptor
import timber.log.Timber
import app.session.SessionIdentity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import httpclient.addAccessTokenInterceptor
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class UserflowServiceImpl(
        private val okHttpClient: Lazy<OkHttpClient>,
        val userId: String,
        private val retrofit: RetrofitFactory,
) : UserflowService {

    @JsonClass(generateAdapter = true)
    data class EventBody(
            @Json(name = "user_id")
            val userId: String,
            val name: String,
            val attributes: Map<String, String>,
    )

    @JsonClass(generateAdapter = true)
    data class EventResponse(
            val id: String,
            val `object`: String,
            val name: String,
            @Json(name = "user_id")
            val userId: String,
    )

    /**
     * Retrofit turns this into a POST to events, relative to the base URL given to the factory,
     * and suspends until the reply body is decoded into EventResponse.
     */
    interface EventApi {

        @POST("events")
        suspend fun sendEvent(@Body event: EventBody): EventResponse
    }

    override suspend fun sendLoginEvent() {
        // newBuilder copies the injected client's settings, so the interceptors added below apply
        // only to this call's client and leave the shared one unchanged.
        val builder = okHttpClient.get().newBuilder()
        builder.addAccessTokenInterceptor(object : SessionIdentity {
            override val userId: String = "<USERFLOW_API_KEY>"
        })
        builder.addInterceptor(
                HeaderInterceptor(
                        "Userflow-Version" to "2020-01-03",
                )
        )
        val client = builder.build()

        // Only timeouts, unresolved hosts and refused connections are caught and logged; any other
        // exception, such as Retrofit's HttpException on a non-2xx reply, propagates out of this
        // suspend function.
        try {
            val api = retrofit.create(client, "https://api.userflow.com")
                    .create(EventApi::class.java)

            val response = api.sendEvent(
                    EventBody(
                            userId,
                            "user_logged_into_mobile",
                            mapOf("platform" to "android")
                    )
            )

            Timber.d(response.toString())
        } catch (e: SocketTimeoutException) {
            Timber.d(e)
        } catch (e: UnknownHostException) {
            Timber.d(e)
        } catch (e: ConnectException) {
            Timber.d(e)
        }
    }
}
