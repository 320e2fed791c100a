/*
 * Holds the first letter of a name and an optional picture URI for building an avatar.
 */
package app.ui.hilt

import android.net.Uri

data class AvatarPictureInfo(
    val firstLetterOfName: Char,
    val pictureUri: Uri?,
)
