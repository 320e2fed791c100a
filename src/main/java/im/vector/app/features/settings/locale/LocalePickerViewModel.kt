/*
 * Fills the picker state, first with the current application locale and then with the supported
 * locales, which load in the background. Selecting a locale saves it, applies the configuration to
 * the application context and posts RestartActivity, which the fragment answers by recreating the
 * activity.
 */
package im.vector.app.features.settings.locale

import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.configuration.VectorConfiguration
import im.vector.app.features.settings.VectorLocale
import kotlinx.coroutines.Dispatchers

/**
 * The choice of the app's language among those it is translated to.
 */
class LocalePickerViewModel @AssistedInject constructor(
        @Assisted initialState: LocalePickerViewState,
        private val vectorConfiguration: VectorConfiguration,
        private val vectorLocale: VectorLocale,
) : VectorViewModel<LocalePickerViewState, LocalePickerAction, LocalePickerViewEvents>(initialState) {

    /**
     * Dagger implements this: the caller supplies the initial state, and the configuration and
     * locale helpers come from the graph.
     */
    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<LocalePickerViewModel, LocalePickerViewState> {
        override fun create(initialState: LocalePickerViewState): LocalePickerViewModel
    }

    companion object : MavericksViewModelFactory<LocalePickerViewModel, LocalePickerViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * Set at once, so the controller can draw the current row before the list arrives.
         */
        setState { copy(currentLocale = vectorLocale.applicationLocale) }
        /**
         * Runs off the main thread; execute stores Loading, then Success with the list or Fail
         * with the error, which the controller shows as rows or as one error row.
         */
        suspend { vectorLocale.getSupportedLocales() }.execute(Dispatchers.Default) { copy(locales = it) }
    }

    override fun handle(action: LocalePickerAction) {
        when (action) {
            is LocalePickerAction.SelectLocale -> handleSelectLocale(action)
        }
    }

    private fun handleSelectLocale(action: LocalePickerAction.SelectLocale) {
        // The locale is saved and applied before the event is posted, so the restart only happens
        // once the new choice is stored and the application context updated.
        vectorLocale.saveApplicationLocale(action.locale)
        vectorConfiguration.applyToApplicationContext()
        _viewEvents.post(LocalePickerViewEvents.RestartActivity)
    }
}
