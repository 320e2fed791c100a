/*
 * The single event of the text size screen: recreate the activity.
 */
package im.vector.app.features.settings.font

import im.vector.app.core.platform.VectorViewEvents

sealed interface FontScaleSettingViewEvents : VectorViewEvents {
    object RestartActivity : FontScaleSettingViewEvents
}
