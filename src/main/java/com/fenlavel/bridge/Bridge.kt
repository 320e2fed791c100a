package com.fenlavel.bridge

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * The chat networks a room or contact can come from, with the icon, tint and description shown
 * for each. [names] are the ids the bridges and room bridge info use for the network.
 */
enum class Bridge(
    @DrawableRes val outlinedIcon: Int,
    @ColorRes val color: Int?,
    @StringRes val description: Int,
    private vararg val names: String
) {
    BEEPER(R.drawable.ic_network_outlined_chat, null, R.string.bridge_chat, "beeper"),
    TELEGRAM(R.drawable.ic_network_outlined_telegram, R.color.bridge_telegram, R.string.bridge_telegram, "telegram"),
    WHATSAPP(R.drawable.ic_network_outlined_whatsapp, R.color.bridge_whatsapp, R.string.bridge_whatsapp, "whatsapp"),
    SIGNAL(R.drawable.ic_network_outlined_signal, R.color.bridge_signal, R.string.bridge_signal, "signal"),
    TWITTER(R.drawable.ic_network_outlined_twitter, R.color.bridge_twitter, R.string.bridge_twitter, "twitter"),
    IMESSAGE(R.drawable.ic_network_outlined_imessage, R.color.bridge_imessage, R.string.bridge_imessage, "imessage"),
    IMESSAGE_NOSIP(R.drawable.ic_network_outlined_imessage, R.color.bridge_imessage, R.string.bridge_imessage, "imessagecloud"),
    IMESSAGE_SMS(R.drawable.ic_network_outlined_imessage, R.color.bridge_sms, R.string.bridge_imessage_sms),
    ANDROID_SMS(R.drawable.ic_network_outlined_android, R.color.bridge_sms, R.string.bridge_android_sms, "androidsms", "android-sms");

    companion object {
        /**
         * The network whose id is [name] or starts [name] followed by '_' (as in a network space
         * id, "whatsapp_abc"); rooms without bridge info are the app's own network.
         */
        fun fromName(name: String?): Bridge =
            entries.firstOrNull { bridge -> bridge.names.any { name == it || name?.startsWith(it + "_") == true } }
                ?: BEEPER

        fun fromId(id: String?): Bridge = fromName(id)

        /** The network of a room's bridge protocol id. */
        fun from(protocol: String?): Bridge = fromName(protocol)

        /** True for a room of the phone's SMS bridge. */
        fun isSmsRoom(roomSummary: RoomSummary): Boolean = fromName(roomSummary.bridgeInfo?.bridgeName) == ANDROID_SMS
    }
}
