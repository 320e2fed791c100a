/*
 * Serves SMS rows from an in-memory SQLite table so receivers and SmsProvider can be tested
 * without the device store. An insert without a thread id takes the thread of an earlier row with
 * the same address, or one past the largest thread id so far. Queries go by row id when the URI
 * ends in one and otherwise by the caller's selection. Updates always go by the URI's id, and
 * delete changes nothing.
 */
package app.backfill

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.Telephony.Sms

/** Test stand-in for the phone's SMS store (authority "sms"): rows in a SQLite table, one thread per address. */
class FakeSmsStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // create(null) opens an in-memory database, so all rows are lost when the provider
        // instance goes.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, body TEXT, date INTEGER, " +
                "date_sent INTEGER, protocol INTEGER, read INTEGER, seen INTEGER, type INTEGER, sub_id INTEGER, " +
                "service_center TEXT, error_code INTEGER)"
        )
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        if (!row.containsKey(Sms.THREAD_ID)) {
            val address = row.getAsString(Sms.ADDRESS)
            val thread = db.rawQuery("SELECT thread_id FROM sms WHERE address = ?", arrayOf(address)).use { if (it.moveToFirst()) it.getLong(0) else null }
            // For example, the first address gets 0 + 1 = 1, a second new address gets 2, and a
            // later row from the first address gets 1 again.
            row.put(Sms.THREAD_ID, thread ?: (db.compileStatement("SELECT IFNULL(MAX(thread_id), 0) + 1 FROM sms").simpleQueryForLong()))
        }
        return ContentUris.withAppendedId(Sms.CONTENT_URI, db.insert("sms", null, row))
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        if (uri.lastPathSegment?.toLongOrNull() != null) {
            db.query("sms", projection, "_id = ?", arrayOf(uri.lastPathSegment), null, null, sortOrder)
        } else {
            db.query("sms", projection, selection, selectionArgs, null, null, sortOrder)
        }

    /**
     * Ignores the selection and changes only the row whose id ends the URI.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        db.update("sms", values, "_id = ?", arrayOf(ContentUris.parseId(uri).toString()))

    /**
     * Deletes nothing and reports zero rows.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
