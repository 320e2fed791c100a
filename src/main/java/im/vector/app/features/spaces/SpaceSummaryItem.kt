/*
 * Declares the Epoxy model for a space row in the space switcher, plus the binding helpers it
 * shares with SubSpaceSummaryItem. Both models bind their common views through bindSpaceRow on a
 * SpaceRowHolder; this model then sets its own description, error mark, separator and the "more"
 * button's visibility. Holders are recycled between rows, so every view state is written on each
 * bind. unbindSpaceRow removes the click listeners and cancels the avatar load.
 */
package im.vector.app.features.spaces

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import coil.dispose
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.core.extensions.setTextOrHide
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.list.UnreadCounterBadgeView
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A space in the space switcher: its avatar, name and description, its unread badge, a chevron that shows or hides
 * its sub-spaces, a "more" button (hidden while it can be dragged), a mark when something failed in it, and a
 * separator below.
 */
@EpoxyModelClass
abstract class SpaceSummaryItem : VectorEpoxyModel<SpaceSummaryItem.Holder>(R.layout.item_space_summary) {

    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    @EpoxyAttribute lateinit var matrixItem: MatrixItem
    @EpoxyAttribute var selected: Boolean = false
    /**
     * DoNotHash leaves this lambda out of the model's equality, so a new lambda on each rebuild
     * does not by itself cause a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var listener: ((View) -> Unit)? = null
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var onMore: ((View) -> Unit)? = null
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var toggleExpand: ((View) -> Unit)? = null
    @EpoxyAttribute var expanded: Boolean = false
    @EpoxyAttribute var hasChildren: Boolean = false
    @EpoxyAttribute var indent: Int = 0
    @EpoxyAttribute var countState: UnreadCounterBadgeView.State = UnreadCounterBadgeView.State(0, false, 0, false)
    @EpoxyAttribute var description: String? = null
    @EpoxyAttribute var showSeparator: Boolean = false
    @EpoxyAttribute var canDrag: Boolean = false
    @EpoxyAttribute var hasError: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        bindSpaceRow(holder, avatarRenderer, matrixItem, selected, listener, onMore, toggleExpand, expanded, hasChildren, indent, countState)
        // isInvisible keeps the button's space, so the row's layout does not shift when dragging
        // is turned on or off.
        holder.moreView.isInvisible = canDrag
        holder.descriptionText.setTextOrHide(description)
        holder.errorView.isVisible = hasError
        holder.separatorView.isVisible = showSeparator
    }

    /**
     * The shared views are cleared before the base class unbinds.
     */
    override fun unbind(holder: Holder) {
        unbindSpaceRow(holder)
        super.unbind(holder)
    }

    /**
     * Adds the description, error mark and separator to the views shared with sub-space rows.
     */
    class Holder : SpaceRowHolder() {
        val descriptionText by bind<TextView>(R.id.spaceDescription)
        val errorView by bind<ImageView>(R.id.spaceErrorIndicator)
        val separatorView by bind<View>(R.id.spaceBottomSeparator)
    }
}

/**
 * The views a space switcher row shares with a sub-space's row.
 */
open class SpaceRowHolder : VectorEpoxyHolder() {
    /**
     * These are the views a space row and a sub-space row both use, so one layout id per view must
     * exist in both row layouts.
     */
    val rootView by bind<View>(R.id.spaceRoot)
    val avatarImageView by bind<ImageView>(R.id.spaceAvatar)
    val nameView by bind<TextView>(R.id.spaceName)
    val counterBadgeView by bind<UnreadCounterBadgeView>(R.id.spaceCounterBadge)
    val chevronView by bind<ImageView>(R.id.spaceChevron)
    val moreView by bind<View>(R.id.spaceMore)
}

/**
 * Every value a previous row could have left behind is set here: selection, start padding, avatar,
 * badge, chevron and listeners.
 */
internal fun bindSpaceRow(
        row: SpaceRowHolder,
        avatarRenderer: AvatarRenderer,
        matrixItem: MatrixItem,
        selected: Boolean,
        listener: ((View) -> Unit)?,
        onMore: ((View) -> Unit)?,
        toggleExpand: ((View) -> Unit)?,
        expanded: Boolean,
        hasChildren: Boolean,
        indent: Int,
        countState: UnreadCounterBadgeView.State
) {
    row.rootView.isSelected = selected
    // Each listener wraps the nullable lambda, so a row with no lambda still gets a click handler
    // that does nothing.
    row.rootView.setOnClickListener { view -> listener?.invoke(view) }
    // Start padding is indent times the space_child_indent dimension; the other three paddings are
    // kept. For example, indent 2 with a 16 px dimension gives 32 px, and indent 0 resets a
    // recycled row to 0.
    row.rootView.setPaddingRelative(indent * row.rootView.resources.getDimensionPixelSize(R.dimen.space_child_indent),
            row.rootView.paddingTop, row.rootView.paddingEnd, row.rootView.paddingBottom)
    val url = avatarRenderer.resolveUrl(matrixItem.avatarUrl)
    // When no URL resolves, the image is cleared so a recycled row does not keep the previous
    // space's avatar.
    if (url != null) row.avatarImageView.load(url) else row.avatarImageView.setImageDrawable(null)
    row.nameView.text = matrixItem.getBestName()
    row.counterBadgeView.render(countState)
    row.chevronView.isVisible = hasChildren
    // The chevron shows only for spaces with children. It is turned 90 degrees when expanded and 0
    // degrees when collapsed.
    row.chevronView.rotation = if (expanded) 90f else 0f
    row.chevronView.setOnClickListener { view -> toggleExpand?.invoke(view) }
    row.moreView.setOnClickListener { view -> onMore?.invoke(view) }
}

internal fun unbindSpaceRow(row: SpaceRowHolder) {
    row.rootView.setOnClickListener(null)
    row.chevronView.setOnClickListener(null)
    row.moreView.setOnClickListener(null)
    // Cancelling the Coil request keeps a late image from landing in a view that is now bound to
    // another row.
    row.avatarImageView.dispose()
}
