package org.gallarel.android.sdk.internal.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells whether the app is in the background, from the lifecycle of the process it observes.
 */
class DefaultBackgroundDetectionObserver : DefaultLifecycleObserver {
    var isInBackground: Boolean = true
        private set

    override fun onStart(owner: LifecycleOwner) {
        isInBackground = false
    }

    override fun onStop(owner: LifecycleOwner) {
        isInBackground = true
    }
}
