package com.fenlavel.sms.commands.outgoing

/** How the sending of the message [guid] in the chat [chat_guid] went ([status]; [message] tells a failure). */
data class SendMessageStatus(
    val guid: String,
    val chat_guid: String,
    val status: String,
    val message: String? = null,
)
