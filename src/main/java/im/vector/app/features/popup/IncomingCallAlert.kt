package im.vector.app.features.popup

import android.view.View
import android.widget.ImageView
import coil.load
import com.fenlavel.chat.R
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * The alert of a call received while the app is open: the caller's name and avatar, with buttons that accept the call
 * and reject it.
 */
class IncomingCallAlert(uid: String, caller: MatrixItem, description: String) : VectorAlert(uid, caller.getBestName(), description, R.drawable.ic_phone) {

    override val layoutRes: Int = R.layout.alerter_incoming_call_layout

    class ViewBinder(
            private val matrixItem: MatrixItem,
            private val avatarRenderer: AvatarRenderer,
            private val onAccept: () -> Unit,
            private val onReject: () -> Unit
    ) : VectorAlert.ViewBinder {
        override fun bind(view: View) {
            avatarRenderer.resolveUrl(matrixItem.avatarUrl)?.let { view.findViewById<ImageView>(R.id.alertIcon)?.load(it) }
            view.findViewById<View>(R.id.incomingCallAcceptView)?.setOnClickListener { onAlertClick(this, it) }
            view.findViewById<View>(R.id.incomingCallRejectView)?.setOnClickListener { onAlertClick(this, it) }
        }

        companion object {
            /** The alert's accept and reject buttons (`app.ui.ClickDispatcher`'s type 6). */
            @JvmStatic
            fun onAlertClick(binder: ViewBinder, view: View) = if (view.id == R.id.incomingCallAcceptView) binder.onAccept() else binder.onReject()
        }
    }
}
