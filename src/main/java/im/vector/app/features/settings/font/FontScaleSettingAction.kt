/*
 * The two changes the text size list sends to its view model: the follow-the-system switch was
 * flipped, or a size was picked.
 */
package im.vector.app.features.settings.font

import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.features.settings.FontScaleValue

sealed interface FontScaleSettingAction : VectorViewModelAction {
    data class UseSystemSettingChangedAction(val useSystemSettings: Boolean) : FontScaleSettingAction
    data class FontScaleChangedAction(val fontScale: FontScaleValue) : FontScaleSettingAction
}
