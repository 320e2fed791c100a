package com.fenlavel.sms.provider

import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import app.bridge.store.ContactInfoCache

/** Reads one contact of the phone's contacts provider into the form the contact cache stores. */
class ContactInfoHelper(private val context: Context) {

    /**
     * The contact [contactId] with its numbers and their type labels (each list joined with ";"),
     * or null when the provider has no such contact.
     */
    fun getContactInfo(contactId: Long): ContactInfoCache? {
        val (displayName, starred) = context.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.STARRED),
            "${ContactsContract.Contacts._ID} = ?",
            arrayOf(contactId.toString()),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) to (cursor.getInt(1) == 1) else null
        } ?: return null
        val numbers = ArrayList<String>()
        val labels = ArrayList<String>()
        context.contentResolver.query(
            Phone.CONTENT_URI,
            arrayOf(Phone.NUMBER, Phone.TYPE, Phone.LABEL),
            "${Phone.CONTACT_ID} = ?",
            arrayOf(contactId.toString()),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                numbers.add(cursor.getString(0) ?: continue)
                labels.add(Phone.getTypeLabel(context.resources, cursor.getInt(1), cursor.getString(2)).toString())
            }
        }
        return ContactInfoCache(contactId, displayName, numbers.joinToString(";"), labels.joinToString(";"), starred)
    }
}
