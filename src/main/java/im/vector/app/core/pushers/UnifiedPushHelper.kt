package im.vector.app.core.pushers

import android.content.Context
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.VectorFeatures
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.push.fcm.GoogleFcmHelper
import org.gallarel.android.sdk.api.Matrix
import push.PushRegistrationStore

/**
 * Push through UnifiedPush distributors, with Google's push service as the fallback; built by the
 * graph for ActiveSessionHolder, WebRtcCallManager and the pushers.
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
}
