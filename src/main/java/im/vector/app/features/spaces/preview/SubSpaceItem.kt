/*
 * An Epoxy row for a space nested inside the previewed space: its avatar and name, indented by
 * depth, with no topic or member count. The controller places the rows of its own children after
 * it, one depth deeper. bind and unbind handle the avatar and indent the same way as
 * RoomChildItem, including stopping the avatar load on unbind.
 */
package im.vector.app.features.spaces.preview

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updatePaddingRelative
import coil.dispose
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer

/**
 * A space inside a space in the space's preview: its avatar and name, indented by how deep it sits; its own rooms
 * follow it one step deeper.
 */
@EpoxyModelClass
abstract class SubSpaceItem : VectorEpoxyModel<SubSpaceItem.Holder>(R.layout.item_space_sub_space) {

    @JvmField @EpoxyAttribute var roomId: String? = null
    @JvmField @EpoxyAttribute var title: String? = null
    @EpoxyAttribute var avatarUrl: String? = null
    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    /**
     * The number of spaces between this one and the previewed space; the indent grows one step for
     * each.
     */
    @EpoxyAttribute var depth: Int = 0

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Padding is set on every bind because recycled rows keep the previous row's indent.
        holder.view.updatePaddingRelative(start = depth * holder.view.resources.getDimensionPixelSize(R.dimen.space_child_indent))
        val url = avatarRenderer.resolveUrl(avatarUrl)
        // A null drawable when no URL resolves, so a recycled row keeps no old avatar.
        if (url != null) holder.avatarImageView.load(url) else holder.avatarImageView.setImageDrawable(null)
        // The room id is shown when the sub-space has no name.
        holder.titleText.text = title ?: roomId
    }

    override fun unbind(holder: Holder) {
        // Stops an unfinished image load before the view is reused.
        holder.avatarImageView.dispose()
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val avatarImageView by bind<ImageView>(R.id.subSpaceAvatar)
        val titleText by bind<TextView>(R.id.subSpaceName)
    }
}
