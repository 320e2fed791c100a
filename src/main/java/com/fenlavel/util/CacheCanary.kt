/*
 * Detects that the cache directory was wiped while the process was running. onCreate places a
 * marker file in the cache directory, and each onResume checks for it. If the file is gone, the
 * app's launch activity is restarted in a new task and the process exits. The class must be
 * registered as a lifecycle observer so that onCreate runs before the resume checks.
 */
package com.fenlavel.util

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber
import java.io.File
import java.io.IOException
import kotlin.system.exitProcess

class CacheCanary(val context: Context) : DefaultLifecycleObserver {
    /**
     * The path is rebuilt on every access and depends only on context.cacheDir.
     */
    val canaryFile: File
        get() = File(context.cacheDir, "com.fenlavel.chat.canary")

    override fun onCreate(owner: LifecycleOwner) {
        if (canaryFile.exists()) {
            Timber.v("Cache canary already exists")
        } else {
            try {
                // createNewFile returns false if the file already exists by then; that case is
                // only logged.
                if (canaryFile.createNewFile()) {
                    Timber.d("Created cache canary")
                } else {
                    Timber.e("Failed to create ${canaryFile.absolutePath}")
                }
            } catch (e: IOException) {
                Timber.e("Failed to create ${canaryFile.absolutePath}: $e")
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (canaryFile.exists()) {
            Timber.v("Cache canary still present")
        } else {
            Timber.e("${canaryFile.absolutePath} missing, relaunching app")
            // If there is no launch intent, the method logs and returns without restarting, and
            // the app keeps running without the marker.
            val baseIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: run {
                    Timber.e("Failed to get launch intent")
                    return
                }
            val intent = Intent.makeRestartActivityTask(baseIntent.component)
            context.startActivity(intent)
            // The process exits right after starting the restart, so the relaunched activity comes
            // up in a fresh process whose onCreate recreates the marker.
            exitProcess(0)
        }
    }
}
