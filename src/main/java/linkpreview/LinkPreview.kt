package linkpreview

import java.io.File

/** A web page's preview: its address, title, description, site name and image (with the image's size). */
data class LinkPreview(
        val url: String,
        val title: String?,
        val description: String?,
        val siteName: String?,
        val image: LinkPreviewImage?,
        val width: Int?,
        val height: Int?,
)

/** The image of a [LinkPreview]. */
sealed interface LinkPreviewImage {
    /** Downloaded to [localFile]. */
    data class Local(val localFile: File) : LinkPreviewImage
}
