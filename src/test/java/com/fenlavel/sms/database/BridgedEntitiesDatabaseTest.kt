/*
 * Exercises the bridged-entities Room database in two ways. One test uses an in-memory instance
 * whose data access objects are written and read back. The other uses a plain SQLite helper at
 * schema version 4, on which the recipient cache migration runs by itself. The first test covers
 * the max-id queries split by the message kind flag, the inbox preview lookups, a recipient row
 * with null fields, and clearing. The second checks which tables the migration drops and the shape
 * of the tables it creates.
 */
package com.fenlavel.sms.database

import android.content.Context
import androidx.room.Room
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import app.bridge.store.BridgedMessage
import app.bridge.store.InboxPreviewCache
import app.bridge.store.RecipientCache
import com.fenlavel.sms.database.models.InboxMessageStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BridgedEntitiesDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun daosStoreAndReadBackRows() {
        // In-memory and allowed on the main thread, so the test can call the data access objects
        // directly and nothing outlives close.
        val db = Room.inMemoryDatabaseBuilder(context, BridgedEntitiesDatabase::class.java).allowMainThreadQueries().build()
        try {
            val messages = db.bridgedMessageDao()
            // The boolean separates the kinds: the SMS maximum reads 9 from the false rows across
            // both chats, and the MMS maximum reads 3 from the single true row.
            messages.insertAll(listOf(BridgedMessage("c1", 7, false, "\$e1"), BridgedMessage("c1", 3, true, null)))
            messages.insert(BridgedMessage("c2", 9, false, "\$e2"))
            assertEquals(9L, messages.getMaxSmsMessageId())
            assertEquals(3L, messages.getMaxMmsMessageId())

            val previews = db.inboxPreviewCacheDao()
            previews.insert(InboxPreviewCache(5, "c1", "m1", null, "hi", 100, InboxMessageStatus.FAILURE, true))
            val read = previews.findByMessageGuid("m1")!!
            assertEquals(5L, read.threadId)
            assertEquals(InboxMessageStatus.FAILURE, read.sendStatus)
            assertTrue(read.isRead)
            // A chat with no preview gives null rather than throwing.
            assertNull(previews.findByChatGuid("c2"))

            db.recipientCacheDao().insert(RecipientCache(4, null, "+15550100", "Ann", null, "Lee", null, 12))
            val recipient = db.recipientCacheDao().getByRecipientId(4)!!
            assertNull(recipient.contactId)
            assertEquals("+15550100", recipient.phone)
            // The avatar length is read back unchanged, as 12.
            assertEquals(12, recipient.avatarLength)

            // Once the table is empty, the max query has no row, so it returns null rather than
            // zero.
            messages.clear()
            assertNull(messages.getMaxSmsMessageId())
        } finally {
            db.close()
        }
    }

    @Test
    fun recipientCacheMigrationReplacesTheContactTablesOfVersion4() {
        // The callback builds the version 4 schema by hand, with one contact row, so the migration
        // runs over data; onUpgrade does nothing because the database is created fresh at this
        // version.
        val callback = object : SupportSQLiteOpenHelper.Callback(4) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE ContactCache (contact_id INTEGER NOT NULL PRIMARY KEY, name TEXT)")
                db.execSQL("CREATE TABLE PendingContactUpdate (contact_id INTEGER NOT NULL PRIMARY KEY)")
                db.execSQL("INSERT INTO ContactCache VALUES (1, 'Ann')")
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        // name(null) gives an in-memory database, and Room is bypassed, so only the migration's
        // SQL shapes the new tables.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(null).callback(callback).build()
        )
        val db = helper.writableDatabase
        try {
            val step = RecipientCacheMigration()
            assertEquals(4, step.startVersion)
            assertEquals(5, step.endVersion)
            // The migration is applied directly on the raw database, without Room's migration
            // runner.
            step.migrate(db)

            db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN ('ContactCache', 'PendingContactUpdate')").use {
                // An empty result means neither old table is left in sqlite_master.
                assertFalse(it.moveToFirst())
            }
            val recipients = TableInfo.read(db, "RecipientCache")
            assertEquals(setOf("recipient_id", "contact_id", "phone", "first_name", "middle_name", "last_name", "nickname"), recipients.columns.keys)
            // The new recipient table carries two indices, and the pending update table carries
            // seven columns.
            assertEquals(2, recipients.indices!!.size)
            assertEquals(7, TableInfo.read(db, "PendingRecipientUpdate").columns.size)
            assertEquals(setOf("contact_id", "display_name", "starred", "phone_numbers"), TableInfo.read(db, "ContactInfoCache").columns.keys)
        } finally {
            helper.close()
        }
    }
}
