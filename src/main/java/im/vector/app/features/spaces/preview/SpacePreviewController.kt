/*
 * Builds the space preview list from SpacePreviewState: a summary row with topic and member count,
 * then the tree of children flattened depth-first, then two buttons. buildChild recurses through
 * sub-spaces and gives each row its depth for the indent, plus an id made from its path. The
 * buttons report to interactionListener, which the fragment sets. Both buttons are disabled while
 * a join or decline is in flight.
 */
package im.vector.app.features.spaces.preview

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Loading
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.form.FormSubmitButtonItem_
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.session.room.model.Membership
import javax.inject.Inject

/**
 * The space's topic and member count, each room and space it holds (a space's own rooms one step in), and the
 * buttons that join it and that decline the invitation or close.
 */
class SpacePreviewController @Inject constructor(
        private val avatarRenderer: AvatarRenderer,
        private val stringProvider: StringProvider
) : TypedEpoxyController<SpacePreviewState>() {

    interface InteractionListener {
        fun onAccept()
        fun onDecline()
    }

    var interactionListener: InteractionListener? = null

    override fun buildModels(data: SpacePreviewState?) {
        val state = data ?: return
        // The member count is formatted only when it is known; null leaves the item's count
        // hidden.
        SpaceTopSummaryItem_()
                .id("summary")
                .topic(state.topic)
                .formattedMemberCount(state.memberCount?.let { stringProvider.getQuantityString(R.plurals.space_preview_members, it, it) })
                .addTo(this)
        // Children show only once loaded; while childInfoList holds no value, invoke() gives null
        // and no child rows are built.
        state.childInfoList.invoke().orEmpty().forEach { buildChild(it, 0) }
        // inviteTermination is Loading from the moment a join or decline starts until it succeeds
        // or fails.
        val busy = state.inviteTermination is Loading
        FormSubmitButtonItem_()
                .id("accept")
                .enabled(!busy)
                .buttonTitle(stringProvider.getString(R.string.space_preview_join))
                .buttonClickListener { interactionListener?.onAccept() }
                .addTo(this)
        // Labelled decline when the user holds an invitation, and close otherwise; the view
        // model's dismiss likewise leaves the room only for INVITE.
        FormSubmitButtonItem_()
                .id("decline")
                .enabled(!busy)
                .buttonTitle(stringProvider.getString(if (state.membership == Membership.INVITE) R.string.space_preview_decline else R.string.space_preview_close))
                .buttonClickListener { interactionListener?.onDecline() }
                .addTo(this)
    }

    /**
     * Ids are the path of room ids from the top, so the same room under two sub-spaces still gets
     * two distinct ids: room r under space s gets '/s/r'.
     */
    private fun buildChild(child: ChildInfo, depth: Int, parentPath: String = "") {
        if (child.isSpace) {
            subSpaceItem {
                id("$parentPath/${child.roomId}")
                roomId(child.roomId)
                title(child.name)
                avatarUrl(child.avatarUrl)
                avatarRenderer(avatarRenderer)
                depth(depth)
            }
            // A sub-space's children come right after it, one level deeper, so the list reads as a
            // tree in depth-first order.
            child.children.forEach { buildChild(it, depth + 1, "$parentPath/${child.roomId}") }
        } else {
            roomChildItem {
                id("$parentPath/${child.roomId}")
                roomId(child.roomId)
                title(child.name)
                topic(child.topic)
                // The count is passed as plain digits; a null count hides the row's count and its
                // icon.
                memberCount(child.memberCount?.toString())
                avatarUrl(child.avatarUrl)
                avatarRenderer(avatarRenderer)
                depth(depth)
            }
        }
    }
}
