package com.fenlavel.sms.receivers

import android.content.Intent
import android.telephony.SmsManager

/** What the radio answered to an SMS or MMS that could not be sent. */
object SmsDelivered {
    /** [resultCode] is the send result, [errorCode] the radio's own code when it gave one. */
    data class Error(val resultCode: Int, val errorCode: Int?, val message: String)

    fun getError(intent: Intent?, resultCode: Int): Error {
        val errorCode = intent?.takeIf { it.hasExtra(EXTRA_ERROR_CODE) }?.getIntExtra(EXTRA_ERROR_CODE, 0)
        val reason = when (resultCode) {
            SmsManager.RESULT_ERROR_GENERIC_FAILURE -> "generic failure"
            SmsManager.RESULT_ERROR_RADIO_OFF -> "radio off"
            SmsManager.RESULT_ERROR_NULL_PDU -> "no PDU"
            SmsManager.RESULT_ERROR_NO_SERVICE -> "no service"
            SmsManager.RESULT_ERROR_LIMIT_EXCEEDED -> "sending limit exceeded"
            SmsManager.RESULT_ERROR_SHORT_CODE_NOT_ALLOWED,
            SmsManager.RESULT_ERROR_SHORT_CODE_NEVER_ALLOWED -> "short code not allowed"
            else -> "error $resultCode"
        }
        return Error(resultCode, errorCode, if (errorCode != null) "$reason (radio error $errorCode)" else reason)
    }

    private const val EXTRA_ERROR_CODE = "errorCode"
}
