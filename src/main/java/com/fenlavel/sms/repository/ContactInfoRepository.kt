package com.fenlavel.sms.repository

import app.bridge.store.ContactInfoCache
import app.bridge.store.ContactInfoCacheDao
import com.fenlavel.sms.provider.ContactInfoHelper
import com.fenlavel.sms.provider.ContactProvider

/** The phone's contacts as the bridge's contact cache holds them. */
class ContactInfoRepository(
    private val contactInfoDao: ContactInfoCacheDao,
    val contactProvider: ContactProvider,
    private val db: ContactInfoHelper
) {

    /** The cached info of [contactId]; a contact not cached yet is read from the phone and cached. */
    fun getContactInfoNoRefresh(contactId: Long): ContactInfoCache? =
        contactInfoDao.findByContactId(contactId) ?: db.getContactInfo(contactId)?.also { contactInfoDao.insert(it) }

    companion object {
        /** The one repository of the process, set by whoever builds it first. */
        @Volatile
        var instance: ContactInfoRepository? = null
    }
}
