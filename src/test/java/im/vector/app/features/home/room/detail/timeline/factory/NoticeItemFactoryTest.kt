package im.vector.app.features.home.room.detail.timeline.factory

import androidx.test.core.app.ApplicationProvider
import app.di3.ActiveSessionDataSource
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.LocaleProvider
import im.vector.app.features.home.room.detail.timeline.format.NoticeEventFormatter
import im.vector.app.features.home.room.detail.timeline.format.RoomHistoryVisibilityFormatter
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.app.features.home.room.detail.timeline.helper.ReactionsSummaryFactory
import im.vector.app.features.home.room.detail.timeline.item.NoticeItem_
import im.vector.app.features.home.room.detail.timeline.style.TimelineLayoutSettingsProvider
import im.vector.app.features.home.room.detail.timeline.style.TimelineMessageLayoutFactory
import im.vector.app.features.roomprofile.permissions.RoleFormatter
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoticeItemFactoryTest {

    @Test
    fun aMemberJoiningIsANoticeRowAndAMessageIsNone() {
        val graph = TestGraph(ApplicationProvider.getApplicationContext(), signedIn(null))
        val session = testSession("@me:example.org")
        val layoutSettings = TimelineLayoutSettingsProvider(graph.vectorPreferences)
        val dateFormatter = object : DateFormatter {
            override fun format(ts: Long?, dateFormatKind: DateFormatKind) = "$ts"
        }
        val factory = NoticeItemFactory(
                NoticeEventFormatter(ActiveSessionDataSource(), RoomHistoryVisibilityFormatter(graph.strings), RoleFormatter(graph.strings),
                        graph.vectorPreferences, graph.strings),
                graph.avatarRenderer,
                MessageInformationDataFactory(session, graph.vectorPreferences, dateFormatter,
                        TimelineMessageLayoutFactory(session, layoutSettings, LocaleProvider(graph.context.resources), graph.context.resources,
                                graph.vectorPreferences),
                        ReactionsSummaryFactory()),
                AvatarSizeProvider(graph.dimensionConverter, layoutSettings)
        )
        fun params(type: String, content: Map<String, Any>) = TimelineItemFactoryParams(TimelineEvent(
                Event(type = type, eventId = "\$e", content = content, originServerTs = 1_000L, senderId = "@bob:example.org", stateKey = "@bob:example.org"),
                "\$e"
        ))

        val notice = factory.create(params("m.room.member", mapOf("membership" to "join", "displayname" to "Bob"))) as NoticeItem_

        assertEquals("Bob joined", notice.attributes().noticeText.toString())
        assertEquals(false, notice.attributes().informationData.sentByMe)
        assertNull(factory.create(params("m.room.message", mapOf("body" to "hi"))))
    }
}
