/*
 * Turns the breadcrumbs state into Epoxy rows. The fragment pushes each new state through update,
 * Epoxy later calls buildModels, and each row's click goes back out through the listener.
 */
package im.vector.app.features.home.room.breadcrumbs

import com.airbnb.epoxy.EpoxyController
import im.vector.app.features.home.AvatarRenderer
import javax.inject.Inject
import org.gallarel.android.sdk.api.util.toMatrixItem

/**
 * Builds the breadcrumbs strip: one item per room of the state, which tells [listener] when it is clicked.
 */
class BreadcrumbsController @Inject constructor(
        private val avatarRenderer: AvatarRenderer
) : EpoxyController() {

    /**
     * Stays null until a fragment attaches itself. A click while it is null is dropped, because
     * the row's lambda reads it only at click time.
     */
    var listener: Listener? = null

    private var viewState: BreadcrumbsViewState? = null

    /**
     * Stores the state and asks Epoxy for a rebuild. Epoxy runs buildModels afterwards, not inside
     * this call.
     */
    fun update(viewState: BreadcrumbsViewState) {
        this.viewState = viewState
        requestModelBuild()
    }

    override fun buildModels() {
        // invoke() gives a list only when the Async holds one. Otherwise no rows are built, so the
        // strip shows nothing until the rooms arrive.
        val breadcrumbs = viewState?.asyncBreadcrumbs?.invoke() ?: return
        // Rows are keyed by room id, so Epoxy diffs them by room and a room that moves keeps its
        // row. A highlight count of 0 shows no highlight; 1 or more does.
        breadcrumbs.forEach { roomSummary ->
            BreadcrumbsItem_()
                    .id(roomSummary.roomId)
                    .avatarRenderer(avatarRenderer)
                    .matrixItem(roomSummary.toMatrixItem())
                    .unreadNotificationCount(roomSummary.unreadCount)
                    .showHighlighted(roomSummary.highlightCount > 0)
                    .hasUnreadMessage(roomSummary.hasUnreadMessages)
                    .markedUnread(roomSummary.markedUnread)
                    .hasDraft(roomSummary.drafts.isNotEmpty())
                    .hasTypingUsers(roomSummary.typingUserIds.isNotEmpty())
                    .itemClickListener { listener?.onBreadcrumbClicked(roomSummary.roomId) }
                    .addTo(this)
        }
    }

    interface Listener {
        fun onBreadcrumbClicked(roomId: String)
    }
}
