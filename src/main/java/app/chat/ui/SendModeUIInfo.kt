/*
 * Holds what a send mode shows: its icon and text, the sender's details and the reply text.
 */
package app.chat.ui

import androidx.annotation.DrawableRes

data class SendModeUIInfo(
    @DrawableRes val modeIcon: Int,
    val modeText: String,
    val senderName: String,
    val senderFirstLetter: String,
    val senderAvatarUrl: String?,
    val replyToText: String
)
