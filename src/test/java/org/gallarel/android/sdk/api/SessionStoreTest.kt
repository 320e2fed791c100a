/*
 * Writes rows straight into a signed-in session's Realm store on another thread, as the sync does,
 * then joins that thread and reads the rows back. The reads go through the session's room, state
 * and draft services, or through Realm again. The tests cover a summary with tags, a bridge and a
 * state event; account data, a draft, read markers and push rules stored by copy or insert; push
 * rules replaced and copied back out; and a store at the previous schema version migrated when the
 * session opens it.
 */
package org.gallarel.android.sdk.api

import androidx.test.core.app.ApplicationProvider
import app.composer.draft.DraftContent
import app.database.PushRuleSetEntity
import app.database.RealmObjectModel
import im.vector.app.test.ProgramSession
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.query.RoomCategoryFilter
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import org.gallarel.android.sdk.internal.database.SessionRealmMigration
import org.gallarel.android.sdk.internal.database.SessionRealmModule
import org.gallarel.android.sdk.internal.session.DefaultSessionManager
import org.gallarel.android.sdk.internal.database.model.BridgeEventEntity
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity
import org.gallarel.android.sdk.internal.database.model.DraftEntity
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity
import org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import org.gallarel.android.sdk.internal.database.model.RoomTagEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own program session, closed
     * in tearDown.
     */
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    private fun signIn(): Session = program.session

    /** The session's store as the session opens it. */
    private fun sessionStore(session: Session) = DefaultSessionManager.sessionRealmConfiguration(
            File(ApplicationProvider.getApplicationContext<android.content.Context>().filesDir, session.sessionId), session.myUserId)

    @Test
    fun aRoomSummaryWithItsEventsIsReadBackThroughTheRoomService() {
        val session = signIn()
        // The dollar sign is escaped so Kotlin does not read it as a string template.
        val topic = EventEntity(eventId = "\$topic", roomId = ROOM, type = "m.room.topic", content = """{"topic":"Plans"}""",
                senderId = "@bob:example.org", originServerTs = 1234L)
        // The store is written off the main thread, as the sync does.
        thread {
            // use closes the Realm instance on the writer thread; join below waits for the write
            // before the test thread reads.
            Realm.getInstance(sessionStore(session)).use { realm ->
                realm.executeTransaction {
                    it.insertOrUpdate(RoomSummaryEntity(roomId = ROOM, displayName = "Plans", membershipStr = "join", notificationCount = 2,
                            tags = RealmList(RoomTagEntity("m.favourite", 0.5)),
                            bridge = BridgeEventEntity(roomId = ROOM, root = topic, bridge = "sms", network = "sms", threadID = "42")))
                    it.insertOrUpdate(CurrentStateEventEntity(eventId = "\$topic", root = topic, roomId = ROOM, type = "m.room.topic", stateKey = ""))
                    // A second room, invited and tagged low priority, gives the filters below
                    // something to leave out.
                    it.copyToRealmOrUpdate(RoomSummaryEntity(roomId = "!other:example.org", displayName = "Other", membershipStr = "invite",
                            tags = RealmList(RoomTagEntity("m.lowpriority"))))
                }
            }
        }.join()

        val rooms = session.roomService()
        val summary = rooms.getRoomSummary(ROOM)!!
        assertEquals("Plans", summary.displayName)
        assertEquals(Membership.JOIN, summary.membership)
        assertEquals(listOf("m.favourite"), summary.tags)
        // The bridge's threadID is what the summary exposes as remoteId.
        assertEquals("42", summary.bridgeInfo!!.remoteId)
        // notificationCount 2 is read back as unreadCount.
        assertEquals(2, summary.unreadCount)
        // Only ROOM has membership join; the other room is an invite, so the membership filter
        // drops it.
        assertEquals(listOf(ROOM), rooms.getRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) }).map { it.roomId })
        val bridged = RoomCategoryFilter(isFavorite = null, isLowPriority = null, accountId = null, roomTags = "m.favourite", networkFilter = "sms")
        // ROOM carries both the m.favourite tag and an sms bridge, so the category filter keeps it
        // alone.
        assertEquals(listOf(ROOM), rooms.getRoomSummaries(roomSummaryQueryParams { roomCategoryFilter = bridged }).map { it.roomId })
        assertEquals(listOf("!other:example.org"),
                rooms.getRoomSummaries(roomSummaryQueryParams { displayName = QueryStringValue.Contains("Oth") }).map { it.roomId })

        // State events come from the CurrentStateEventEntity row, whose root is the topic event;
        // its JSON content string is read back as a map.
        val events = rooms.getRoom(ROOM)!!.stateService().getStateEvents(setOf("m.room.topic"))
        assertEquals(1, events.size)
        assertEquals("\$topic", events[0].eventId)
        assertEquals(mapOf("topic" to "Plans"), events[0].content)
        assertEquals("@bob:example.org", events[0].senderId)
        assertEquals(1234L, events[0].originServerTs)
        // A room id with no summary gives null rather than an error.
        assertNull(rooms.getRoom("!unknown:example.org"))
    }

    @Test
    fun aSummaryWithAccountDataADraftAReadMarkerAndPushRulesCopiedOrInsertedIntoTheStoreAreKept() {
        val session = signIn()
        // Set on the writer thread and read after join; Thread.join makes the write visible to the
        // test thread.
        var rules: List<Pair<String, List<String>>> = emptyList()
        thread {
            Realm.getInstance(sessionStore(session)).use { realm ->
                realm.executeTransaction {
                    it.copyToRealm(RoomSummaryEntity(roomId = ROOM, membershipStr = "join",
                            accountData = RealmList(RoomAccountDataEntity("m.marked_unread", """{"marked_unread":true}"""))))
                    // draftMode "REGULAR" is read back below as DraftContent.Regular.
                    it.copyToRealm(DraftEntity(content = "See you", draftMode = "REGULAR", roomId = ROOM))
                    it.insert(ReadMarkerEntity(ROOM, "\$first"))
                    // The marker is written twice for ROOM; the assertion below expects the later
                    // event id, $read, to be the one read back.
                    it.copyToRealmOrUpdate(ReadMarkerEntity(ROOM, "\$read"))
                    // As the sync does, the push rules are replaced as a whole; they are read back before a sync may replace them again.
                    it.delete(PushRuleSetEntity::class.java)
                    // Realm does not delete nested objects with their parent, so the rule objects
                    // are cleared on their own.
                    it.delete(RealmObjectModel::class.java)
                    it.copyToRealm(PushRuleSetEntity("ROOM", RealmList(RealmObjectModel(ROOM, enabled = false))))
                    it.insert(PushRuleSetEntity("OVERRIDE", RealmList(RealmObjectModel(".m.rule.master"))))
                    // Mapped to plain pairs inside the transaction, because managed Realm objects
                    // cannot be read outside their thread or once the instance is closed.
                    rules = it.where(PushRuleSetEntity::class.java).findAll().map { set -> set.kindName to set.rules.map { rule -> rule.roomId } }
                }
            }
        }.join()

        assertEquals(listOf("ROOM" to listOf(ROOM), "OVERRIDE" to listOf(".m.rule.master")), rules)
        // loadDraft is awaited first, so draft holds the stored value when it is read.
        assertEquals(DraftContent.Regular("See you"), runBlocking { session.roomService().getRoom(ROOM)!!.draftService().run { loadDraft(); draft } })
        Realm.getInstance(sessionStore(session)).use { realm ->
            assertEquals(listOf("m.marked_unread"), realm.where(RoomSummaryEntity::class.java).findFirst()!!.accountData.map { it.type })
            assertEquals("\$read", realm.where(ReadMarkerEntity::class.java).equalTo("roomId", ROOM).findFirst()!!.eventId)
        }
    }

    @Test
    fun pushRulesWrittenOverAndAccountDataAddedToAStoredSummaryAreKeptAndCopiedBackOut() {
        val session = signIn()
        var stored: List<Any?> = emptyList()
        thread {
            Realm.getInstance(sessionStore(session)).use { realm ->
                realm.executeTransaction {
                    it.delete(PushRuleSetEntity::class.java)
                    it.delete(RealmObjectModel::class.java)
                    it.insertOrUpdate(PushRuleSetEntity("ROOM", RealmList(RealmObjectModel(ROOM, enabled = false))))
                    // This rule is stored outside any set, so the count below is 2 although the
                    // set holds one rule.
                    it.insertOrUpdate(RealmObjectModel(".m.rule.master"))
                    // copyToRealm returns the managed summary, so adding to its accountData list
                    // inside the transaction stores the entry too.
                    it.copyToRealm(RoomSummaryEntity(roomId = ROOM, membershipStr = "join")).accountData.add(RoomAccountDataEntity("m.tag", "{}"))
                    it.insert(ReadMarkerEntity(ROOM, "\$read"))
                    // copyFromRealm gives a detached copy whose fields can be read after the
                    // instance closes.
                    val set = it.copyFromRealm(it.where(PushRuleSetEntity::class.java).findFirst()!!)
                    stored = listOf(set.kindName, set.rules.map { rule -> rule.roomId to rule.enabled }, it.where(RealmObjectModel::class.java).count(),
                            it.where(RoomSummaryEntity::class.java).findFirst()!!.accountData.map { data -> data.type },
                            it.copyFromRealm(it.where(ReadMarkerEntity::class.java).findFirst()!!).eventId)
                }
            }
        }.join()

        // The expected list follows the order built above: kind, rules with their enabled flag,
        // rule count, account data types, marker id.
        assertEquals(listOf("ROOM", listOf(ROOM to false), 2L, listOf("m.tag"), "\$read"), stored)
    }

    @Test
    fun aStoreOfAnOlderSchemaIsMigratedWhenTheSessionOpensIt() {
        val session = signIn()
        val root = EventEntity(eventId = "\$bridge", roomId = ROOM, type = "m.bridge", content = """{"network":{"avatar_url":"mxc://example.org/sms"}}""")
        // Points at the session's directory and the file disk_store.realm, at one schema version
        // below the current one.
        val older = RealmConfiguration.Builder().directory(File(ApplicationProvider.getApplicationContext<android.content.Context>().filesDir, session.sessionId))
                .name("disk_store.realm").modules(SessionRealmModule()).schemaVersion(SessionRealmMigration.SCHEMA_VERSION - 1).build()
        thread {
            // Writing through the older configuration leaves the file at that version, with the
            // bridge's avatar unset.
            Realm.getInstance(older).use { realm ->
                realm.executeTransaction {
                    it.insertOrUpdate(RoomSummaryEntity(roomId = ROOM, displayName = "Texts", membershipStr = "join",
                            bridge = BridgeEventEntity(roomId = ROOM, root = root, bridge = "sms", network = "sms")))
                }
            }
        }.join()

        // Reading through the session opens the store at the current version, which runs
        // SessionRealmMigration on the file.
        assertEquals("Texts", session.roomService().getRoomSummary(ROOM)!!.displayName)
        // The last step fills each bridge's avatar from the content of its root event.
        Realm.getInstance(sessionStore(session)).use { realm ->
            assertEquals("mxc://example.org/sms", realm.where(BridgeEventEntity::class.java).findFirst()!!.avatarUrl)
        }
    }

    private companion object {
        /**
         * The room every test writes and reads back.
         */
        const val ROOM = "!plans:example.org"
    }
}
