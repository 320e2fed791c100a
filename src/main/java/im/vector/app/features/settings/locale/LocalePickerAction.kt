/*
 * The single user action of the language picker: choosing a locale, which the view model then
 * saves and applies.
 */
package im.vector.app.features.settings.locale

import im.vector.app.core.platform.VectorViewModelAction
import java.util.Locale

sealed interface LocalePickerAction : VectorViewModelAction {
    data class SelectLocale(val locale: Locale) : LocalePickerAction
}
