package im.vector.app.core.utils

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Tells whether the soft keyboard is shown over [activity]'s window.
 */
class KeyboardStateUtils(private val activity: Activity) {

    val isKeyboardVisible: Boolean
        get() = ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true
}
