/*
 * Checks MessageSender.sendMedia for one picture sent to two recipients. A SQLite-backed
 * ContentProvider registered under the authority "mms" receives the sender's outbox writes, so
 * MmsProvider can read the stored message back. The test then inspects what Robolectric's
 * SmsManager shadow captured. That includes the sent intent pointing back at the stored message,
 * and the PDU file shared through the app's FileProvider. The PDU is parsed with the MMS library
 * to check the recipients, the caption and the picture.
 */
package com.fenlavel.sms

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.fenlavel.sms.commands.outgoing.MessageStatus
import com.fenlavel.sms.provider.MessageProvider
import com.fenlavel.sms.provider.MmsProvider
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.android.mms.pdu_alt.PduParser
import com.google.android.mms.pdu_alt.SendReq
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageSenderMmsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Test stand-in for the phone's MMS store (authority "mms"): messages, addresses and parts. */
    class FakeMmsStore : ContentProvider() {
        private lateinit var db: SQLiteDatabase

        override fun onCreate(): Boolean {
            db = SQLiteDatabase.create(null)
            db.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER, read INTEGER, seen INTEGER, msg_box INTEGER, m_type INTEGER, ct_t TEXT)")
            db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, address TEXT, type INTEGER, charset INTEGER)")
            db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, ct TEXT, chset INTEGER, text TEXT, cl TEXT, name TEXT)")
            return true
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val segments = uri.pathSegments
            return when (segments.last()) {
                "addr" -> ContentUris.withAppendedId(uri, db.insert("addr", null, ContentValues(values).apply { put("msg_id", segments[0].toLong()) }))
                "part" -> Uri.parse("content://mms/part/" + db.insert("part", null, ContentValues(values).apply { put("mid", segments[0].toLong()) }))
                else -> Uri.parse("content://mms/" + db.insert("pdu", null, values))
            }
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            if (uri.lastPathSegment == "part") db.query("part", projection, selection, selectionArgs, null, null, sortOrder)
            else if (uri.pathSegments.isEmpty()) db.query("pdu", projection, selection, selectionArgs, null, null, sortOrder)
            else db.query("pdu", projection, "_id = ?", arrayOf(uri.lastPathSegment), null, null, sortOrder)

        // Every update goes to the pdu row named by the last path segment, whatever the URI's
        // other segments or the caller's selection say.
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
            db.update("pdu", values, "_id = ?", arrayOf(uri.lastPathSegment))

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun aPictureIsStoredInTheOutboxAndSentAsOneSendRequestThatReportsOnTheStoredMessage() {
        Robolectric.setupContentProvider(FakeMmsStore::class.java, "mms")
        // The file provider keeps its roots for the process: drop those of an earlier test's data directory
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // 300 bytes whose values count up and wrap past 255, giving non-empty content that can be
        // compared byte for byte.
        val picture = File(context.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        val storedPicture = ByteArrayOutputStream()
        // Captures whatever the sender writes to the picture's part row, so the bytes stored for
        // the attachment can be compared with the file.
        shadowOf(context.contentResolver).registerOutputStream(Uri.parse("content://mms/part/2"), storedPicture)

        // Although there are two recipients, single() requires exactly one stored message URI
        // back, so the picture goes out as one group message.
        val uri = MessageSender(context, MessageProvider(context))
            .sendMedia("Look", listOf("+15551234567", "+15557654321"), Uri.fromFile(picture), 42, Bundle()).single()

        val stored = MmsProvider(context).getMessage(uri)!!
        assertEquals("Look", stored.text)
        assertEquals(MessageStatus.Waiting, stored.messageStatus)
        assertEquals("image/jpeg", stored.attachments!!.single().mime_type)
        assertArrayEquals(picture.readBytes(), storedPicture.toByteArray())
        // The suppression covers the deprecated per-subscription getter, which is how the default
        // subscription's shadowed manager is reached here.
        @Suppress("DEPRECATION")
        val sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId())).lastSentMultimediaMessageParams
        // savedIntent unwraps the PendingIntent the sender handed to SmsManager, so its action and
        // extras can be read.
        val intent = shadowOf(sent.sentIntent).savedIntent
        assertEquals(MessageSender.ACTION_MMS_SENT, intent.action)
        assertEquals(uri.toString(), intent.getStringExtra("content_uri"))
        // Only the directory of the content URI is compared, because the sender chooses the file
        // name. That name is then used below to read the PDU from the cache directory.
        assertEquals("content://com.fenlavel.chat.fileProvider/mms/", sent.contentUri.toString().substringBeforeLast('/') + "/")
        // The send request as the MMS library reads it: to both recipients, the caption, then the picture under its type and name
        val pdu = File(context.cacheDir, "mms/" + sent.contentUri.lastPathSegment).readBytes()
        // ISO-8859-1 maps each byte to one character, so this searches the raw bytes for the first
        // recipient encoded as a PLMN address ending in a null byte.
        assertTrue(String(pdu, Charsets.ISO_8859_1).contains("+15551234567/TYPE=PLMN\u0000"))
        val request = PduParser(pdu, true).parse() as SendReq
        assertEquals(listOf("+15551234567", "+15557654321"), request.to.map { it.string })
        // Part 0 is the caption and part 1 is the picture, so the order in which the sender adds
        // the parts is part of what is checked.
        assertEquals("Look", String(request.body.getPart(0).data))
        assertEquals("image/jpeg", String(request.body.getPart(1).contentType))
        assertEquals("photo.jpg", String(request.body.getPart(1).name))
        assertArrayEquals(picture.readBytes(), request.body.getPart(1).data)
    }
}
