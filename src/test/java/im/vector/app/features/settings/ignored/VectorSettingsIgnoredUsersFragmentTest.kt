package im.vector.app.features.settings.ignored

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenlavel.chat.R
import im.vector.app.features.settings.openSettings
import im.vector.app.features.settings.serverSync
import im.vector.app.features.settings.rows
import im.vector.app.features.settings.tap
import im.vector.app.features.settings.writeStore
import im.vector.app.test.ProgramSession
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity
import org.gallarel.android.sdk.internal.database.model.UserEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VectorSettingsIgnoredUsersFragmentTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aConfirmedTapStopsIgnoringTheUserOnTheServer() {
        // The store, as a sync leaves it: the account's ignored users and their names.
        program.writeStore {
            it.insertOrUpdate(UserAccountDataEntity("m.ignored_user_list", """{"ignored_users":{"@bob:localhost":{},"@carol:localhost":{}}}"""))
            it.insertOrUpdate(UserEntity("@bob:localhost", "Bob"))
            it.insertOrUpdate(UserEntity("@carol:localhost", "Carol"))
        }
        val activity = program.openSettings()
        activity.tap("SETTINGS_SECURITY_AND_PRIVACY_KEY")
        val ignored = activity.tap("SETTINGS_IGNORED_USERS_PREFERENCE_KEY") as VectorSettingsIgnoredUsersFragment
        ShadowLooper.idleMainLooper()
        val names = rows(ignored.requireView()).map { it.findViewById<TextView>(R.id.userNameTextView)!!.text.toString() }
        assertEquals(listOf("Bob", "Carol"), names)

        rows(ignored.requireView()).first().performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // The server has the list without Bob: the account's next sync brings it.
        val sync = serverSync(program) { "@carol:localhost" in it }
        assertTrue(sync, sync.contains("m.ignored_user_list") && sync.contains("@carol:localhost"))
        assertFalse(sync, sync.contains("@bob:localhost"))
    }
}
