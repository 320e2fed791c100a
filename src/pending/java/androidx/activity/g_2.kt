/*
 * Packs a target object and an integer flag into one Runnable, so many unrelated deferred actions
 * share a single class. When run, the flag picks a branch that casts the target to the type that
 * branch expects and performs one action on it. Actions include closing a held resource, posting a
 * timeline event, syncing popup or network state, placing a popup window, hiding the keyboard,
 * ending a call, or calling a static refresh helper. A target whose runtime type doesn't match its
 * flag fails with ClassCastException.
 */
package androidx.activity

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.BaseBundle
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.room.c_2
import androidx.room.d_2

import app.bridge.ManagedResource

import com.google.firebase.messaging.FirebaseMessaging

import notification.NotificationDelegateTask

import im.vector.app.features.call.audio.CallAudioManager
import im.vector.app.features.call.webrtc.WebRtcCall
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.BeeperTimelineFragment
import im.vector.app.features.popup.PopupAlertManager
import im.vector.app.features.spaces.manage.SpaceManageRoomsFragment

import java.util.Collections

import ui.pager.PopupAnchor

import tasks.EmptyTaskResolver
import tasks.PendingTask

import timeline.TimelineController
import timeline.TimelineEventTask

import menu.PopupMenuController

import network.NetworkStateMonitor

/**
 * The flag must agree with the runtime type of target; values 0 to 16 except 6 have their own
 * branch and every other value lands in the else branch.
 */
class g_2(
    val target: Any,
    val flag: Int
) : Runnable {

    override fun run() {
        when (flag) {
            0 -> {
                h_2.a(target as h_2)
            }
            
            1 -> {
                val managedResource = target as ManagedResource
                // Checking closed under the lock means the cleanup steps run at most once even if
                // several runnables race on the same resource; closed is set only after all three
                // steps return, so if one throws, a later run starts again from close.
                synchronized(managedResource.lock) {
                    if (!managedResource.closed) {
                        managedResource.resource.close()
                        managedResource.wakeLock.release()
                        managedResource.cleanup.run()
                        managedResource.closed = true
                   }
                }
            }
            
            2 -> {
                target as c_2
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            
            3 -> {
                target as d_2
                throw NullPointerException()
            }
            
            4 -> {
                val timelineController = target as TimelineController
                // The same event is both posted and wrapped in the task passed with it; flush is
                // called after the post so the new event is among what gets flushed.
                val event = timelineController.currentEvent()
                timelineController.postEvent(event, 1028, TimelineEventTask(event, 1))
                timelineController.scheduler.flush()
            }
            
            5 -> {
                (target as com.google.android.exoplayer2.ui.c_2).j()
            }
            
            7 -> {
                val popupMenuController = target as PopupMenuController
                val showing = popupMenuController.autoComplete.isPopupShowing
                // The current popup state is applied first and only then stored, so while
                // updateState runs wasShowing still holds the value from the previous run.
                popupMenuController.updateState(showing)
                popupMenuController.wasShowing = showing
            }

            8 -> {
                val firebaseMessaging = target as FirebaseMessaging
                val d = firebaseMessaging.d
                val applicationContext: Context? = d.applicationContext
                
                // Falls back to d itself when it has no application context; mode 0 is
                // Context.MODE_PRIVATE.
                val preferences = (applicationContext ?: d).getSharedPreferences("com.google.firebase.messaging", 0)
                if (!preferences.getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to on; metadata overrides it only when the key is
                    // present, so an app with no metadata or no such key keeps it enabled.
                    var isNotificationDelegationEnabled = true
                    try {
                        val appContext: Context = d.applicationContext
                        val packageManager: PackageManager? = appContext.packageManager
                        if (packageManager != null) {
                            val applicationInfo2: ApplicationInfo? = packageManager.getApplicationInfo(appContext.packageName, 128)
                            if (applicationInfo2 != null) {
                                val bundle: BaseBundle? = applicationInfo2.metaData
                                if (bundle != null) {
                                    if (bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                        isNotificationDelegationEnabled = applicationInfo2.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                                    }
                                }
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        // Delegation stays enabled when the package can't be looked up
                        isNotificationDelegationEnabled = true
                    }
                    // Notification delegation only exists from API 29 on
                    if (Build.VERSION.SDK_INT < 29) {
                        EmptyTaskResolver.resolve(null)
                    } else {
                        // The delegate task gets a fresh PendingTask and the flag computed above,
                        // and runs synchronously on the calling thread.
                        val task = PendingTask<Any>()
                        val service = NotificationDelegateTask(
                            d,
                            isNotificationDelegationEnabled,
                            task
                        )
                        service.run()
                    }
                }
            }
            
            9 -> {
                val networkStateMonitor = target as NetworkStateMonitor
                val connectivityManager = networkStateMonitor.connectivityManager
                // Capabilities are refreshed for the stored network before update, so update works
                // from current values; getNetworkCapabilities returns null for a network the
                // system no longer knows.
                networkStateMonitor.capabilities = connectivityManager.getNetworkCapabilities(networkStateMonitor.network)
                networkStateMonitor.update()
            }
            
            10 -> {
                val popupAnchor = target as PopupAnchor
                val popupWindow = popupAnchor.popupWindow
                val anchorView = popupAnchor.anchorView
                val activity = popupAnchor.activity
                val rect = Rect()
                // rect receives the visible part of the window, which leaves out areas covered by
                // the soft keyboard; with bottom 1800 and verticalOffset -120 the popup is placed
                // at x 0, y 1680.
                activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                popupWindow.showAtLocation(anchorView, 0, 0, rect.bottom + popupAnchor.verticalOffset)
            }
            
            11 -> {
                val editText = target as EditText
                // Focus is cleared before the keyboard is hidden; the window token ties the hide
                // request to this view's window, and "input_method" is the value of
                // Context.INPUT_METHOD_SERVICE.
                editText.clearFocus()
                val systemService = editText.context.getSystemService("input_method")
                (systemService as InputMethodManager).hideSoftInputFromWindow(editText.windowToken, 0)
            }
            
            12 -> {
                val webRtcCall = target as WebRtcCall
                webRtcCall.endCall()
            }
            
            13 -> {
                CallAudioManager.updateBeeperTimelineFragment(target as CallAudioManager)
            }

            14 -> {
                HomeActivity.clearNotificationsForCurrentSpace(target as HomeActivity)
            }
            
            15 -> {
                BeeperTimelineFragment.updateBeeperTimelineFragment(target as BeeperTimelineFragment)
            }
            
            16 -> {
                PopupAlertManager.refresh(target as PopupAlertManager)
            }
            
            else -> {
                // Reached by every flag that has no branch of its own.
                SpaceManageRoomsFragment.updateBeeperTimelineFragment(target as SpaceManageRoomsFragment)
            }
        }
    }
}
