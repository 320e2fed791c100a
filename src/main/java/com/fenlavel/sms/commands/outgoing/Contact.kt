package com.fenlavel.sms.commands.outgoing

/** A contact of the phone, as the bridge is told of it: its id, its name and its phone numbers. */
data class Contact(
    val user_guid: String,
    val name: String?,
    val phones: List<String>,
)
