/*
 * Binds one search result row. SearchResultController sets the model's attributes, and bind copies
 * them into the Holder's views and installs the click listeners. unbind removes the listeners and
 * cancels the avatar load, so a recycled view carries nothing over to its next row.
 */
package im.vector.app.features.home.room.detail.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import coil.dispose
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import formatting.FormattedEvent
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.util.MatrixItem
import threads.ThreadDetails

/**
 * A message a room search found: its sender's avatar and name, its date and its text; with the summary of the thread
 * it starts when threads are on and it starts one.
 */
@EpoxyModelClass
abstract class SearchResultItem : VectorEpoxyModel<SearchResultItem.Holder>(R.layout.item_search_result) {

    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    @EpoxyAttribute var formattedDate: String? = null
    /**
     * This must be set before bind, which reads its char sequence; reading an unset lateinit
     * property throws.
     */
    @EpoxyAttribute lateinit var spannable: FormattedEvent
    @EpoxyAttribute var sender: MatrixItem? = null
    @EpoxyAttribute var threadDetails: ThreadDetails? = null
    @EpoxyAttribute var threadSummaryFormatted: String? = null
    @EpoxyAttribute var areThreadMessagesEnabled: Boolean = false
    /**
     * Excluded from Epoxy's hashing, so a new lambda on each build does not by itself make the
     * model count as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var listener: ((View) -> Unit)? = null
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var threadSummaryListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { listener?.invoke(it) }
        holder.memberNameView.text = sender?.getBestName()
        val avatarUrl = sender?.avatarUrl?.let { avatarRenderer.resolveUrl(it) }
        // Clearing the image when there is no avatar keeps a recycled view from showing the
        // previous row's avatar.
        if (avatarUrl != null) holder.avatarImageView.load(avatarUrl) else holder.avatarImageView.setImageDrawable(null)
        holder.timeView.text = formattedDate
        holder.contentView.text = spannable.charSequence
        // The summary shows only when both conditions hold: with threads enabled but threadDetails
        // null, it stays hidden.
        holder.threadSummaryView.isVisible = areThreadMessagesEnabled && threadDetails != null
        holder.threadSummaryView.text = threadSummaryFormatted
        holder.threadSummaryView.setOnClickListener { threadSummaryListener?.invoke(it) }
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        holder.threadSummaryView.setOnClickListener(null)
        // Disposing stops a pending Coil request from loading into this view after it has been
        // recycled for another row.
        holder.avatarImageView.dispose()
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val avatarImageView by bind<ImageView>(R.id.searchResultAvatar)
        val memberNameView by bind<TextView>(R.id.searchResultMemberName)
        val timeView by bind<TextView>(R.id.searchResultTime)
        val contentView by bind<TextView>(R.id.searchResultContent)
        val threadSummaryView by bind<TextView>(R.id.searchResultThreadSummary)
    }
}
