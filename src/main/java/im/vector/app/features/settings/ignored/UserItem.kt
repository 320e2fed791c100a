/*
 * Binds a user row and undoes its click listener and image load on unbind, so a recycled view
 * carries nothing of the previous user.
 */
package im.vector.app.features.settings.ignored

import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
 * A user of a list: avatar, name and id (the id alone when the user has no name).
 */
@EpoxyModelClass
abstract class UserItem : VectorEpoxyModel<UserItem.Holder>(R.layout.item_user) {

    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    @EpoxyAttribute lateinit var matrixItem: MatrixItem
    /**
     * DoNotHash keeps the lambda out of the model's equality, so a fresh lambda on each build does
     * not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var itemClickAction: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { view -> itemClickAction?.invoke(view) }
        // A blank display name counts as none: with " ", the name view shows the id and the id
        // line gets null.
        holder.nameView.text = matrixItem.displayName?.takeIf { it.isNotBlank() } ?: matrixItem.id
        holder.userIdView.setTextOrHide(matrixItem.id.takeIf { !matrixItem.displayName.isNullOrBlank() })
        val url = matrixItem.avatarUrl?.let { avatarRenderer.resolveUrl(it) }
        // With no avatar, or no resolvable url, the image is cleared, so a recycled view does not
        // keep the last user's avatar.
        if (url != null) holder.avatarImageView.load(url) else holder.avatarImageView.setImageDrawable(null)
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        // Cancels a pending load so it cannot land in the view after the view shows another user.
        holder.avatarImageView.dispose()
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val avatarImageView by bind<ImageView>(R.id.userAvatarImageView)
        val nameView by bind<TextView>(R.id.userNameTextView)
        val userIdView by bind<TextView>(R.id.userIdTextView)
    }
}
