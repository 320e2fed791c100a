package com.fenlavel.sms.commands.outgoing

/** The push gateway and key through which the bridge wakes this device. */
data class PushKey(
    val url: String,
    val app_id: String,
    val pushkey: String,
)
