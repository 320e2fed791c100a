package app.ui.hilt

import android.net.Uri
import com.fenlavel.sms.provider.GuidProvider

/**
 * A phone contact as the new-chat picker lists it: its contacts-provider [id], display name, photo,
 * whether it is starred, and its numbers ([values]) with their labels.
 */
data class Contact(
    val id: String,
    val displayName: String,
    val photoUri: Uri?,
    val isStarred: Boolean,
    val values: List<String>,
    val labels: List<String>
) {
    /** The numbers without their formatting, so that a typed number finds however it is written here. */
    val searchSuffix: String
        get() = values.joinToString("") { GuidProvider.normalizeAddress(it) }
}
