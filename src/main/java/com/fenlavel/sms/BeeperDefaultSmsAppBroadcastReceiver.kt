/*
 * Forwards system broadcasts about the default SMS app and about external SMS provider changes to
 * the active session's SMS bridge. The base receiver's onReceive runs first. If no bridge is
 * available, every broadcast is then dropped after logging. A default-app change passes the
 * IS_DEFAULT_SMS_APP extra to DefaultSmsAppHandler, using false when the extra is absent. A
 * provider change opens a sync window, and any other action is only logged.
 */
package com.fenlavel.sms

import android.content.Context
import android.content.Intent
import app.sync.state.BeeperDefaultSmsAppReceiverBase
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.settings.VectorPreferences
import javax.inject.Inject
import timber.log.Timber
import smsapp.DefaultSmsAppHandler

class BeeperDefaultSmsAppBroadcastReceiver : BeeperDefaultSmsAppReceiverBase() {

    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var activeSessionHolder: ActiveSessionHolder

    override fun onReceive(context: Context, intent: Intent?) {
        // Runs before the session lookup, so the base class sees every broadcast, including ones
        // this method later drops.
        super.onReceive(context, intent)
        Timber.d("SMS-BeeperDefaultSmsAppBroadcastReceiver onReceive: $intent")
        val session = activeSessionHolder.getActiveSessionOrNull(true)
        val syncService = session?.smsBridge()
        if (syncService == null) {
            Timber.e("No session")
            return
        }
        // A null intent gives a null action, which falls through to else. The intent is therefore
        // non-null in the first two branches.
        when (intent?.action) {
            "android.provider.action.DEFAULT_SMS_PACKAGE_CHANGED" -> DefaultSmsAppHandler.onDefaultSmsAppChanged(
                intent!!.getBooleanExtra("android.provider.extra.IS_DEFAULT_SMS_APP", false),
                context,
                vectorPreferences,
                syncService
            )
            "android.provider.action.EXTERNAL_PROVIDER_CHANGE" -> {
                Timber.d("SMS-BeeperDefaultSmsAppBroadcastReceiver ACTION_EXTERNAL_PROVIDER_CHANGE -> Starting sync window")
                // A sync window is started only while a session is still active. Otherwise this
                // branch only logs.
                if (activeSessionHolder.hasActiveSession()) {
                    Timber.e(
                        "SMS-BeeperDefaultSmsAppBroadcastReceiver",
                        "Start sync window"
                    )
                    syncService.startSyncWindow()
                } else {
                    Timber.e(
                        "SMS-BeeperDefaultSmsAppBroadcastReceiver",
                        "Sync window was not started -> couldn't get an active session"
                    )
                }
            }
            else -> Timber.d("SMS-BeeperDefaultSmsAppBroadcastReceiver Ignoring broadcast: ${intent?.action}")
        }
    }
}
