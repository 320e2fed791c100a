package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.crypto.model.EncryptedFileInfo

/**
 * A link preview a message carries for a link of its text: the link as matched in the text, the page's address,
 * its site name and its image (a media URL, or an encrypted file in an encrypted room, with the image's size).
 */
data class BeeperLinkPreviews(
        @Json(name = "matched_url") val matchedUrl: String? = null,
        @Json(name = "og:url") val url: String? = null,
        @Json(name = "og:site_name") val siteName: String? = null,
        @Json(name = "og:image") val imageUrl: String? = null,
        @Json(name = "og:image:width") val imageWidth: Int? = null,
        @Json(name = "og:image:height") val imageHeight: Int? = null,
        @Json(name = "beeper:image:encryption") val imageEncryption: EncryptedFileInfo? = null
)
