/*
 * Shows a user or room row. The model passes its renderer, item and listener to the holder, whose
 * bind fills the title, subtitle, avatar and click, and whose unbind clears the click and the
 * image load. The holder class is open so that other row models can reuse its views and bind. Its
 * bind hides the presence mark, power-level label and spinner, so a subclass must set those after
 * calling it.
 */
package app.profile.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import coil.dispose
import coil.load
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.session.crypto.model.UserVerificationLevel
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A row of a user (or room) in a list: the avatar and name of [matrixItem], its id under the name when it has one; a tap
 * runs [clickListener]. [editable] and [userVerificationLevel] are held for the lists that set them (none of the tree's).
 */
abstract class ProfileMatrixItemBaseModel : VectorEpoxyModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder>(R.layout.item_profile_matrix_item) {

    @JvmField var avatarRenderer: AvatarRenderer? = null
    @JvmField var matrixItem: MatrixItem? = null
    @JvmField var editable: Boolean = true
    @JvmField var userVerificationLevel: UserVerificationLevel? = null
    @JvmField var clickListener: ClickListener? = null

    override fun bind(holder: ProfileMatrixItemHolder) {
        super.bind(holder)
        holder.bind(avatarRenderer, matrixItem, clickListener)
    }

    override fun unbind(holder: ProfileMatrixItemHolder) {
        holder.unbind()
        super.unbind(holder)
    }

    open class ProfileMatrixItemHolder : VectorEpoxyHolder() {
        val avatarImageView by bind<ImageView>(R.id.matrixItemAvatar)
        val presenceView by bind<View>(R.id.matrixItemPresence)
        val titleView by bind<TextView>(R.id.matrixItemTitle)
        val subtitleView by bind<TextView>(R.id.matrixItemSubtitle)
        val powerLevelLabelView by bind<TextView>(R.id.matrixItemPowerLevelLabel)
        val progressBar by bind<ProgressBar>(R.id.matrixItemProgress)

        fun bind(avatarRenderer: AvatarRenderer?, matrixItem: MatrixItem?, clickListener: ClickListener?) {
            // A null listener passes null, which also removes a listener left over from an earlier
            // bind.
            view.setOnClickListener(clickListener?.let { listener -> View.OnClickListener { listener.invoke(it) } })
            titleView.text = matrixItem?.getBestName()
            // The id is shown under the name only when the display name is non-blank. A null item
            // or a blank name hides it.
            subtitleView.text = matrixItem?.id
            subtitleView.isVisible = !matrixItem?.displayName.isNullOrBlank()
            // When no URL comes back (always the case with a null renderer), the image is cleared
            // so a recycled row does not keep the previous picture.
            val url = avatarRenderer?.resolveUrl(matrixItem?.avatarUrl)
            if (url != null) avatarImageView.load(url) else avatarImageView.setImageDrawable(null)
            // These three views are hidden on every bind. Models that show them set them after
            // this call, or this reset overwrites them.
            presenceView.isVisible = false
            powerLevelLabelView.isVisible = false
            progressBar.isVisible = false
        }

        fun unbind() {
            view.setOnClickListener(null)
            // Cancels a pending image load so it cannot land on the view after the view is reused.
            avatarImageView.dispose()
        }
    }
}
