/*
 * Renders one user row in an Epoxy list. bind copies the model's attributes into the views that
 * the holder looks up, and unbind clears the click listener and the avatar load. The name line
 * falls back to the id when the display name is blank, and the id line is then hidden. The check
 * over the avatar follows selected.
 */
package im.vector.app.features.userdirectory

import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
 * A user found in the directory or among known contacts: avatar, name and id; a picked user shows a check
 * over the avatar.
 */
@EpoxyModelClass
abstract class UserDirectoryUserItem : VectorEpoxyModel<UserDirectoryUserItem.Holder>(R.layout.item_user_directory_user) {

    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    @EpoxyAttribute lateinit var matrixItem: MatrixItem
    /**
     * DoNotHash keeps the lambda out of the model's equality, so a fresh listener on each rebuild
     * does not by itself mark the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var clickListener: ((View) -> Unit)? = null
    @EpoxyAttribute var selected: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { view -> clickListener?.invoke(view) }
        // A user without a display name shows the id once, as the name.
        if (matrixItem.displayName.isNullOrBlank()) {
            holder.nameView.text = matrixItem.id
            holder.userIdView.isVisible = false
        } else {
            holder.nameView.text = matrixItem.displayName
            holder.userIdView.setTextOrHide(matrixItem.id)
        }
        // When there is no avatar URL, or resolving it gives null, the image is cleared so that a
        // recycled row shows no earlier user's avatar.
        val url = matrixItem.avatarUrl?.let { avatarRenderer.resolveUrl(it) }
        if (url != null) holder.avatarImageView.load(url) else holder.avatarImageView.setImageDrawable(null)
        holder.avatarCheckedImageView.isVisible = selected
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        // Cancels any load still running for this view, so a late image cannot land in the row
        // after it is rebound to another user.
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
