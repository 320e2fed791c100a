/*
 * Holds one checkpoint record for a sent message, tying its event, room and bridge to a step,
 * status and timestamp.
 */
package com.fenlavel.api

/**
 * Only the last six fields have defaults: reported_by "CLIENT", retry_num 0, the rest null.
 */
data class SendMessageCheckpoint(
    val username: String,
    val bridge: String,
    val event_id: String,
    val room_id: String,
    val step: MessageSendCheckpointStep,
    val timestamp: Long,
    val status: MessageSendCheckpointStatus,
    val event_type: String,
    val reported_by: String = "CLIENT",
    val retry_num: Int = 0,
    val message_type: String? = null,
    val info: String? = null,
    val client_type: String? = null,
    val client_version: String? = null
)
