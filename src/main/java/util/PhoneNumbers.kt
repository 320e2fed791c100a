package util

import android.telephony.PhoneNumberUtils

/** The phone number without its formatting: only its digits and a leading '+' are kept. */
fun String.normalizePhoneNumber(): String = PhoneNumberUtils.normalizeNumber(this)
