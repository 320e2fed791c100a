package im.vector.app.core.pushers

import android.os.Build
import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import app.push.gateway.NotifyPushTask
import com.fenlavel.chat.R
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.resources.LocaleProvider
import im.vector.app.core.resources.NaiveContextProvider
import im.vector.app.core.resources.StringProvider
import okhttp3.OkHttpClient
import org.gallarel.android.sdk.api.session.pushers.Pusher
import org.gallarel.android.sdk.internal.session.pushers.gateway.DefaultPushGatewayNotifyTask

/**
 * The pushers (push gateways) of the open session, as the graph builds it for the home screen and the
 * push receivers: a push token or endpoint becomes this device's pusher at the server.
 */
class PushersManager(
    private val unifiedPushHelper: UnifiedPushHelper,
    private val activeSessionHolder: ActiveSessionHolder,
    private val localeProvider: LocaleProvider,
    private val stringProvider: StringProvider,
    private val contextProvider: NaiveContextProvider,
) {
    /** The push gateway for Google's push service's tokens: the one beside the session's server. */
    fun defaultPushGateway(): String =
        activeSessionHolder.getActiveSession().sessionParams.homeServerUrl.trimEnd('/') + "/_matrix/push/v1/notify"

    /** Sets this device's pusher for [pushKey] (a token or an endpoint) at the server, through [gateway]. */
    suspend fun registerPusher(pushKey: String, gateway: String) {
        unifiedPushHelper.storePushGateway(gateway)
        activeSessionHolder.getActiveSession().pushersService().addHttpPusher(
            pushKey, stringProvider.getString(R.string.pusher_app_id), stringProvider.getString(R.string.app_name),
            Build.MODEL, localeProvider.current().language, gateway
        )
    }

    /** The server's pusher for this device's current token or endpoint, if it has one. */
    suspend fun getPusherForCurrentEndpoint(): Pusher? {
        val pushKey = unifiedPushHelper.getEndpointOrToken() ?: return null
        return activeSessionHolder.getActiveSession().pushersService().getPushers().firstOrNull { it.pushKey == pushKey }
    }

    /** Asks the push gateway in use to push a test event to this device; throws when it fails or refuses. */
    suspend fun testPush() {
        val gateway = unifiedPushHelper.getPushGateway() ?: error("No push gateway")
        val pushKey = unifiedPushHelper.getEndpointOrToken() ?: error("No push key")
        DefaultPushGatewayNotifyTask(RetrofitFactory(JsonAdapters.moshi), OkHttpClient())
            .execute(NotifyPushTask.Params(gateway, stringProvider.getString(R.string.pusher_app_id), pushKey))
    }
}
