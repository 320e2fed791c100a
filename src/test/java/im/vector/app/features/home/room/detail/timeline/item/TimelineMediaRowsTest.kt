/*
 * Checks, under Robolectric against a local server, how the room timeline renders media, poll,
 * call and verification-request events, and how those rows respond to taps. Field initializers
 * create a room per test instance that the other account owns and the session's user joins. The
 * send helper posts each event with a fresh transaction id, and upload stores bytes in the
 * server's media store. open starts the program from the launcher and opens the room, and tearDown
 * destroys both screens before closing the session.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModel
import com.fenlavel.chat.R
import com.squareup.moshi.Moshi
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.clickComposeNode
import im.vector.app.test.composeDescriptions
import im.vector.app.test.composeRoot
import im.vector.app.test.descriptions
import im.vector.app.test.texts
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * The room timeline's own rows for media, polls, calls and verification requests: bob sends the events to the chat
 * server stand-in, alice's program started from the launcher syncs them and she opens the room from home.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineMediaRowsTest {
    /**
     * The field initializers run in order for each test instance, so bob exists before the room is
     * created, and the room exists before any test body runs.
     */
    private val program = ProgramSession()
    private val bob = program.otherAccount("bob")
    private val roomId = runBlocking {
        bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                .also { program.session.roomService().joinRoom(it) }
    }
    /**
     * The counter behind transaction ids t1, t2 and so on, so no two sends in one test repeat an
     * id.
     */
    private var sent = 0
    private var home: ActivityController<HomeActivity>? = null
    private var screen: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun anAudioFileAndAVoiceMessageShowTheirNameAndDurationAndPlayAndPauseFromTheirRows() {
        // Every MediaPlayer the shadow creates reports 65000 ms, whatever its source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(65000, 0) }
        // The empty voice key marks this audio as a voice message. Its info duration of 5000 ms is
        // expected to show as 0:05.
        send(mapOf("msgtype" to "m.audio", "body" to "Voice message", "url" to upload(), "org.matrix.msc3245.voice" to emptyMap<String, Any>(),
                "info" to mapOf("mimetype" to "audio/ogg", "duration" to 5000)))
        // A plain audio file whose 65000 ms is expected to show as 1:05.
        send(mapOf("msgtype" to "m.audio", "body" to "song.ogg", "url" to upload(), "info" to mapOf("mimetype" to "audio/ogg", "duration" to 65000)))
        val activity = open()
        // The voice row's layout (VoiceMessageContent, the group's GroupVoiceBubbleContent): bob's name over the bubble (not
        // the row's own name too), the player and duration in the bubble.
        val voiceRow = activity.awaitTimelineRow { it is MessageVoiceItem_ }
        val voice = voiceRow.findViewById<View>(R.id.messageVoiceView)!!
        awaitMain { voice.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.texts()?.containsAll(listOf("bob", "0:05")) == true }
        // The row's own member-name view stays hidden, because the name is drawn inside the
        // bubble.
        assertFalse(voiceRow.findViewById<View>(R.id.messageMemberNameView)!!.isVisible)
        // Play, then pause: each step waits for the node with the matching description, so the
        // second click only lands after the first has flipped the label.
        awaitMain { voice.clickComposeNode { "Play voice message" in it.descriptions() } }
        awaitMain { voice.clickComposeNode { "Pause voice message" in it.descriptions() } }
        awaitMain { "Play voice message" in voice.composeDescriptions() }

        val audio = activity.awaitTimelineRow { it is MessageAudioItem_ }
        assertEquals("song.ogg", audio.findViewById<TextView>(R.id.messageAudioFilenameView)!!.text)
        assertEquals("1:05", audio.findViewById<TextView>(R.id.messageAudioDurationView)!!.text)
        // The audio row uses a classic button view rather than Compose, and its content
        // description switches to the pause label.
        audio.findViewById<View>(R.id.messageAudioPlaybackControlButton)!!.performClick()
        awaitMain { audio.findViewById<View>(R.id.messageAudioPlaybackControlButton)!!.contentDescription == "Pause voice message" }
    }

    @Test
    fun anImageShowsItsThumbnailFromTheServerAndAVideoItsThumbnailWithPlay() {
        val picture = ByteArray(64) { it.toByte() }
        send(mapOf("msgtype" to "m.image", "body" to "cat.png", "url" to upload(picture, "image/png"), "info" to mapOf("mimetype" to "image/png", "w" to 64, "h" to 48)))
        send(mapOf("msgtype" to "m.video", "body" to "clip.mp4", "url" to upload(),
                "info" to mapOf("mimetype" to "video/mp4", "thumbnail_url" to upload(picture, "image/png"), "thumbnail_info" to mapOf("mimetype" to "image/png"))))
        val activity = open()
        // The image and the video share one row model, so the two are told apart by filename.
        val image = activity.awaitTimelineRow { (it as? MessageImageVideoItem_)?.mediaData()?.filename == "cat.png" }
        val video = activity.awaitTimelineRow { (it as? MessageImageVideoItem_)?.mediaData()?.filename == "clip.mp4" }

        awaitMain { image.findViewById<ImageView>(R.id.messageThumbnailView)!!.drawable != null }
        // The play overlay is hidden on the image row and shown on the video row.
        assertFalse(image.findViewById<View>(R.id.messageMediaPlayView)!!.isVisible)
        awaitMain { video.findViewById<ImageView>(R.id.messageThumbnailView)!!.drawable != null }
        assertTrue(video.findViewById<View>(R.id.messageMediaPlayView)!!.isVisible)
    }

    @Test
    fun aPollShowsItsOptionsAndATapOnOneSendsTheVoteWhichTheRowCounts() {
        // Answer ids join index and text, giving 0-Pizza and 1-Soup.
        val answers = listOf("Pizza", "Soup").mapIndexed { i, option -> mapOf("id" to "$i-$option", TEXT to option) }
        // The poll-start key is used both as the content key and as the event type.
        val pollId = send(mapOf(POLL_START to mapOf("question" to mapOf(TEXT to "Lunch?"), "kind" to "org.matrix.msc3381.poll.disclosed",
                "max_selections" to 1, "answers" to answers)), POLL_START)
        val activity = open()
        fun options() = activity.awaitTimelineRow { it is PollItem_ }.findViewById<LinearLayout>(R.id.pollOptionsContainer)!!.children.filterIsInstance<Button>().toList()
        assertEquals("Lunch?", activity.awaitTimelineRow { it is PollItem_ }.findViewById<TextView>(R.id.questionTextView)!!.text)
        assertEquals(listOf("Pizza · 0", "Soup · 0"), options().map { it.text.toString() })

        // Index 1 is Soup.
        options()[1].performClick()

        val vote = program.awaitServerEvent(roomId, 0, "org.matrix.msc3381.poll.response")
        // The vote refers to the poll by an m.reference relation and names the chosen answer id
        // 1-Soup.
        assertEquals(mapOf("rel_type" to "m.reference", "event_id" to pollId), vote["m.relates_to"])
        assertEquals(mapOf("answers" to listOf("1-Soup")), vote["org.matrix.msc3381.poll.response"])
        // After the vote the chosen option gains a check mark and a count of 1.
        awaitMain { options().map { it.text.toString() } == listOf("Pizza · 0", "✓ Soup · 1") }
        assertEquals("1 vote", activity.awaitTimelineRow { it is PollItem_ }.findViewById<TextView>(R.id.optionsVotesStatusTextView)!!.text)
    }

    @Test
    fun aCallsEventsShowAsCallTilesAndAVerificationRequestAsItsTile() {
        // The offer's SDP has both an audio and a video line; the expected tile title is Video
        // call.
        send(mapOf("call_id" to "c1", "version" to "1", "lifetime" to 60000, "offer" to mapOf("type" to "offer", "sdp" to "v=0\nm=audio 9 RTP\nm=video 9 RTP")), "m.call.invite")
        // A hangup with the same call_id, c1, is expected to give a tile with the ENDED status.
        send(mapOf("call_id" to "c1", "version" to "1"), "m.call.hangup")
        // The verification request travels as a room message whose msgtype names it, addressed to
        // the session's user from bob's device.
        send(mapOf("msgtype" to "m.key.verification.request", "body" to "Bob is asking to verify", "to" to program.session.myUserId,
                "from_device" to bob.sessionParams.deviceId.orEmpty(), "methods" to listOf("m.sas.v1")))
        val activity = open()
        // Gives the tile's title and text as a pair, so one assertion can compare both.
        fun tile(matches: (EpoxyModel<*>) -> Boolean) = activity.awaitTimelineRow(matches).let {
            it.findViewById<TextView>(R.id.itemTileTitleView)!!.text.toString() to it.findViewById<TextView>(R.id.itemTileTextView)!!.text.toString()
        }

        assertEquals("bob · Video call" to "Incoming call", tile { (it as? CallTileTimelineItem_)?.attributes()?.callStatus == CallTileTimelineItem.CallStatus.INVITED })
        assertEquals("Call ended", tile { (it as? CallTileTimelineItem_)?.attributes()?.callStatus == CallTileTimelineItem.CallStatus.ENDED }.second)
        assertEquals("Verification request" to "bob wants to verify your session", tile { it is VerificationRequestItem_ })
    }

    /** The room screen, opened from home in the program started from the launcher, whose own sync brings the room. */
    private fun open(): RoomDetailActivity {
        home = program.startFromLauncher()
        return home!!.get().openRoom("Lobby").also { screen = it }.get()
    }

    /** A file bob uploaded to the server's media store; its content address. */
    private fun upload(bytes: ByteArray = ByteArray(16) { it.toByte() }, type: String = "application/octet-stream"): String {
        val request = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/media/r0/upload")
                .header("Authorization", "Bearer ${bob.sessionParams.credentials.accessToken}").post(bytes.toRequestBody(type.toMediaType())).build()
        // The first mxc URI in the upload's JSON response is the content address. use closes the
        // response.
        return OkHttpClient().newCall(request).execute().use { Regex("mxc://[^\"]+").find(it.body!!.string())!!.value }
    }

    /** Bob sends the event to the room on the server; its event id. */
    private fun send(content: Map<String, Any>, type: String = "m.room.message") =
            program.sendMessageOnServer(bob, roomId, "t${++sent}", Moshi.Builder().build().adapter(Map::class.java).toJson(content), type)

    /**
     * The poll event type and the text key, used in the poll test's content.
     */
    private companion object {
        const val POLL_START = "org.matrix.msc3381.poll.start"
        const val TEXT = "org.matrix.msc1767.text"
    }
}
