/*
 * Declares the Epoxy model for a sub-space row. It has the same shared attributes as
 * SpaceSummaryItem and binds and unbinds through the same bindSpaceRow and unbindSpaceRow helpers.
 * It has no description, error mark, separator or drag handling, so its "more" button is always
 * left as the layout defines it. Its indentation comes from indent times the space_child_indent
 * dimension.
 */
package im.vector.app.features.spaces

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.list.UnreadCounterBadgeView
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A sub-space in the space switcher, indented under its parent: its avatar, name, unread badge, the chevron of its
 * own sub-spaces and its "more" button.
 */
@EpoxyModelClass
abstract class SubSpaceSummaryItem : VectorEpoxyModel<SubSpaceSummaryItem.Holder>(R.layout.item_sub_space_summary) {

    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    @EpoxyAttribute lateinit var matrixItem: MatrixItem
    @EpoxyAttribute var selected: Boolean = false
    /**
     * As in SpaceSummaryItem, lambdas are left out of equality, so rebuilt lambdas alone do not
     * trigger a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var listener: ((View) -> Unit)? = null
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var onMore: ((View) -> Unit)? = null
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var toggleExpand: ((View) -> Unit)? = null
    @EpoxyAttribute var expanded: Boolean = false
    @EpoxyAttribute var hasChildren: Boolean = false
    @EpoxyAttribute var indent: Int = 0
    @EpoxyAttribute var countState: UnreadCounterBadgeView.State = UnreadCounterBadgeView.State(0, false, 0, false)

    override fun bind(holder: Holder) {
        super.bind(holder)
        bindSpaceRow(holder, avatarRenderer, matrixItem, selected, listener, onMore, toggleExpand, expanded, hasChildren, indent, countState)
    }

    override fun unbind(holder: Holder) {
        unbindSpaceRow(holder)
        super.unbind(holder)
    }

    /**
     * Uses only the shared row views; item_sub_space_summary must contain each of their ids.
     */
    class Holder : SpaceRowHolder()
}
