package im.vector.app.features.popup

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.load
import com.fenlavel.chat.R
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * An alert about verifying a login: it shows the avatar of [ViewBinder]'s user in place of the icon, when there is one.
 */
class VerificationVectorAlert(
        uid: String,
        title: String,
        description: String,
        @DrawableRes iconId: Int?
) : VectorAlert(uid, title, description, iconId) {

    class ViewBinder(
            private val matrixItem: MatrixItem?,
            private val avatarRenderer: AvatarRenderer
    ) : VectorAlert.ViewBinder {
        override fun bind(view: View) {
            val avatarUrl = avatarRenderer.resolveUrl(matrixItem?.avatarUrl) ?: return
            view.findViewById<ImageView>(R.id.alertIcon)?.load(avatarUrl)
        }
    }
}
