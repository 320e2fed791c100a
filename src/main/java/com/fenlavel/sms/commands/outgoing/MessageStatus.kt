package com.fenlavel.sms.commands.outgoing

/** Send state of a message as the telephony provider records it. */
sealed class MessageStatus {
    object Sent : MessageStatus()
    object Waiting : MessageStatus()
    object Failed : MessageStatus()
}
