/*
 * Draws one row of the thread list from fields that are set before binding. bind fills every view
 * each time, clearing what a recycled row might still show: the avatar when no URL resolves, and
 * the last reply line when there is none. unbind removes the click listener and cancels a pending
 * avatar load.
 */
package im.vector.app.features.home.room.threads.list.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import coil.dispose
import coil.load
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.session.threads.ThreadNotificationState
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A thread of the thread list: its root's sender (avatar and [title]), [date], the root message (or that it was
 * deleted), and its last reply with the count of replies. A tap runs [itemClickListener].
 */
abstract class ThreadListItem : VectorEpoxyModel<ThreadListItem.Holder>(R.layout.item_thread_list) {

    @JvmField var avatarRenderer: AvatarRenderer? = null
    @JvmField var matrixItem: MatrixItem? = null
    @JvmField var title: String? = null
    @JvmField var date: String? = null
    @JvmField var rootMessage: String? = null
    @JvmField var lastMessage: String? = null
    @JvmField var lastMessageCounter: String? = null
    var threadNotificationState: ThreadNotificationState? = null
    var rootMessageDeleted: Boolean = false
    var lastMessageMatrixItem: MatrixItem? = null
    var itemClickListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { view -> itemClickListener?.invoke(view) }
        // With no avatarRenderer, or when resolveUrl gives null, the image is cleared so a reused
        // view keeps no earlier avatar.
        val url = avatarRenderer?.resolveUrl(matrixItem?.avatarUrl)
        if (url != null) holder.avatarImageView.load(url) else holder.avatarImageView.setImageDrawable(null)
        holder.titleView.text = title
        holder.dateView.text = date
        holder.rootMessageView.text = if (rootMessageDeleted) holder.view.context.getString(R.string.event_redacted) else rootMessage
        // Joins sender name and reply: Ann and hi give Ann: hi; with no sender name the line is
        // just hi.
        holder.lastMessageView.text = listOfNotNull(lastMessageMatrixItem?.getBestName(), lastMessage).joinToString(": ")
        // Hidden when there is no reply, even if a sender name is known.
        holder.lastMessageView.isVisible = lastMessage != null
        holder.counterView.text = lastMessageCounter
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        // dispose cancels an avatar load still under way, so it cannot land in the view after the
        // view is reused.
        holder.avatarImageView.dispose()
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val avatarImageView by bind<ImageView>(R.id.threadSummaryAvatarImageView)
        val titleView by bind<TextView>(R.id.threadSummaryTitleTextView)
        val dateView by bind<TextView>(R.id.threadSummaryDateTextView)
        val rootMessageView by bind<TextView>(R.id.threadSummaryRootMessageTextView)
        val lastMessageView by bind<TextView>(R.id.threadSummaryLastMessageTextView)
        val counterView by bind<TextView>(R.id.threadSummaryCounterTextView)
    }
}
