/*
 * Binds the read-receipt strip under an event. The strip is shown only when there are receipts and
 * they are not hidden. Each avatar slot in the layout takes the receipt at the same index, and a
 * counter reports any receipts beyond the slots. The Holder finds its slots once, as the ImageView
 * children of the container, so the layout decides how many slots there are. A tap anywhere on the
 * strip goes to clickListener, and unbind removes it.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import coil.load
import coil.transform.CircleCropTransformation
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer

/**
 * The avatars of the members who have read up to an event, under that event: the first few, then how many more.
 * In a direct room one reader is the other member, so no count is shown there.
 */
@EpoxyModelClass
abstract class ReadReceiptsItem : VectorEpoxyModel<ReadReceiptsItem.Holder>(R.layout.item_timeline_event_read_receipts) {

    @EpoxyAttribute lateinit var eventId: String
    /**
     * The order of this list matters: the first receipts fill the visible slots, and the rest only
     * add to the counter.
     */
    @EpoxyAttribute lateinit var readReceipts: List<ReadReceiptData>
    @EpoxyAttribute var shouldHideReadReceipts: Boolean = false
    /**
     * DoNotHash leaves the renderer, the formatter and the click listener out of Epoxy's diffing.
     * A new instance of any of them alone does not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var avatarRenderer: AvatarRenderer
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var dateFormatter: DateFormatter
    @EpoxyAttribute var isRoomEffectivelyDirect: Boolean = false
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var clickListener: (View) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The strip is also hidden for an empty list, although the avatar loop below still runs
        // and hides every slot.
        holder.view.isVisible = !shouldHideReadReceipts && readReceipts.isNotEmpty()
        holder.view.setOnClickListener { clickListener(it) }
        holder.avatars.forEachIndexed { index, imageView ->
            val receipt = readReceipts.getOrNull(index)
            imageView.isVisible = receipt != null
            if (receipt != null) {
                // Falls back to the user id when no display name is known.
                imageView.contentDescription = receipt.displayName ?: receipt.userId
                imageView.load(avatarRenderer.resolveUrl(receipt.avatarUrl)) {
                    transformations(CircleCropTransformation())
                }
            }
        }
        // Counts the readers that have no slot. With 8 receipts and 5 slots, more is 3. With fewer
        // receipts than slots it is zero or negative, and the counter stays hidden.
        val more = readReceipts.size - holder.avatars.size
        holder.moreView.isVisible = more > 0 && !isRoomEffectivelyDirect
        holder.moreView.text = holder.view.context.getString(R.string.read_receipts_more, more)
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        private val container by bind<LinearLayout>(R.id.readReceiptsContainer)
        val moreView by bind<TextView>(R.id.readReceiptsMore)
        /**
         * Lazy, so the container's children are read on first access. Children that are not
         * ImageViews are skipped and never count as slots.
         */
        val avatars: List<ImageView> by lazy {
            (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<ImageView>()
        }
    }
}
