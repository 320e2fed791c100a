package im.vector.app.core.services

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.fenlavel.chat.R
import dagger.hilt.android.EntryPointAccessors
import im.vector.app.core.di.SingletonEntryPoint
import im.vector.app.features.call.VectorCallActivity
import im.vector.app.features.call.webrtc.WebRtcCall
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.notifications.NotificationUtils
import im.vector.app.features.popup.IncomingCallAlert
import im.vector.app.features.popup.PopupAlertManager
import org.gallarel.android.sdk.api.session.call.CallState
import org.gallarel.android.sdk.api.session.call.MxCall
import org.gallarel.android.sdk.api.util.MatrixItem
import org.gallarel.android.sdk.api.util.toMatrixItem

/**
 * The service that keeps a call going, with its notification, while the app is in the background: started by the call
 * manager for each call, it shows the call's notification (ringing, then ongoing); a call received rings in an alert
 * over the app while it is open, else it opens the call screen ringing; it stops when the call ends.
 */
class CallAndroidService : Hilt_CallAndroidService() {

    lateinit var notificationUtils: NotificationUtils
    lateinit var webRtcCallManager: WebRtcCallManager
    lateinit var avatarRenderer: AvatarRenderer
    lateinit var popupAlertManager: PopupAlertManager

    private val mainHandler = Handler(Looper.getMainLooper())
    private var call: WebRtcCall? = null

    private val callListener = object : WebRtcCall.Listener {
        override fun onStateUpdate(call: MxCall) {
            mainHandler.post { this@CallAndroidService.call?.let(::showCallNotification) }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val call = intent?.getStringExtra(EXTRA_CALL_ID)?.let(webRtcCallManager::getCallById)
        if (call == null) {
            startForeground(NOTIFICATION_ID_CALL, notificationUtils.buildStartAppNotification())
            stopSelf()
            return START_NOT_STICKY
        }
        this.call?.removeListener(callListener)
        this.call = call
        call.addListener(callListener)
        if (call.mxCall.state == CallState.Ended) startForeground(NOTIFICATION_ID_CALL, notificationUtils.buildCallNotification(call))
        showCallNotification(call)
        if (call.mxCall.state == CallState.LocalRinging) {
            mainHandler.post { if (popupAlertManager.isScreenShown) showIncomingCallAlert(call) else showCallScreen(call) }
        }
        return START_NOT_STICKY
    }

    private fun showCallScreen(call: WebRtcCall) =
            startActivity(VectorCallActivity.newIntent(this, call, VectorCallActivity.INCOMING_RINGING).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /** The alert of the call ringing, over the screen shown: the caller's name and avatar; accept answers and opens the call screen, reject ends it. */
    private fun showIncomingCallAlert(call: WebRtcCall) {
        val callerId = call.mxCall.opponentUserId
        val session = EntryPointAccessors.fromApplication(this, SingletonEntryPoint::class.java).provideActiveSessionHolder().getActiveSessionOrNull()
        val caller = session?.userService()?.getUser(callerId)?.toMatrixItem() ?: MatrixItem.UserItem(callerId)
        popupAlertManager.postVectorAlert(IncomingCallAlert(INCOMING_CALL_ALERT_UID, caller, getString(R.string.call_ringing)).apply {
            viewBinder = IncomingCallAlert.ViewBinder(caller, avatarRenderer, onAccept = { call.acceptIncomingCall(); showCallScreen(call) }, onReject = { call.endCall() })
        })
    }

    /** The call's notification, as the service's foreground one; none once the call has ended, and the service stops. */
    private fun showCallNotification(call: WebRtcCall) {
        if (call.mxCall.state != CallState.LocalRinging) popupAlertManager.cancelAlert(INCOMING_CALL_ALERT_UID)
        if (call.mxCall.state == CallState.Ended) {
            call.removeListener(callListener)
            this.call = null
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            stopSelf()
        } else {
            startForeground(NOTIFICATION_ID_CALL, notificationUtils.buildCallNotification(call))
        }
    }

    override fun onDestroy() {
        call?.removeListener(callListener)
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CALL_ID = "EXTRA_CALL_ID"
        private const val NOTIFICATION_ID_CALL = 6480
        private const val INCOMING_CALL_ALERT_UID = "INCOMING_CALL_ALERT_UID"

        /** Starts the service for the call [callId] of the call manager. */
        fun onCallStarted(context: Context, callId: String) {
            ContextCompat.startForegroundService(context, Intent(context, CallAndroidService::class.java).putExtra(EXTRA_CALL_ID, callId))
        }
    }
}
