package org.gallarel.android.sdk.api.session.content

/**
 * Turns content addresses (mxc://server/mediaId) into addresses on the chat server that can be downloaded.
 */
interface ContentUrlResolver {
    enum class ThumbnailMethod(val value: String) {
        CROP("crop"),
        SCALE("scale")
    }

    /**
     * The address of a thumbnail of [contentUrl] of about [width] x [height] pixels, made by [method];
     * null when [contentUrl] is not a content address.
     */
    /** The download address of [contentUrl]; null when it is not a content address. */
    fun resolveFullSize(contentUrl: String?): String?

    fun resolveThumbnail(contentUrl: String?, width: Int, height: Int, method: ThumbnailMethod): String?
}
