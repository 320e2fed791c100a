package com.fenlavel.sms.provider

import android.content.Context
import android.net.Uri
import android.provider.BaseColumns
import android.provider.ContactsContract.PhoneLookup
import android.provider.Telephony
import app.bridge.store.BridgeThread

/** Reads conversation threads and their recipients from the telephony provider. */
class ChatThreadProvider(val context: Context) {

    /**
     * The thread [threadId] with its recipients, last message and read state, or null when the
     * store has no such thread. With [loadPhoneContacts], each recipient's name and photo are looked
     * up in the phone's contacts.
     */
    fun getThread(threadId: Long, loadPhoneContacts: Boolean): BridgeThread? {
        val thread = context.contentResolver.query(
            THREADS_URI,
            arrayOf(Telephony.Threads.RECIPIENT_IDS, Telephony.Threads.SNIPPET, Telephony.Threads.DATE, Telephony.Threads.READ),
            "${Telephony.Threads._ID} = ?",
            arrayOf(threadId.toString()),
            null
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            val recipientIds = cursor.getString(0).orEmpty().split(' ').mapNotNull { it.toLongOrNull() }
            val recipients = recipientIds.withIndex().associate { (index, recipientId) ->
                val address = getAddress(recipientId)
                val contact = if (loadPhoneContacts && address != null) getContact(address) else null
                recipientId to BridgeThread.Recipient(address, contact?.first, contact?.second, index)
            }
            BridgeThread(threadId, recipients, cursor.getString(1).orEmpty(), cursor.getLong(2), cursor.getInt(3) == 0)
        }
        return thread
    }

    private fun getAddress(recipientId: Long): String? =
        context.contentResolver.query(
            CANONICAL_ADDRESSES_URI,
            arrayOf(Telephony.CanonicalAddressesColumns.ADDRESS),
            "${BaseColumns._ID} = ?",
            arrayOf(recipientId.toString()),
            null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }

    /** The contact's name and photo for [address], or null when no contact has it. */
    private fun getContact(address: String): Pair<String?, Uri?>? =
        context.contentResolver.query(
            Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address)),
            arrayOf(PhoneLookup.DISPLAY_NAME, PhoneLookup.PHOTO_URI),
            null,
            null,
            null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) to cursor.getString(1)?.let(Uri::parse) else null }

    private companion object {
        val THREADS_URI: Uri = Uri.parse("content://mms-sms/conversations?simple=true")
        val CANONICAL_ADDRESSES_URI: Uri = Uri.parse("content://mms-sms/canonical-addresses")
    }
}
