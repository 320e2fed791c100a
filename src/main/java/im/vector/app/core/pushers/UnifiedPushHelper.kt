package im.vector.app.core.pushers

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.VectorFeatures
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.push.fcm.GoogleFcmHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.gallarel.android.sdk.api.Matrix
import org.unifiedpush.android.connector.UnifiedPush
import push.PushRegistrationStore
import java.net.URL

/**
 * Push through UnifiedPush distributors, with Google's push service as the fallback; built by the
 * graph for ActiveSessionHolder, WebRtcCallManager and the pushers. The app's own package stands for
 * Google's push service among the distributors.
 */
class UnifiedPushHelper(
    private val context: Context,
    private val pushRegistrationStore: PushRegistrationStore,
    private val stringProvider: StringProvider,
    private val vectorPreferences: VectorPreferences,
    private val matrix: Matrix,
    private val vectorFeatures: VectorFeatures,
    private val fcmHelper: GoogleFcmHelper,
) {
    /** A push gateway's answer to discovery: its UnifiedPush section. */
    data class DiscoveryResponse(
        val unifiedpush: DiscoveryUnifiedPush = DiscoveryUnifiedPush(),
    )

    /** The gateway a UnifiedPush endpoint names; empty when the answer names none. */
    data class DiscoveryUnifiedPush(
        val gateway: String = "",
    )

    /** Whether pushes come through Google's push service: no UnifiedPush distributor is chosen, or the app itself. */
    fun isEmbeddedDistributor(): Boolean = UnifiedPush.getDistributor(context).let { it.isEmpty() || it == context.packageName }

    /** The push key of this device: the push service's token, or the distributor's endpoint. */
    fun getEndpointOrToken(): String? = if (isEmbeddedDistributor()) fcmHelper.getFcmToken() else pushRegistrationStore.getEndpoint()

    /** The push gateway this device's pusher was set with. */
    fun getPushGateway(): String? = pushRegistrationStore.getPushGateway()

    fun storePushGateway(gateway: String?) = pushRegistrationStore.storePushGateway(gateway)

    /** The UnifiedPush distributors installed, but the app itself. */
    fun getExternalDistributors(): List<String> = UnifiedPush.getDistributors(context).filter { it != context.packageName }

    fun getDistributorName(distributor: String): String =
        if (distributor == context.packageName) stringProvider.getString(R.string.unifiedpush_distributor_fcm_fallback)
        else try {
            context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(distributor, 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            distributor
        }

    fun getCurrentDistributorName(): String =
        if (isEmbeddedDistributor()) getDistributorName(context.packageName) else getDistributorName(UnifiedPush.getDistributor(context))

    /**
     * Keeps the new [endpoint] and the push gateway its server names (discovered at the endpoint's
     * `/_matrix/push/v1/notify`), or [defaultGateway] when it names none; gives the gateway.
     */
    suspend fun storeCustomOrDefaultGateway(endpoint: String, defaultGateway: String): String = withContext(Dispatchers.IO) {
        pushRegistrationStore.storeEndpoint(endpoint)
        val discovery = URL(URL(endpoint), "/_matrix/push/v1/notify").toString()
        val gateway = runCatching {
            OkHttpClient().newCall(Request.Builder().url(discovery).build()).execute().use { response ->
                UnifiedPushHelper_DiscoveryResponseJsonAdapter(app.di2.JsonAdapters.moshi).fromJson(response.body!!.string())
            }
        }.getOrNull()?.unifiedpush?.gateway
        (if (gateway == "matrix") discovery else defaultGateway).also { storePushGateway(it) }
    }

    /** Lists the distributors, Google's push service first where it is there; the one chosen is registered with. */
    fun openDistributorDialogInternal(activity: FragmentActivity, onDistributorSelected: Runnable) {
        val distributors = ArrayList(getExternalDistributors())
        if (fcmHelper.isFirebaseAvailable()) distributors.add(0, context.packageName)
        AlertDialog.Builder(activity)
            .setTitle(R.string.unifiedpush_distributor_dialog_title)
            .setItems(distributors.map { getDistributorName(it) }.toTypedArray(),
                DistributorDialogClickListener(activity, this, onDistributorSelected, distributors))
            .show()
    }

    /** Uses [distributor]: a UnifiedPush one is registered with (its endpoint comes to the push receiver). */
    suspend fun chooseDistributor(distributor: String, onDistributorSelected: Runnable) {
        withContext(Dispatchers.IO) {
            UnifiedPush.saveDistributor(context, distributor)
            if (distributor != context.packageName) UnifiedPush.registerApp(context)
        }
        onDistributorSelected.run()
    }
}
