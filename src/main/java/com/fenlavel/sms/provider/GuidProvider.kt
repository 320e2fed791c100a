package com.fenlavel.sms.provider

import android.telephony.PhoneNumberUtils

/** Normalizes chat guids ("SMS;-;+15551234", "SMS;+;...") and addresses so that they compare alike. */
object GuidProvider {

    /** The address part of [guid] (all of it when it has no service prefix), normalized. */
    fun normalize(guid: String): String = normalizeAddress(guid.substringAfterLast(';'))

    /** A phone number without its formatting; an e-mail address only trimmed and lower-cased. */
    fun normalizeAddress(address: String): String =
        if (address.contains('@')) address.trim().lowercase() else PhoneNumberUtils.normalizeNumber(address)
}
