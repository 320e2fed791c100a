package ui

import android.app.Activity
import androidx.annotation.AttrRes
import im.vector.app.features.themes.ThemeUtils

/** Colours the activity's status bar with the colour its theme gives to [attribute]. */
fun applyStatusBarColor(activity: Activity, @AttrRes attribute: Int) {
    activity.window.statusBarColor = ThemeUtils.getColor(activity, attribute)
}

/** Colours the activity's navigation bar with the colour its theme gives to [attribute]. */
fun applyNavigationBarColor(activity: Activity, @AttrRes attribute: Int) {
    activity.window.navigationBarColor = ThemeUtils.getColor(activity, attribute)
}
