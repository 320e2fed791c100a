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
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.message.PollType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The room timeline's own rows for media, polls, calls and verification requests, from events on the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TimelineMediaRowsTest {
    private val program = ProgramSession()
    private val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
    private var screen: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        program.session.syncService().stop()
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aVoiceMessageShowsItsDurationAndPlaysAndPausesFromItsRow() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        send(mapOf("msgtype" to "m.audio", "body" to "Voice message", "url" to upload(), "org.matrix.msc3245.voice" to emptyMap<String, Any>(),
                "info" to mapOf("mimetype" to "audio/ogg", "duration" to 5000)))
        val row = open().awaitTimelineRow { it is MessageVoiceItem_ }
        assertEquals("0:05", row.findViewById<TextView>(R.id.messageAudioDurationView)!!.text)
        val button = row.findViewById<View>(R.id.messageAudioPlaybackControlButton)!!

        button.performClick()
        awaitMain { button.contentDescription == "Pause voice message" }
        button.performClick()
        awaitMain { button.contentDescription == "Play voice message" }
    }

    @Test
    fun anAudioFileShowsItsNameAndDurationAndPlays() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(65000, 0) }
        send(mapOf("msgtype" to "m.audio", "body" to "song.ogg", "url" to upload(), "info" to mapOf("mimetype" to "audio/ogg", "duration" to 65000)))
        val row = open().awaitTimelineRow { it is MessageAudioItem_ }
        assertEquals("song.ogg", row.findViewById<TextView>(R.id.messageAudioFilenameView)!!.text)
        assertEquals("1:05", row.findViewById<TextView>(R.id.messageAudioDurationView)!!.text)

        row.findViewById<View>(R.id.messageAudioPlaybackControlButton)!!.performClick()
        awaitMain { row.findViewById<View>(R.id.messageAudioPlaybackControlButton)!!.contentDescription == "Pause voice message" }
    }

    @Test
    fun anImageShowsItsThumbnailFromTheServerAndAVideoItsThumbnailWithPlay() {
        val picture = ByteArray(64) { it.toByte() }
        send(mapOf("msgtype" to "m.image", "body" to "cat.png", "url" to upload(picture, "image/png"), "info" to mapOf("mimetype" to "image/png", "w" to 64, "h" to 48)))
        send(mapOf("msgtype" to "m.video", "body" to "clip.mp4", "url" to upload(),
                "info" to mapOf("mimetype" to "video/mp4", "thumbnail_url" to upload(picture, "image/png"), "thumbnail_info" to mapOf("mimetype" to "image/png"))))
        val activity = open()
        val image = activity.awaitTimelineRow { (it as? MessageImageVideoItem_)?.mediaData()?.filename == "cat.png" }
        val video = activity.awaitTimelineRow { (it as? MessageImageVideoItem_)?.mediaData()?.filename == "clip.mp4" }

        awaitMain { image.findViewById<ImageView>(R.id.messageThumbnailView)!!.drawable != null }
        assertFalse(image.findViewById<View>(R.id.messageMediaPlayView)!!.isVisible)
        awaitMain { video.findViewById<ImageView>(R.id.messageThumbnailView)!!.drawable != null }
        assertTrue(video.findViewById<View>(R.id.messageMediaPlayView)!!.isVisible)
    }

    @Test
    fun aPollShowsItsOptionsAndATapOnOneSendsTheVoteWhichTheRowCounts() {
        program.session.getRoom(roomId)!!.sendService().sendPoll(PollType.DISCLOSED, "Lunch?", listOf("Pizza", "Soup"))
        program.awaitServerEvent(roomId, 0, POLL_START)
        val pollId = program.serverEvents(roomId).last { it["type"] == POLL_START }["event_id"] as String
        val activity = open()
        fun options() = activity.awaitTimelineRow { it is PollItem_ }.findViewById<LinearLayout>(R.id.pollOptionsContainer)!!.children.filterIsInstance<Button>().toList()
        assertEquals("Lunch?", activity.awaitTimelineRow { it is PollItem_ }.findViewById<TextView>(R.id.questionTextView)!!.text)
        assertEquals(listOf("Pizza · 0", "Soup · 0"), options().map { it.text.toString() })

        options()[1].performClick()

        val vote = program.awaitServerEvent(roomId, 0, "org.matrix.msc3381.poll.response")
        assertEquals(mapOf("rel_type" to "m.reference", "event_id" to pollId), vote["m.relates_to"])
        assertEquals(mapOf("answers" to listOf("1-Soup")), vote["org.matrix.msc3381.poll.response"])
        awaitMain { options().map { it.text.toString() } == listOf("Pizza · 0", "✓ Soup · 1") }
        assertEquals("1 vote", activity.awaitTimelineRow { it is PollItem_ }.findViewById<TextView>(R.id.optionsVotesStatusTextView)!!.text)
    }

    @Test
    fun aCallsEventsShowAsCallTilesAndAVerificationRequestAsItsTile() {
        send(mapOf("call_id" to "c1", "version" to "1", "lifetime" to 60000, "offer" to mapOf("type" to "offer", "sdp" to "v=0\nm=audio 9 RTP\nm=video 9 RTP")), "m.call.invite")
        send(mapOf("call_id" to "c1", "version" to "1"), "m.call.hangup")
        send(mapOf("msgtype" to "m.key.verification.request", "body" to "Alice is asking to verify", "to" to "@bob:localhost", "from_device" to "D1", "methods" to listOf("m.sas.v1")))
        val activity = open()
        fun tile(matches: (EpoxyModel<*>) -> Boolean) = activity.awaitTimelineRow(matches).let {
            it.findViewById<TextView>(R.id.itemTileTitleView)!!.text.toString() to it.findViewById<TextView>(R.id.itemTileTextView)!!.text.toString()
        }

        assertEquals("alice · Video call" to "Calling…", tile { (it as? CallTileTimelineItem_)?.attributes()?.callStatus == CallTileTimelineItem.CallStatus.INVITED })
        assertEquals("Call ended", tile { (it as? CallTileTimelineItem_)?.attributes()?.callStatus == CallTileTimelineItem.CallStatus.ENDED }.second)
        assertEquals("Verification request" to "Waiting for the other side…", tile { it is VerificationRequestItem_ })
    }

    /** A file uploaded to the server's media store; its content address. */
    private fun upload(bytes: ByteArray = ByteArray(16) { it.toByte() }, type: String = "application/octet-stream"): String {
        val request = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/media/r0/upload")
                .header("Authorization", "Bearer ${program.session.sessionParams.credentials.accessToken}").post(bytes.toRequestBody(type.toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { Regex("mxc://[^\"]+").find(it.body!!.string())!!.value }
    }

    private fun send(content: Map<String, Any>, type: String = "m.room.message") {
        val since = program.serverEvents(roomId).size
        program.session.getRoom(roomId)!!.sendService().sendEvent(type, content)
        program.awaitServerEvent(roomId, since, type)
    }

    private companion object {
        const val POLL_START = "org.matrix.msc3381.poll.start"
    }

    private fun open(): RoomDetailActivity {
        program.session.syncService().start()
        return Robolectric.buildActivity(RoomDetailActivity::class.java, RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false))
                .setup().also { screen = it }.get()
    }
}
