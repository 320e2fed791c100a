/*
 * Records a voice message in a room opened from home with the microphone permission granted, then
 * sends it or deletes it. record() must run first in each test, because it sets the room
 * controller that the helpers and tearDown read. The send test reads the resulting server event,
 * downloads its media back and compares the bytes with those record() wrote. It then plays the row
 * under a media player shadow that has been given a duration. The delete test checks that the
 * recording file is removed, that nothing is sent, and that the recorder opens again.
 */
package im.vector.app.features.home.room.detail.composer.voice

import android.Manifest
import android.os.Looper
import android.view.View
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.timeline.item.MessageVoiceItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.clickComposeNode
import im.vector.app.test.clickNode
import im.vector.app.test.composeDescriptions
import im.vector.app.test.descriptions
import im.vector.app.test.find
import im.vector.app.test.openRoom
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/** A voice message recorded in a room opened from home (the platform's recorder under its shadow) is sent and plays; a deleted one is not sent. */
@RunWith(RobolectricTestRunner::class)
class VoiceMessageRecorderViewTest {
    private val program = ProgramSession()
    /**
     * Created when the test instance is built, so the room is already on the server before
     * record() starts the program and home lists it.
     */
    private val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lunch")) }
    /**
     * Set only by record(), so each test calls it before anything reads room.
     */
    private lateinit var room: ActivityController<RoomDetailActivity>

    @After
    fun tearDown() {
        room.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aVoiceMessageRecordedInARoomOpenedFromHomeIsSentAndPlaysFromItsRow() {
        val sound = record()
        // Count of the room's server events before the send, handed to awaitServerEvent so that
        // only events after it are matched.
        val before = program.serverEvents(roomId).size
        room.get().findViewById<View>(R.id.voiceMessageSendButton)!!.performClick()

        val content = program.awaitServerEvent(roomId, before, "m.room.message")
        assertEquals("m.audio", content["msgtype"])
        // The voice field must be present, as an empty object.
        assertEquals(emptyMap<String, Any>(), content["org.matrix.msc3245.voice"])
        assertEquals("audio/ogg", (content["info"] as Map<*, *>)["mimetype"])
        // The uploaded media must equal, byte for byte, the 64 bytes that record() wrote.
        assertArrayEquals(sound, download(content["url"] as String))
        // Once sent, the recorder view is hidden.
        awaitMain { recorder()?.visibility == View.GONE }

        // Robolectric's media player shadow needs media info to prepare: 2000 ms of duration and
        // no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        val voice = room.get().awaitTimelineRow { it is MessageVoiceItem_ }.findViewById<View>(R.id.messageVoiceView)!!
        // Taps the row's Play node; its description turning to Pause shows that playback started.
        awaitMain { voice.clickComposeNode { "Play voice message" in it.descriptions() } }
        awaitMain { "Pause voice message" in voice.composeDescriptions() }
    }

    @Test
    fun aDeletedRecordingIsNotSentAndItsFileIsGone() {
        record()
        room.get().findViewById<View>(R.id.voiceMessageDeleteButton)!!.performClick()

        // Deleting both hides the recorder and leaves the voice_messages folder empty.
        awaitMain { recorder()?.visibility == View.GONE && recordings().isEmpty() }
        // The recorder must open again after a delete.
        room.get().clickNode { "Voice message" in it.descriptions() }
        awaitMain { recorder()?.visibility == View.VISIBLE }
        // No message event reached the server.
        assertTrue(program.serverEvents(roomId).none { it["type"] == "m.room.message" })
        room.get().findViewById<View>(R.id.voiceMessageDeleteButton)!!.performClick()
        awaitMain { recorder()?.visibility == View.GONE }
    }

    /** Opens the room from home, lets the app use the microphone and starts a recording; what the microphone gives. */
    private fun record(): ByteArray {
        val home = program.startFromLauncher()
        room = home.get().openRoom("Lunch")
        // Home is destroyed right away; only the room controller is kept for tearDown.
        home.pause().stop().destroy()
        // Granted before the tap that starts the recording.
        shadowOf(program.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        room.get().clickNode { "Voice message" in it.descriptions() }
        awaitMain { recorder()?.visibility == View.VISIBLE }
        // The recorder's shadow writes no sound into the file it records to: the test does, as the microphone would.
        return ByteArray(64) { it.toByte() }.also { recordings().single().writeBytes(it) }
    }

    /**
     * Searches the room window's view tree for the recorder view; callers treat no result as null.
     */
    private fun recorder() = room.get().window.decorView.find(VoiceMessageRecorderView::class.java)

    /**
     * listFiles gives null when the folder is missing, which orEmpty turns into no recordings.
     */
    private fun recordings() = File(program.app.cacheDir, "voice_messages").listFiles().orEmpty().toList()

    private fun download(mxc: String): ByteArray {
        // The download address uses the local server's port and the mxc uri with its scheme
        // removed.
        val request = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/media/r0/download/${mxc.removePrefix("mxc://")}").build()
        // use closes the response after its body has been read into bytes.
        return OkHttpClient().newCall(request).execute().use { it.body!!.bytes() }
    }
}
