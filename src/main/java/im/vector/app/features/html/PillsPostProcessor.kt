package im.vector.app.features.html

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.URLSpan
import com.bumptech.glide.Glide
import org.gallarel.android.sdk.api.util.MatrixItem
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.home.AvatarRenderer

/**
 * Turns the user and room links of a room's rendered messages into pills; one per room.
 */
class PillsPostProcessor(
        private val roomId: String?,
        private val context: Context,
        private val avatarRenderer: AvatarRenderer,
        private val sessionHolder: ActiveSessionHolder
) : EventHtmlRenderer.PostProcessor {

    /** Each link to a user (`https://matrix.to/#/@user:server`) becomes a pill of that member of the room. */
    override fun afterRender(renderedText: Spannable) {
        renderedText.getSpans(0, renderedText.length, URLSpan::class.java).forEach { link ->
            val userId = link.url.substringAfter(PERMALINK_PREFIX, "").takeIf { it.startsWith("@") } ?: return@forEach
            val member = roomId?.let { sessionHolder.getActiveSessionOrNull()?.getRoom(it)?.membershipService()?.getRoomMember(userId) }
            val pill = PillImageSpan(Glide.with(context), avatarRenderer, context, MatrixItem.UserItem(userId, member?.displayName, member?.avatarUrl))
            renderedText.setSpan(pill, renderedText.getSpanStart(link), renderedText.getSpanEnd(link), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }


    interface Factory {
        fun create(roomId: String?): PillsPostProcessor
    }

    private companion object {
        const val PERMALINK_PREFIX = "https://matrix.to/#/"
    }
}
