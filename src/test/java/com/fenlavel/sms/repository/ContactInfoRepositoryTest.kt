/*
 * Checks the contact info repository against a content provider, registered under the contacts
 * authority, that keeps contacts and phone rows in an in-memory SQLite database. The test writes
 * contacts through the content resolver. It then reads them through the repository's provider,
 * filtered by the star flag, and through the repository, which merges a contact's phone rows into
 * one row cached in an in-memory Room database. A later change on the provider side shows that the
 * repository answers from its cache once the row is there.
 */
package com.fenlavel.sms.repository

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlavel.sms.database.BridgedEntitiesDatabase
import com.fenlavel.sms.provider.ContactInfoHelper
import com.fenlavel.sms.provider.ContactProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactInfoRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Test stand-in for the phone's contacts: contacts and their phone rows in SQLite, under the provider's column names. */
    class FakeContacts : ContentProvider() {
        // Set in onCreate, which runs when Robolectric sets up the provider, so every call after
        // setup has a database.
        lateinit var db: SQLiteDatabase
        override fun onCreate(): Boolean {
            db = SQLiteDatabase.create(null)
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, starred INTEGER, has_phone_number INTEGER)")
            db.execSQL("CREATE TABLE phones (contact_id INTEGER, data1 TEXT, data2 INTEGER, data3 TEXT)")
            return true
        }
        // Routes by path only: the contacts URI goes to the contacts table, and every other URI,
        // the phone URI included, goes to the phones table.
        private fun table(uri: Uri) = if (uri.path == ContactsContract.Contacts.CONTENT_URI.path) "contacts" else "phones"
        // Projection, selection and sort order pass straight to SQLite, so the columns the
        // repository asks for must exist under these names.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)
        // Returns the URI it was given, not one carrying the new row id.
        override fun insert(uri: Uri, values: ContentValues?): Uri? { db.insert(table(uri), null, values); return uri }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) =
            db.update(table(uri), values, selection, selectionArgs)
        // delete reports no rows removed, and getType gives no type.
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun listsContactsByStarAndCachesTheirNumbersWithLabels() {
        // Registers the provider under the contacts authority, so the app's resolver reaches it
        // for both the contacts URI and the phone URI.
        Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
        val resolver = context.contentResolver
        fun contact(id: Long, name: String, starred: Int, hasPhone: Int) = resolver.insert(ContactsContract.Contacts.CONTENT_URI,
            ContentValues().apply { put("_id", id); put("display_name", name); put("starred", starred); put("has_phone_number", hasPhone) })
        // Contacts 1 and 2 differ only in the star flag, while contact 3 has no phone flag.
        contact(1, "Ann", 1, 1); contact(2, "Bob", 0, 1); contact(3, "No number", 0, 0)
        fun phone(id: Long, number: String, type: Int, label: String?) = resolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            ContentValues().apply { put("contact_id", id); put("data1", number); put("data2", type); put("data3", label) })
        phone(1, "+1 555 0100", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, null)
        // The custom type carries its own label; the mobile row has no label and is shown with its
        // type's name.
        phone(1, "+1 555 0199", ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM, "Boat")

        val db = Room.inMemoryDatabaseBuilder(context, BridgedEntitiesDatabase::class.java).allowMainThreadQueries().build()
        try {
            val repository = ContactInfoRepository(db.contactInfoCacheDao(), ContactProvider(context), ContactInfoHelper(context))
            // true gives the starred contacts and false the unstarred ones, [1] and [2]; contact
            // 3, without a phone flag, appears in neither list.
            assertEquals(listOf(1L), repository.contactProvider.getContactsNoRefresh(true))
            assertEquals(listOf(2L), repository.contactProvider.getContactsNoRefresh(false))

            val ann = repository.getContactInfoNoRefresh(1)!!
            assertEquals("Ann", ann.displayName)
            assertTrue(ann.starred)
            // The new-chat list splits both on ";" and pairs them by position.
            assertEquals("+1 555 0100;+1 555 0199", ann.phoneNumbers)
            // The types line up with the numbers above: the mobile row becomes Mobile and the
            // custom row keeps its own label.
            assertEquals("Mobile;Boat", ann.phoneTypes)

            // Once cached, the contact is read from the cache, not again from the phone.
            resolver.update(ContactsContract.Contacts.CONTENT_URI, ContentValues().apply { put("display_name", "Anne") }, "_id = 1", null)
            // The old name comes back, so the cached row was returned and the provider was not
            // read again.
            assertEquals("Ann", repository.getContactInfoNoRefresh(1)!!.displayName)
        } finally {
            db.close()
        }
    }
}
