package im.vector.app.features.home

import androidx.annotation.UiThread
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider
import org.gallarel.android.sdk.api.session.content.ContentUrlResolver
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Turns the content addresses (mxc://) of avatars and reaction images into addresses that can be downloaded,
 * through the open session's content resolver.
 */
@Singleton
class AvatarRenderer @Inject constructor(
        private val activeSessionHolder: ActiveSessionHolder,
        private val matrixItemColorProvider: MatrixItemColorProvider,
        private val dimensionConverter: DimensionConverter
) {

    /**
     * The thumbnail address of an avatar, or null when there is no avatar or no session.
     */
    @UiThread
    fun resolveUrl(avatarUrl: String?): String? {
        val size = dimensionConverter.dpToPx(AVATAR_THUMBNAIL_SIZE_DP)
        return activeSessionHolder.getActiveSessionOrNull(startSync = false)
                ?.contentUrlResolver()
                ?.resolveThumbnail(avatarUrl, size, size, ContentUrlResolver.ThumbnailMethod.CROP)
    }

    /**
     * A reaction key as it can be shown: the address of its image when it is one, else the key itself (an emoji).
     */
    fun resolvedReactionUrl(reactionKey: String): String {
        if (!reactionKey.startsWith(MXC_PREFIX)) return reactionKey
        val size = dimensionConverter.dpToPx(REACTION_THUMBNAIL_SIZE_DP)
        return activeSessionHolder.getActiveSessionOrNull(startSync = false)
                ?.contentUrlResolver()
                ?.resolveThumbnail(reactionKey, size, size, ContentUrlResolver.ThumbnailMethod.SCALE)
                ?: reactionKey
    }

    private companion object {
        const val MXC_PREFIX = "mxc://"
        const val AVATAR_THUMBNAIL_SIZE_DP = 64
        const val REACTION_THUMBNAIL_SIZE_DP = 32
    }
}
