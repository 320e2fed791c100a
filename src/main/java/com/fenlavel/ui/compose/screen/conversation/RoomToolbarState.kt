package com.fenlavel.ui.compose.screen.conversation

import com.fenlavel.bridge.Bridge

/**
 * What the room screen's toolbar shows beside its back button.
 */
sealed interface RoomToolbarState {

    /** The room's avatar (initials until the image loads), its name and the icon of its network. */
    data class Image(val url: String?, val initials: String, val name: String, val icon: Bridge) : RoomToolbarState

    /** Nothing known of the room yet: only the back button and the actions. */
    object Empty : RoomToolbarState
}
