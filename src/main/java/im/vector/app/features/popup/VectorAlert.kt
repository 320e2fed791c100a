package im.vector.app.features.popup

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.fenlavel.chat.R
import java.lang.ref.WeakReference

/**
 * An alert that [PopupAlertManager] shows over the current screen. Alerts of the same [uid] replace each other.
 */
open class VectorAlert(
        val uid: String,
        val title: String,
        val description: String,
        @DrawableRes val iconId: Int?
) {
    /** Alerts of higher priority are shown first. */
    open val priority: Int = 0

    /** Time in milliseconds since the epoch after which the alert is no longer shown, if any. */
    var expirationTimestamp: Long? = null

    /** Run when the user taps the alert. */
    var contentAction: Runnable? = null

    /** Run when the user closes the alert. */
    var dismissedAction: Runnable? = null

    /** The screen that shows the alert; set while it is shown. */
    var weakCurrentActivity: WeakReference<Activity>? = null

    @ColorInt
    var colorInt: Int? = null

    @LayoutRes
    open val layoutRes: Int = R.layout.alerter_alert_default_layout

    /** Fills the parts of the alert's view that are its own. */
    var viewBinder: ViewBinder? = null

    interface ViewBinder {
        fun bind(view: View)
    }
}
