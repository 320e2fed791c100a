package im.vector.app.features.call

import android.content.Intent
import android.view.View
import com.fenlavel.chat.R
import im.vector.app.core.services.CallAndroidService
import im.vector.app.test.ProgramSession
import im.vector.app.test.alertTitle
import im.vector.app.test.awaitAlertAfterNewSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import im.vector.app.features.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.call.CallAnswerContent
import org.gallarel.android.sdk.api.session.call.CallCandidatesContent
import org.gallarel.android.sdk.api.session.call.CallHangupContent
import org.gallarel.android.sdk.api.session.call.CallInviteContent
import org.gallarel.android.sdk.api.session.call.CallListener
import org.gallarel.android.sdk.api.session.call.MxCall
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/**
 * A call that bob places to alice in a room he made on the chat server stand-in: alice's program, started from the
 * launcher, brings the invite by its own sync; its call manager starts the call service, which rings with its
 * notification and, the app in the background, opens the call screen, whose controls answer and hang up; while home is
 * shown, it rings in an alert over home instead, whose buttons accept or reject it.
 */
@RunWith(RobolectricTestRunner::class)
class VectorCallActivityTest {
    private val program = ProgramSession()
    private val session = program.session
    private val bob = program.otherAccount("bob")
    private var home: ActivityController<HomeActivity>? = null
    private var homeShown = true
    private var answer: CallAnswerContent? = null
    private var hangup: CallHangupContent? = null
    private lateinit var bobsCall: MxCall

    @After
    fun tearDown() {
        if (homeShown) home?.pause()?.stop()
        home?.destroy()
        bob.syncService().stop()
        program.close()
    }

    /** Bob calls alice (home shown, or the app in the background); the call service that alice's call manager starts. */
    private fun bobCallsAlice(homeShown: Boolean): ServiceController<CallAndroidService> {
        this.homeShown = homeShown
        val roomId = runBlocking { bob.roomService().createRoom(CreateRoomParams(name = "Room",
                preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT, invitedUserIds = listOf(session.myUserId))) }
        runBlocking { session.roomService().joinRoom(roomId) }
        bob.callSignalingService().addCallListener(object : CallListener {
            override fun onCallInviteReceived(mxCall: MxCall, callInviteContent: CallInviteContent) = Unit
            override fun onCallAnswerReceived(callAnswerContent: CallAnswerContent) { answer = callAnswerContent }
            override fun onCallIceCandidateReceived(mxCall: MxCall, iceCandidatesContent: CallCandidatesContent) = Unit
            override fun onCallHangupReceived(callHangupContent: CallHangupContent) { hangup = callHangupContent }
        })
        bob.syncService().start()
        home = program.startFromLauncher()
        awaitMain { bob.getRoom(roomId)?.membershipService()?.getRoomMember(session.myUserId)?.membership == Membership.JOIN }
        if (!homeShown) home!!.pause().stop()
        bobsCall = bob.callSignalingService().createOutgoingCall(roomId, session.myUserId, false)
        bobsCall.offerSdp("v=0\r\no=- 1 2 IN IP4 bob.local\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\n")
        var started: Intent? = null
        // (the program's start may have started other services before)
        awaitMain { started = generateSequence { shadowOf(program.app).nextStartedService }.firstOrNull { it.component?.className == CallAndroidService::class.java.name }; started != null }
        return Robolectric.buildService(CallAndroidService::class.java, started).create().startCommand(0, 1)
    }

    /** The screen that the call service opened. */
    private fun startedScreen(): Intent {
        awaitMain { shadowOf(program.app).peekNextStartedActivity() != null }
        return shadowOf(program.app).nextStartedActivity
    }

    @Test
    fun aCallReceivedRingsInTheCallServicesNotificationAndOpensTheCallScreenUntilTheCallerHangsUp() {
        val service = bobCallsAlice(homeShown = false)
        val screen = startedScreen()

        assertEquals(VectorCallActivity::class.java.name, screen.component?.className)
        assertEquals(VectorCallActivity.INCOMING_RINGING, screen.getStringExtra(VectorCallActivity.EXTRA_MODE))
        val notification = shadowOf(shadowOf(service.get()).lastForegroundNotification)
        assertEquals("@bob:localhost", notification.contentTitle)
        assertEquals("Incoming call", notification.contentText)

        bobsCall.hangUp()
        awaitMain { shadowOf(service.get()).isStoppedBySelf }
        assertTrue(shadowOf(service.get()).isForegroundStopped)
    }

    @Test
    fun tappingAnswerThenMuteThenHangUpOnTheCallScreenAnswersMutesAndEndsTheCall() {
        bobCallsAlice(homeShown = false)
        val screen = Robolectric.buildActivity(VectorCallActivity::class.java, startedScreen()).setup().get()
        fun control(id: Int) = screen.findViewById<View>(id)!!
        // The ringing controls show once the call's state, set off the main thread, reaches the screen.
        awaitMain { control(R.id.ringingControlAccept).isShown }

        control(R.id.ringingControlAccept).performClick()
        awaitMain { answer?.callId == bobsCall.callId && control(R.id.endCallIcon).isShown }
        control(R.id.muteIcon).performClick()
        assertTrue(program.graph.provideWebRtcCallManager().currentCall!!.micMuted)
        control(R.id.endCallIcon).performClick()
        awaitMain { hangup?.callId == bobsCall.callId && screen.isFinishing }
    }

    /**
     * While home is shown, bob's call rings in an alert over it with his name; [button] of it is tapped. Home's "New login"
     * alert (alice's second sign-in) comes once her devices are fetched, which may be after the call's alert: it waits
     * behind it and shows once the call's alert goes.
     */
    private fun tapOnTheAlert(button: Int) {
        bobCallsAlice(homeShown = true)
        home!!.get().awaitAlertAfterNewSession()
        assertEquals("bob", home!!.get().alertTitle())
        assertEquals(null, shadowOf(program.app).peekNextStartedActivity())
        home!!.get().findViewById<View>(button)!!.performClick()
    }

    @Test
    fun whileHomeIsShownACallReceivedRingsInAnAlertWithTheCallersNameWhoseRejectEndsTheCallAtTheServer() {
        tapOnTheAlert(R.id.incomingCallRejectView)
        awaitMain { hangup?.callId == bobsCall.callId && home!!.get().alertTitle() != "bob" }
    }

    @Test
    fun whileHomeIsShownTheIncomingCallAlertsAcceptAnswersTheCallAndOpensTheCallScreen() {
        tapOnTheAlert(R.id.incomingCallAcceptView)
        assertEquals(VectorCallActivity::class.java.name, startedScreen().component?.className)
        awaitMain { answer?.callId == bobsCall.callId && home!!.get().alertTitle() != "bob" }
    }
}
