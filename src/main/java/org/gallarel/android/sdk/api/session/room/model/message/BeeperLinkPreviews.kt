package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.crypto.model.EncryptedFileInfo

/**
 * A link preview a message carries for a link of its text: the link as matched in the text, the page's address,
 * its site name and its image (a media URL, or an encrypted file in an encrypted room, with the image's size).
 * Compiled callers read them by the letters below.
 */
data class BeeperLinkPreviews(
        @Json(name = "matched_url") val matchedUrl: String? = null,
        @Json(name = "og:url") val url: String? = null,
        @Json(name = "og:site_name") val siteName: String? = null,
        @Json(name = "og:image") val imageUrl: String? = null,
        @Json(name = "og:image:width") val imageWidth: Int? = null,
        @Json(name = "og:image:height") val imageHeight: Int? = null,
        @Json(name = "beeper:image:encryption") val imageEncryption: EncryptedFileInfo? = null
) {
    val a: String? get() = matchedUrl
    val b: String? get() = url
    val c: String? get() = siteName
    val d: EncryptedFileInfo? get() = imageEncryption
    val e: Int? get() = imageWidth
    val f: Int? get() = imageHeight
    val g: String? get() = imageUrl
}
