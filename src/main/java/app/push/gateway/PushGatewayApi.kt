/*
 * Declares a Retrofit POST to a Matrix push gateway's notify endpoint, which sends a notify body
 * and returns the parsed response.
 */
package app.push.gateway

import org.gallarel.android.sdk.internal.session.pushers.gateway.PushGatewayNotifyBody
import org.gallarel.android.sdk.internal.session.pushers.gateway.PushGatewayNotifyResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PushGatewayApi {
    @POST("_matrix/push/v1/notify")
    suspend fun notify(@Body body: PushGatewayNotifyBody): PushGatewayNotifyResponse
}
