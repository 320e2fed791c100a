package im.vector.app.features.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.time.NoOpClock
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.resources.UserPreferences
import im.vector.app.features.analytics.plan.ViewRoom
import im.vector.app.features.navigation.Navigator
import im.vector.app.features.permalink.PermalinkHandler_Factory
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import im.vector.app.test.unimplemented
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class LinkHandlerActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    private val session = testSession("@me:example.org").let { base ->
        object : Session by base {
            override fun getRoom(roomId: String) = if (roomId == "!room:example.org") unimplemented<Room>() else null
        }
    }

    @Test
    fun aLinkToAMessageOfAJoinedRoomOpensTheRoomAtTheMessage() {
        val opened = mutableListOf<Pair<String, String?>>()
        val navigator = object : Navigator by unimplemented<Navigator>() {
            override fun openRoom(context: Context, roomId: String, eventId: String?, isInviteAlreadyAccepted: Boolean, trigger: ViewRoom.Trigger?) {
                opened += roomId to eventId
            }
        }
        val holder = TestGraph(app, signedIn(null)).activeSessionHolder.apply { setActiveSession(session) }
        val userPreferences = UserPreferences(VectorPreferences(app, NoOpClock(), BuildMeta(), PreferenceManager.getDefaultSharedPreferences(app),
                StringProvider(app.resources)))
        app.activityComponent = {
            object : TestActivityComponent, LinkHandlerActivity_GeneratedInjector {
                override fun injectLinkHandlerActivity(linkHandlerActivity: LinkHandlerActivity) {
                    LinkHandlerActivity_MembersInjector.injectSessionHolder(linkHandlerActivity, holder)
                    LinkHandlerActivity_MembersInjector.injectPermalinkHandler(linkHandlerActivity,
                            PermalinkHandler_Factory.newInstance(holder, userPreferences, navigator))
                }
            }
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://matrix.to/#/!room:example.org/\$event:example.org"))
        val activity = Robolectric.buildActivity(LinkHandlerActivity::class.java, intent).setup().get()

        assertEquals(listOf("!room:example.org" to "\$event:example.org"), opened)
        assertTrue(activity.isFinishing)
    }
}
