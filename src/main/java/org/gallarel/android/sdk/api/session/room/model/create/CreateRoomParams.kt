package org.gallarel.android.sdk.api.session.room.model.create

/**
 * What a new room is made with: its name, topic, alias name (the local part of its address) and
 * preset, the users invited to it, whether it is a direct chat with them, and its type ("m.space" for a space). What is
 * left null the server chooses.
 */
data class CreateRoomParams(
        val name: String? = null,
        val topic: String? = null,
        val roomAliasName: String? = null,
        val preset: CreateRoomPreset? = null,
        val invitedUserIds: List<String> = emptyList(),
        val isDirect: Boolean = false,
        val roomType: String? = null
)
