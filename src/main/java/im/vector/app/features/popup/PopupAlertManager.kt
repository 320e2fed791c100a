package im.vector.app.features.popup

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.time.Clock
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.timeline.item.ActionClickListener
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shows alerts one at a time at the top of the current screen. Posted alerts wait in a queue, highest
 * priority first; an alert whose expiration time has passed is dropped instead of shown.
 */
@Singleton
class PopupAlertManager @Inject constructor(
        private val clock: Clock
) {

    private var weakCurrentActivity: WeakReference<Activity>? = null
    private var currentAlerter: VectorAlert? = null
    private var currentView: View? = null

    private val alertQueue = mutableListOf<VectorAlert>()

    /** Whether the screen that alerts go to is shown now (resumed): the app is open. */
    val isScreenShown: Boolean
        get() = (weakCurrentActivity?.get() as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true

    fun postVectorAlert(alert: VectorAlert) {
        synchronized(alertQueue) {
            alertQueue.removeAll { it.uid == alert.uid }
            alertQueue.add(alert)
        }
        weakCurrentActivity?.get()?.runOnUiThread { displayNextIfPossible() }
    }

    fun cancelAlert(uid: String) {
        synchronized(alertQueue) {
            alertQueue.removeAll { it.uid == uid }
        }
        if (currentAlerter?.uid == uid) {
            weakCurrentActivity?.get()?.runOnUiThread { hideCurrent() }
        }
    }

    /**
     * Called when a screen comes to the foreground: the shown alert moves to it, or the next one is shown there.
     */
    fun onNewActivityDisplayed(activity: Activity) {
        if (weakCurrentActivity?.get() === activity) return
        removeCurrentView()
        weakCurrentActivity = WeakReference(activity)
        val alert = currentAlerter
        if (alert != null) {
            showAlert(alert, activity)
        } else {
            displayNextIfPossible()
        }
    }

    /**
     * Shows the current alert again, for example after its content changed.
     */
    fun refresh() {
        val activity = weakCurrentActivity?.get() ?: return
        val alert = currentAlerter ?: return
        removeCurrentView()
        showAlert(alert, activity)
    }

    private fun displayNextIfPossible() {
        val activity = weakCurrentActivity?.get() ?: return
        if (currentAlerter != null) return
        val next = synchronized(alertQueue) {
            val now = clock.epochMillis()
            alertQueue.removeAll { alert -> alert.expirationTimestamp?.let { it < now } ?: false }
            alertQueue.maxByOrNull { it.priority }?.also { alertQueue.remove(it) }
        } ?: return
        currentAlerter = next
        showAlert(next, activity)
    }

    private fun showAlert(alert: VectorAlert, activity: Activity) {
        val container = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        alert.weakCurrentActivity = WeakReference(activity)
        val view = LayoutInflater.from(activity).inflate(alert.layoutRes, container, false)
        view.findViewById<TextView>(R.id.alertTitle)?.text = alert.title
        view.findViewById<TextView>(R.id.alertText)?.text = alert.description
        view.findViewById<ImageView>(R.id.alertIcon)?.let { icon ->
            icon.isVisible = alert.iconId != null
            alert.iconId?.let { icon.setImageResource(it) }
        }
        alert.colorInt?.let { view.setBackgroundColor(it) }
        alert.viewBinder?.bind(view)
        view.setOnClickListener(ActionClickListener(1, alert, this))
        view.findViewById<View>(R.id.alertDismiss)?.setOnClickListener {
            alert.dismissedAction?.run()
            hideCurrent()
        }
        (view.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.TOP
        container.addView(view)
        currentView = view
    }

    private fun hideCurrent() {
        removeCurrentView()
        currentAlerter?.weakCurrentActivity = null
        currentAlerter = null
        displayNextIfPossible()
    }

    private fun removeCurrentView() {
        currentView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        currentView = null
    }

    companion object {
        /** A tap on [alert]'s view runs its action and hides it. */
        @JvmStatic
        fun onAlertClick(alert: VectorAlert, manager: PopupAlertManager, @Suppress("UNUSED_PARAMETER") view: View) {
            alert.contentAction?.run()
            manager.hideCurrent()
        }
    }
}
