package org.gallarel.android.sdk.internal.session.pushers.gateway

import app.factories.RetrofitFactory
import app.push.gateway.NotifyPushTask
import app.push.gateway.PushGatewayApi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.gallarel.android.sdk.internal.network.executeRequest

/**
 * Asks the push gateway at [NotifyPushTask.Params.url] to push an event to one device; throws when it refuses the device.
 */
class DefaultPushGatewayNotifyTask(
        private val retrofitFactory: RetrofitFactory,
        private val unauthenticatedOkHttpClient: OkHttpClient
) : NotifyPushTask {

    override suspend fun execute(params: NotifyPushTask.Params) {
        // The gateway's API paths are resolved against the root of the given URL.
        val baseUrl = params.url.toHttpUrl().resolve("/").toString()
        val pushGatewayApi = retrofitFactory.create(unauthenticatedOkHttpClient, baseUrl)
                .create(PushGatewayApi::class.java)
        val response = executeRequest(null) {
            pushGatewayApi.notify(
                    PushGatewayNotifyBody(
                            PushGatewayNotification(params.eventId, listOf(PushGatewayDevice(params.appId, params.pushKey)))
                    )
            )
        }
        if (params.pushKey in response.rejectedPushKeys) throw IllegalStateException("The push gateway refused the push key")
    }
}
