package com.fenlavel.sms.provider

import android.content.Context
import android.provider.ContactsContract

/** Lists the phone's contacts that have a phone number. */
class ContactProvider(private val context: Context) {

    /** Ids of the contacts with a phone number that are [starred] (or not), as the contacts provider holds them now. */
    fun getContactsNoRefresh(starred: Boolean): List<Long> =
        context.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID),
            "${ContactsContract.Contacts.HAS_PHONE_NUMBER} = 1 AND ${ContactsContract.Contacts.STARRED} = ?",
            arrayOf(if (starred) "1" else "0"),
            null
        )?.use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.getLong(0)) }
        } ?: emptyList()
}
