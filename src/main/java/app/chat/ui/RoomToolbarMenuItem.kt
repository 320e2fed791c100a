/*
 * One room toolbar menu entry with an id, label text and drawable icon.
 */
package app.chat.ui

import androidx.annotation.DrawableRes

data class RoomToolbarMenuItem(
    val id: Int,
    val text: String,
    @DrawableRes val icon: Int
)
