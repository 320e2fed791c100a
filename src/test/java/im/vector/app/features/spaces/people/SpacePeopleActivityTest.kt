package im.vector.app.features.spaces.people

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.roommemberprofile.RoomMemberProfileArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import org.gallarel.android.sdk.internal.session.DefaultSessionManager
import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.concurrent.thread

/** A space's people, through the program's own graph, read from the session's store: listed, filtered and opened. */
@RunWith(RobolectricTestRunner::class)
class SpacePeopleActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theJoinedMembersAreListedFilteredAndOpened() {
        store(RoomSummaryEntity(roomId = SPACE_ID, displayName = "Garden", membershipStr = "join"),
                member("@bob:example.net", "Bob", "join"), member("@carol:example.net", "Carol", "invite"), member("@alice:example.net", "Alice", "join"))
        val activity = Robolectric.buildActivity(SpacePeopleActivity::class.java, SpacePeopleActivity.newIntent(program.app, SPACE_ID)).setup().get()
        awaitMain { texts(activity) == listOf("2 members", "Alice", "Bob") }

        (activity as AppCompatActivity).findViewById<SearchView>(R.id.searchView)!!.setQuery("bo", false)
        awaitMain { texts(activity) == listOf("1 member", "Bob") }
        rows(activity).last().performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RoomMemberProfileActivity::class.java.name, started.component!!.className)
        assertEquals(RoomMemberProfileArgs("@bob:example.net", SPACE_ID), started.getParcelableExtra(Mavericks.KEY_ARG, RoomMemberProfileArgs::class.java))
    }

    /** The space and its members in the session's store, written off the main thread as the sync writes it. */
    private fun store(vararg entities: RealmModel) {
        val store = DefaultSessionManager.sessionRealmConfiguration(File(program.app.filesDir, program.session.sessionId), program.session.myUserId)
        thread { Realm.getInstance(store).use { realm -> realm.executeTransaction { entities.forEach(it::insertOrUpdate) } } }.join()
    }

    private fun member(userId: String, name: String, membership: String) =
            RoomMemberSummaryEntity(primaryKey = "$SPACE_ID$userId", roomId = SPACE_ID, userId = userId, displayName = name, membershipStr = membership)

    private fun rows(activity: SpacePeopleActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun texts(activity: SpacePeopleActivity) = rows(activity).map { row ->
        (row as? TextView ?: row.findViewById(R.id.userListHeaderView) ?: row.findViewById<TextView>(R.id.userDirectoryUserName))!!.text.toString()
    }

    companion object {
        private const val SPACE_ID = "!garden:example.net"
    }
}
