/*
 * Draws one breadcrumbs row. Epoxy compares the attributes to decide when to rebind. bind sets
 * every view from them, and unbind releases the click listener and the pending image load, because
 * holders are reused across rooms.
 */
package im.vector.app.features.home.room.breadcrumbs

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import coil.dispose
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.list.UnreadCounterBadgeView
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A recently viewed room in the breadcrumbs strip: its avatar with its unread badge, and marks for a
 * draft and for members who are typing.
 */
@EpoxyModelClass
abstract class BreadcrumbsItem : VectorEpoxyModel<BreadcrumbsItem.Holder>(R.layout.item_breadcrumbs) {

    /**
     * Attributes are set by the controller's generated builder on each build. Changing any hashed
     * one makes Epoxy rebind the row.
     */
    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    @EpoxyAttribute lateinit var matrixItem: MatrixItem
    @EpoxyAttribute var unreadNotificationCount: Int = 0
    /**
     * Passed to the badge as its third value, with 0 as the default.
     */
    @EpoxyAttribute var unreadMessages: Int = 0
    @EpoxyAttribute var showHighlighted: Boolean = false
    @EpoxyAttribute var hasUnreadMessage: Boolean = false
    @EpoxyAttribute var markedUnread: Boolean = false
    @EpoxyAttribute var hasDraft: Boolean = false
    @EpoxyAttribute var hasTypingUsers: Boolean = false

    /**
     * The lambda is left out of equals and hash. A fresh lambda from each build therefore does not
     * count as a change and trigger a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemClickListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Reads itemClickListener at click time, so a later attribute value still takes effect.
        holder.rootView.setOnClickListener { view -> itemClickListener?.invoke(view) }
        // Gives the row the room's best name as its accessibility label, since the row shows only
        // an avatar.
        holder.rootView.contentDescription = matrixItem.getBestName()
        val avatarUrl = matrixItem.avatarUrl?.let { avatarRenderer.resolveUrl(it) }
        // With no avatar the image is cleared. Otherwise a reused holder would keep showing the
        // previous room's picture.
        if (avatarUrl != null) holder.avatarImageView.load(avatarUrl) else holder.avatarImageView.setImageDrawable(null)
        holder.unreadIndentIndicator.isVisible = hasUnreadMessage
        // The badge gets the notification count, the highlight flag, the message count and the
        // marked-unread flag together. For example, a count of 3 with the highlight flag draws a
        // highlighted 3.
        holder.unreadCounterBadgeView.render(UnreadCounterBadgeView.State(unreadNotificationCount, showHighlighted, unreadMessages, markedUnread))
        holder.draftIndentIndicator.isVisible = hasDraft
        holder.typingIndicator.isVisible = hasTypingUsers
    }

    /**
     * Clears the click listener and cancels the image request. A load that finishes late could
     * otherwise land in a holder already showing another room.
     */
    override fun unbind(holder: Holder) {
        holder.rootView.setOnClickListener(null)
        holder.avatarImageView.dispose()
        super.unbind(holder)
    }

    /**
     * Each view is looked up by its id in the item layout.
     */
    class Holder : VectorEpoxyHolder() {
        val rootView by bind<View>(R.id.breadcrumbsRoot)
        val avatarImageView by bind<ImageView>(R.id.breadcrumbsImageView)
        val unreadIndentIndicator by bind<View>(R.id.breadcrumbsUnreadIndicator)
        val unreadCounterBadgeView by bind<UnreadCounterBadgeView>(R.id.breadcrumbsUnreadCounterBadgeView)
        val draftIndentIndicator by bind<View>(R.id.breadcrumbsDraftBadge)
        val typingIndicator by bind<View>(R.id.breadcrumbsTypingView)
    }
}
