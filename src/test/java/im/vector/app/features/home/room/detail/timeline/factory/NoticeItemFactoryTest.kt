/*
 * Builds a NoticeItemFactory by hand from the app graph's objects and the program's signed-in
 * session, then feeds it two synthetic timeline events. A member join with the display name "Bob"
 * becomes a NoticeItem_ whose text reads "Bob joined". That item is not marked as sent by the
 * user, since bob sent the event. An ordinary text message gives null.
 */
package im.vector.app.features.home.room.detail.timeline.factory

import app.di3.AppComponent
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
import im.vector.app.test.ProgramSession
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The timeline's notice rows, made as the room screen's injector makes them, from the graph's singletons and the signed-in session. */
@RunWith(RobolectricTestRunner::class)
class NoticeItemFactoryTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aMemberJoiningIsANoticeRowAndAMessageIsNone() {
        val graph = program.graph
        val preferences = graph.getVectorPreferences()
        val strings = graph.stringProvider
        // One layout settings provider is shared by the message layout factory and the avatar size
        // provider, so both read the same preferences.
        val layoutSettings = TimelineLayoutSettingsProvider(preferences)
        val factory = NoticeItemFactory(
                NoticeEventFormatter(graph.registry.get(), RoomHistoryVisibilityFormatter(strings), RoleFormatter(strings), preferences, strings),
                graph.provideAvatarRenderer(),
                MessageInformationDataFactory(program.session, preferences, AppComponent.provideDateFormatter(graph),
                        TimelineMessageLayoutFactory(program.session, layoutSettings, LocaleProvider(graph.resources2), graph.resources2, preferences),
                        ReactionsSummaryFactory()),
                AvatarSizeProvider(AppComponent.provideDimensionConverter(graph), layoutSettings)
        )
        // Every event comes from bob, with bob's id as the state key. The escaped "\$e" keeps the
        // dollar sign literal rather than starting a string template.
        fun params(type: String, content: Map<String, Any>) = TimelineItemFactoryParams(TimelineEvent(
                Event(type = type, eventId = "\$e", content = content, originServerTs = 1_000L, senderId = "@bob:localhost", stateKey = "@bob:localhost"),
                "\$e"
        ))

        // The cast fails the test if the join gives anything other than a notice row.
        val notice = factory.create(params("m.room.member", mapOf("membership" to "join", "displayname" to "Bob"))) as NoticeItem_

        assertEquals("Bob joined", notice.attributes().noticeText.toString())
        // The sender is bob, not the session's user.
        assertEquals(false, notice.attributes().informationData.sentByMe)
        // A plain message event is no notice, so the factory returns null.
        assertNull(factory.create(params("m.room.message", mapOf("body" to "hi"))))
    }
}
