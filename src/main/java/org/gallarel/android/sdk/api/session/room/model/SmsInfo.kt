package org.gallarel.android.sdk.api.session.room.model

/**
 * The phone conversation an SMS room stands for: its thread in the phone's SMS store and the address it is with
 * (null when the room's bridge names none).
 */
data class SmsInfo(
        val threadId: String?,
        val address: String?
)
