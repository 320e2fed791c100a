package im.vector.app.features.userdirectory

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

/**
 * A row that invites by email: the address of [foundItem], and the user it belongs to (name, id, avatar) when the
 * server knows one; a picked row shows a check over the avatar. No list of the tree builds it: the user directory
 * searches users, not email addresses.
 */
abstract class InviteByEmailItem : VectorEpoxyModel<InviteByEmailItem.Holder>(R.layout.item_user_directory_user) {

    @JvmField var avatarRenderer: AvatarRenderer? = null
    @JvmField var foundItem: ThreePidUser? = null
    var clickListener: ((View) -> Unit)? = null
    var selected: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { view -> clickListener?.invoke(view) }
        val user = foundItem?.user
        holder.nameView.text = user?.displayName?.takeIf { it.isNotBlank() } ?: foundItem?.email
        holder.userIdView.text = user?.userId ?: foundItem?.email
        holder.userIdView.isVisible = holder.userIdView.text != holder.nameView.text
        val url = user?.avatarUrl?.let { avatarRenderer?.resolveUrl(it) }
        if (url != null) holder.avatarImageView.load(url) else holder.avatarImageView.setImageDrawable(null)
        holder.avatarCheckedImageView.isVisible = selected
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        holder.avatarImageView.dispose()
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val userIdView by bind<TextView>(R.id.userDirectoryUserId)
        val nameView by bind<TextView>(R.id.userDirectoryUserName)
        val avatarImageView by bind<ImageView>(R.id.userDirectoryUserAvatar)
        val avatarCheckedImageView by bind<ImageView>(R.id.userDirectoryUserAvatarChecked)
    }
}
