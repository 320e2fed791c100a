package org.gallarel.android.sdk.internal.session.content

import org.gallarel.android.sdk.api.session.content.ContentUrlResolver

/**
 * Resolves content addresses against the media API of the chat server at [homeServerUrl].
 */
internal class DefaultContentUrlResolver(homeServerUrl: String) : ContentUrlResolver {

    private val baseUrl = homeServerUrl.trimEnd('/') + MEDIA_PATH

    override fun resolveThumbnail(contentUrl: String?, width: Int, height: Int, method: ContentUrlResolver.ThumbnailMethod): String? {
        if (contentUrl == null || !contentUrl.startsWith(MXC_PREFIX)) return null
        return baseUrl + "thumbnail/" + contentUrl.removePrefix(MXC_PREFIX) +
                "?width=$width&height=$height&method=${method.value}"
    }

    /** The download address of [contentUrl]; null when it is not a content address. */
    override fun resolveFullSize(contentUrl: String?): String? {
        if (contentUrl == null || !contentUrl.startsWith(MXC_PREFIX)) return null
        return baseUrl + "download/" + contentUrl.removePrefix(MXC_PREFIX)
    }

    private companion object {
        const val MXC_PREFIX = "mxc://"
        const val MEDIA_PATH = "/_matrix/media/r0/"
    }
}
