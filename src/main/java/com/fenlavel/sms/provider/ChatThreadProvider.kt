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
     * The thread [threadId] with its recipients, or null when the store has no such thread. With
     * [loadPhoneContacts], each recipient's name is looked up in the phone's contacts.
     */
    fun getThread(threadId: Long, loadPhoneContacts: Boolean): BridgeThread? {
        val recipientIds = context.contentResolver.query(
            THREADS_URI,
            arrayOf(Telephony.Threads._ID, Telephony.Threads.RECIPIENT_IDS),
            "${Telephony.Threads._ID} = ?",
            arrayOf(threadId.toString()),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(1).orEmpty() else null
        } ?: return null
        val recipients = recipientIds.split(' ').mapNotNull { it.toLongOrNull() }.associateWith { recipientId ->
            val address = getAddress(recipientId)
            BridgeThread.Recipient(address, if (loadPhoneContacts && address != null) getContactName(address) else null)
        }
        return BridgeThread(threadId, recipients)
    }

    private fun getAddress(recipientId: Long): String? =
        context.contentResolver.query(
            CANONICAL_ADDRESSES_URI,
            arrayOf(Telephony.CanonicalAddressesColumns.ADDRESS),
            "${BaseColumns._ID} = ?",
            arrayOf(recipientId.toString()),
            null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }

    private fun getContactName(address: String): String? =
        context.contentResolver.query(
            Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address)),
            arrayOf(PhoneLookup.DISPLAY_NAME),
            null,
            null,
            null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }

    private companion object {
        val THREADS_URI: Uri = Uri.parse("content://mms-sms/conversations?simple=true")
        val CANONICAL_ADDRESSES_URI: Uri = Uri.parse("content://mms-sms/canonical-addresses")
    }
}
