package im.vector.app.features.home.room.detail.timeline.helper

import androidx.test.core.app.ApplicationProvider
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.LocaleProvider
import im.vector.app.features.home.room.detail.timeline.factory.TimelineItemFactoryParams
import im.vector.app.features.home.room.detail.timeline.style.TimelineLayoutSettingsProvider
import im.vector.app.features.home.room.detail.timeline.style.TimelineMessageLayoutFactory
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import im.vector.app.test.unimplemented
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.members.MembershipService
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageInformationDataFactoryTest {

    @Test
    fun theSenderIsShownWithTheirNameAndAvatarInTheRoom() {
        val graph = TestGraph(ApplicationProvider.getApplicationContext(), signedIn(null))
        // The room's members as its membership service reads them from the session's store.
        val members = object : MembershipService by unimplemented<MembershipService>() {
            override fun getRoomMember(userId: String) =
                    RoomMemberSummary(Membership.JOIN, userId, "Bob", "mxc://example.org/bob").takeIf { userId == "@bob:example.org" }
        }
        val session = object : Session by testSession("@me:example.org") {
            override fun getRoom(roomId: String) = object : Room by unimplemented<Room>() {
                override fun membershipService() = members
            }.takeIf { roomId == "!room:example.org" }
        }
        val layoutSettings = TimelineLayoutSettingsProvider(graph.vectorPreferences)
        val factory = MessageInformationDataFactory(session, graph.vectorPreferences, object : DateFormatter {
            override fun format(ts: Long?, dateFormatKind: DateFormatKind) = "$ts"
        }, TimelineMessageLayoutFactory(session, layoutSettings, LocaleProvider(graph.context.resources), graph.context.resources,
                graph.vectorPreferences), ReactionsSummaryFactory())
        fun params(sender: String) = TimelineItemFactoryParams(TimelineEvent(Event(type = "m.room.message", eventId = "\$e",
                content = mapOf("body" to "hi"), originServerTs = 1_000L, senderId = sender, roomId = "!room:example.org"), "\$e"))

        val bob = factory.create(params("@bob:example.org"))
        val carol = factory.create(params("@carol:example.org"))

        assertEquals("Bob", bob.memberName)
        assertEquals("mxc://example.org/bob", bob.avatarUrl)
        assertEquals("Bob", bob.matrixItem.displayName)
        assertEquals("@carol:example.org", carol.memberName)
    }
}
