/*
 * Binds a space child row: [bind] fills the views in [Holder] from the attributes and routes row
 * and button clicks to their lambdas, and [unbind] clears those listeners and cancels the avatar
 * load before the view is reused. While loading, the button's place is kept but it is hidden and
 * the progress bar shows.
 */
package im.vector.app.features.home.room.list

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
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
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A room or space held by a space: its avatar, name, topic, member count and a "suggested" mark, with a button
 * (join, view) that turns into a spinner while it works, and the error of the last try.
 */
@EpoxyModelClass
abstract class SpaceChildInfoItem : VectorEpoxyModel<SpaceChildInfoItem.Holder>(R.layout.item_explore_space_child) {

    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    /**
     * Both must be set before binding; bind reads the item's avatar URL and best name.
     */
    @EpoxyAttribute lateinit var matrixItem: MatrixItem
    @EpoxyAttribute var topic: String? = null
    @EpoxyAttribute var memberCount: Int = 0
    @EpoxyAttribute var loading: Boolean = false
    @EpoxyAttribute var suggested: Boolean = false
    /**
     * A null label hides the button.
     */
    @EpoxyAttribute var buttonLabel: String? = null
    @EpoxyAttribute var errorLabel: String? = null

    /**
     * Listeners do not take part in the model's equality, so fresh lambdas do not force a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemLongClickListener: View.OnLongClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemClickListener: ((View) -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var buttonClickListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { view -> itemClickListener?.invoke(view) }
        holder.view.setOnLongClickListener(itemLongClickListener)
        val url = avatarRenderer.resolveUrl(matrixItem.avatarUrl)
        // A URL that resolves to null clears the image so the recycled view shows no earlier
        // avatar.
        if (url != null) holder.avatarImageView.load(url) else holder.avatarImageView.setImageDrawable(null)
        holder.nameView.text = matrixItem.getBestName()
        holder.topicView.setTextOrHide(topic)
        // The count is shown as a plain number, 0 included.
        holder.memberCountView.text = memberCount.toString()
        holder.suggestedView.isVisible = suggested
        holder.errorView.setTextOrHide(errorLabel)
        holder.button.text = buttonLabel
        // Invisible rather than gone keeps the button's space, so the row does not shift when the
        // spinner replaces it; e.g. loading true with label "Join" hides the button and shows the
        // progress bar.
        holder.button.isInvisible = buttonLabel == null || loading
        holder.button.setOnClickListener { view -> buttonClickListener?.invoke(view) }
        holder.progressBar.isVisible = loading
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        holder.view.setOnLongClickListener(null)
        holder.button.setOnClickListener(null)
        holder.avatarImageView.dispose()
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val avatarImageView by bind<ImageView>(R.id.spaceChildAvatar)
        val nameView by bind<TextView>(R.id.spaceChildName)
        val topicView by bind<TextView>(R.id.spaceChildTopic)
        val memberCountView by bind<TextView>(R.id.spaceChildMemberCountText)
        val suggestedView by bind<TextView>(R.id.spaceChildSuggested)
        val errorView by bind<TextView>(R.id.spaceChildError)
        val button by bind<Button>(R.id.spaceChildButton)
        val progressBar by bind<ProgressBar>(R.id.spaceChildProgress)
    }
}
