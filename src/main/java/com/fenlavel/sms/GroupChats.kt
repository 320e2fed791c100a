package com.fenlavel.sms

import android.content.Context
import android.os.Build
import android.telephony.SmsManager

/** Group SMS chats: sent as group MMS, which the carrier may not allow. */
object GroupChats {

    /** Whether the carrier's MMS configuration allows group MMS (allowed when it says nothing). */
    fun isSupported(context: Context): Boolean {
        val smsManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(SmsManager::class.java)
        } else {
            @Suppress("DEPRECATION")
            SmsManager.getDefault()
        }
        return smsManager?.carrierConfigValues?.getBoolean(SmsManager.MMS_CONFIG_GROUP_MMS_ENABLED, true) ?: false
    }
}
