/*
 * An Epoxy row for a plain room under a previewed space. bind indents the row by depth, loads the
 * avatar through coil when AvatarRenderer resolves a URL, and shows the name or else the room id.
 * The topic and member count hide themselves when null, and the member-count icon follows the
 * count. unbind stops the image load before the holder is reused.
 */
package im.vector.app.features.spaces.preview

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import coil.dispose
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.core.extensions.setTextOrHide
import im.vector.app.features.home.AvatarRenderer

/**
 * A room of a space in the space's preview: its avatar, name, topic and member count, indented by how deep it
 * sits under the space.
 */
@EpoxyModelClass
abstract class RoomChildItem : VectorEpoxyModel<RoomChildItem.Holder>(R.layout.item_space_room_child) {

    @JvmField @EpoxyAttribute var roomId: String? = null
    /**
     * Shown as the row's name; when null, roomId is shown instead.
     */
    @JvmField @EpoxyAttribute var title: String? = null
    @EpoxyAttribute var topic: String? = null
    /**
     * Already turned into text by the controller; null hides both the count and its icon.
     */
    @JvmField @EpoxyAttribute var memberCount: String? = null
    @EpoxyAttribute var avatarUrl: String? = null
    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    /**
     * 0 for a direct child of the previewed space, and one more for each sub-space above it.
     */
    @EpoxyAttribute var depth: Int = 0

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The indent is depth times the space_child_indent dimension, set on every bind because
        // recycled views keep the last padding: depth 2 with a 16px dimension gives 32px.
        holder.view.updatePaddingRelative(start = depth * holder.view.resources.getDimensionPixelSize(R.dimen.space_child_indent))
        val url = avatarRenderer.resolveUrl(avatarUrl)
        // Clearing the drawable when no URL resolves keeps a recycled row from showing another
        // room's avatar.
        if (url != null) holder.avatarImageView.load(url) else holder.avatarImageView.setImageDrawable(null)
        holder.titleText.text = title ?: roomId
        holder.topicText.setTextOrHide(topic)
        holder.memberCountText.setTextOrHide(memberCount)
        holder.memberCountIcon.isVisible = memberCount != null
    }

    override fun unbind(holder: Holder) {
        // Stops an unfinished load before the holder is reused.
        holder.avatarImageView.dispose()
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val avatarImageView by bind<ImageView>(R.id.roomChildAvatar)
        val titleText by bind<TextView>(R.id.roomChildName)
        val topicText by bind<TextView>(R.id.roomChildTopic)
        val memberCountText by bind<TextView>(R.id.spaceChildMemberCountText)
        val memberCountIcon by bind<ImageView>(R.id.spaceChildMemberCountIcon)
    }
}
