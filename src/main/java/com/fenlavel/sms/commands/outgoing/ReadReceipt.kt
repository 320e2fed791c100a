package com.fenlavel.sms.commands.outgoing

import com.fenlavel.sms.commands.TimeSeconds

/** Tells the bridge that a chat was read up to the message [read_up_to], at [read_at]. */
data class ReadReceipt(
    val chat_guid: String,
    val is_from_me: Boolean,
    val read_up_to: String,
    val read_at: TimeSeconds,
)
