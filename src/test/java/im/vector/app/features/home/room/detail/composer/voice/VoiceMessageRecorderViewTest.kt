package im.vector.app.features.home.room.detail.composer.voice

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.MainActivity
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.timeline.item.MessageVoiceItem_
import im.vector.app.features.home.room.list.RoomListFragment
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.clickNode
import im.vector.app.test.descriptions
import im.vector.app.test.find
import im.vector.app.test.otherAccount
import im.vector.app.test.serverEvents
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/** A voice message recorded in a room opened from home (the platform's recorder under its shadow) is sent and plays. */
@RunWith(RobolectricTestRunner::class)
class VoiceMessageRecorderViewTest {

    @Test
    fun aVoiceMessageRecordedInARoomOpenedFromHomeIsSentAndPlaysFromItsRow() = ProgramSession().use { program ->
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lunch")) }
        // The program starts anew with alice's sign-in stored: the launcher restores her session, which syncs by itself.
        program.otherAccount("alice")
        program.graph.activeSessionHolder.get().clearActiveSession()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(program.app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        awaitMain { main.isFinishing }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val room = try {
            fun row() = home.get().supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().single().childFragmentManager.fragments
                    .filterIsInstance<RoomListFragment>().single().requireView().findViewById<RecyclerView>(R.id.roomListView)!!
                    .apply { measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1000, 3000) }
                    .let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.firstOrNull { it.findViewById<TextView>(R.id.roomNameView)?.text?.toString() == "Lunch" }
            awaitMain { row() != null }
            row()!!.performClick()
            awaitMain { true }
            Robolectric.buildActivity(RoomDetailActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        } finally {
            home.pause().stop().destroy()
        }
        try {
            shadowOf(program.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            room.get().clickNode { "Voice message" in it.descriptions() }
            awaitMain { room.get().window.decorView.find(VoiceMessageRecorderView::class.java)?.visibility == View.VISIBLE }
            // What the microphone gives, into the file the recorder writes (the recorder's shadow writes none).
            val sound = ByteArray(64) { it.toByte() }
            File(program.app.cacheDir, "voice_messages").listFiles()!!.single().writeBytes(sound)
            val before = program.serverEvents(roomId).size
            room.get().findViewById<View>(R.id.voiceMessageSendButton)!!.performClick()

            val content = program.awaitServerEvent(roomId, before, "m.room.message")
            assertEquals("m.audio", content["msgtype"])
            assertEquals(emptyMap<String, Any>(), content["org.matrix.msc3245.voice"])
            assertEquals("audio/ogg", (content["info"] as Map<*, *>)["mimetype"])
            assertArrayEquals(sound, download(program, content["url"] as String))
            awaitMain { room.get().window.decorView.find(VoiceMessageRecorderView::class.java)?.visibility == View.GONE }

            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
            val button = room.get().awaitTimelineRow { it is MessageVoiceItem_ }.findViewById<View>(R.id.messageAudioPlaybackControlButton)!!
            button.performClick()
            awaitMain { button.contentDescription == "Pause voice message" }
        } finally {
            program.graph.activeSessionHolder.get().getActiveSession().syncService().stop()
            room.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    private fun download(program: ProgramSession, mxc: String): ByteArray {
        val request = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/media/r0/download/${mxc.removePrefix("mxc://")}").build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.bytes() }
    }
}
