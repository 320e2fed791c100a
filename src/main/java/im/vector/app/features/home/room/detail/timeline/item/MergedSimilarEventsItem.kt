/*
 * Binds the header of a merged run from Attributes. A tap anywhere on the row asks for the
 * opposite collapse state. The plural summary counts the entries of mergeData, and the holder's
 * avatar image views are filled in order from mergeData. The summary and the avatars show only
 * while collapsed. The holder collects its avatars once, lazily, from the avatar list's image-view
 * children, so the layout sets how many avatars can appear.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import coil.load
import coil.transform.CircleCropTransformation
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.features.home.AvatarRenderer

/**
 * The header of a run of similar events (members joining and leaving) shown as one row: how many changes and the
 * avatars of the first members while collapsed; a tap expands or collapses the run.
 */
@EpoxyModelClass
abstract class MergedSimilarEventsItem : BaseEventItem<MergedSimilarEventsItem.Holder>(R.layout.item_timeline_event_merged_header) {

    @EpoxyAttribute
    lateinit var attributes: Attributes

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.updatePaddingRelative(start = leftGuideline)
        holder.view.isSelected = highlighted
        holder.view.setOnClickListener { attributes.onCollapsedStateChanged(!attributes.isCollapsed) }
        holder.expandView.setText(if (attributes.isCollapsed) R.string.merged_events_expand else R.string.merged_events_collapse)
        // The size is passed twice: once to choose the plural form and once as the number
        // formatted into it. For example, 3 entries pick the form for 3 and print 3.
        holder.summaryView.text = holder.view.resources.getQuantityString(R.plurals.membership_changes, attributes.mergeData.size, attributes.mergeData.size)
        holder.summaryView.isVisible = attributes.isCollapsed
        // Views past mergeData's size are hidden. With 5 image views and 2 entries, views 0 and 1
        // load avatars and views 2 to 4 are hidden. While the row is expanded, the avatars still
        // load but stay hidden.
        holder.avatars.forEachIndexed { index, imageView ->
            val data = attributes.mergeData.getOrNull(index)
            imageView.isVisible = attributes.isCollapsed && data != null
            if (data != null) {
                imageView.load(attributes.avatarRenderer.resolveUrl(data.avatarUrl)) {
                    transformations(CircleCropTransformation())
                }
            }
        }
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        private val avatarListView by bind<LinearLayout>(R.id.mergedHeaderAvatarList)
        val summaryView by bind<TextView>(R.id.mergedHeaderSummary)
        val expandView by bind<TextView>(R.id.mergedHeaderExpand)
        /**
         * Children that are not ImageViews are skipped, so the indices follow the order of the
         * image views, not of all the children.
         */
        val avatars: List<ImageView> by lazy {
            (0 until avatarListView.childCount).map { avatarListView.getChildAt(it) }.filterIsInstance<ImageView>()
        }
    }

    /** One event of the run: its sender. */
    data class Data(
            val eventId: String,
            val userId: String,
            val memberName: String,
            val avatarUrl: String?
    )

    data class Attributes(
            val isCollapsed: Boolean,
            val mergeData: List<Data>,
            val avatarRenderer: AvatarRenderer,
            val onCollapsedStateChanged: (Boolean) -> Unit
    )
}
