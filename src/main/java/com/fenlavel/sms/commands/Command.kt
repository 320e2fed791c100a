package com.fenlavel.sms.commands

/**
 * One command exchanged with the bridge as JSON: its name, its payload, and the id that pairs a
 * reply with the command it answers.
 */
data class Command(
    val command: String,
    val data: Any?,
    val id: Int,
)
