/*
 * Picker state: the current locale, null until the view model sets it, and the supported locales'
 * loading result.
 */
package im.vector.app.features.settings.locale

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import java.util.Locale

data class LocalePickerViewState(
        val currentLocale: Locale? = null,
        val locales: Async<List<Locale>> = Uninitialized,
) : MavericksState
