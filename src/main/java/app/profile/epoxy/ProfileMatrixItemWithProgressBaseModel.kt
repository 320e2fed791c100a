/*
 * Shows the same user row as the base model, using a holder that extends the base holder to share
 * its views, bind and unbind, and adds a spinner while inProgress. The spinner is set after the
 * holder's bind, because that bind always hides it. Reversing the two calls would leave the
 * spinner hidden.
 */
package app.profile.epoxy

import androidx.core.view.isVisible
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.session.crypto.model.UserVerificationLevel
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A user's row (as [ProfileMatrixItemBaseModel]'s) with a spinner at its end while [inProgress].
 */
abstract class ProfileMatrixItemWithProgressBaseModel :
        VectorEpoxyModel<ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder>(R.layout.item_profile_matrix_item) {

    @JvmField var inProgress: Boolean = false
    @JvmField var avatarRenderer: AvatarRenderer? = null
    @JvmField var matrixItem: MatrixItem? = null
    @JvmField var editable: Boolean = true
    @JvmField var userVerificationLevel: UserVerificationLevel? = null
    @JvmField var clickListener: ClickListener? = null

    override fun bind(holder: ProfileMatrixItemWithProgressHolder) {
        super.bind(holder)
        holder.bind(avatarRenderer, matrixItem, clickListener)
        holder.progressBar.isVisible = inProgress
    }

    override fun unbind(holder: ProfileMatrixItemWithProgressHolder) {
        // Removes the click listener and cancels the avatar load before the holder is recycled.
        holder.unbind()
        super.unbind(holder)
    }

    class ProfileMatrixItemWithProgressHolder : ProfileMatrixItemBaseModel.ProfileMatrixItemHolder()
}
