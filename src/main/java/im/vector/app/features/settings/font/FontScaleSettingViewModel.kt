/*
 * Keeps the text size choice. At start it loads the offered sizes, the saved size and the
 * follow-the-system flag from the preferences. On each action it writes the preference, mirrors it
 * in the state, applies the configuration and posts a restart. The state only follows what was
 * saved.
 */
package im.vector.app.features.settings.font

import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.configuration.VectorConfiguration
import im.vector.app.features.settings.FontScalePreferences

/**
 * The choice of the app's text size: the system's, or one of the sizes offered.
 */
class FontScaleSettingViewModel @AssistedInject constructor(
        @Assisted initialState: FontScaleSettingViewState,
        private val vectorConfiguration: VectorConfiguration,
        private val fontScalePreferences: FontScalePreferences,
) : VectorViewModel<FontScaleSettingViewState, FontScaleSettingAction, FontScaleSettingViewEvents>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<FontScaleSettingViewModel, FontScaleSettingViewState> {
        override fun create(initialState: FontScaleSettingViewState): FontScaleSettingViewModel
    }

    /**
     * The companion lets Mavericks build this view model through Hilt with the assisted Factory.
     */
    companion object : MavericksViewModelFactory<FontScaleSettingViewModel, FontScaleSettingViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * Replaces the state's defaults with the saved values as soon as the view model exists.
         */
        setState {
            copy(
                    availableScaleOptions = fontScalePreferences.getAvailableScales(),
                    persistedSettingIndex = fontScalePreferences.getAppFontScaleValue().index,
                    useSystemSettings = fontScalePreferences.getUseSystemScale()
            )
        }
    }

    override fun handle(action: FontScaleSettingAction) {
        when (action) {
            is FontScaleSettingAction.UseSystemSettingChangedAction -> {
                fontScalePreferences.setUseSystemScale(action.useSystemSettings)
                setState { copy(useSystemSettings = action.useSystemSettings) }
            }
            is FontScaleSettingAction.FontScaleChangedAction -> {
                fontScalePreferences.setFontScaleValue(action.fontScale)
                // Only the index is kept: picking a size with index 2 marks the row whose index is
                // 2.
                setState { copy(persistedSettingIndex = action.fontScale.index) }
            }
        }
        // Runs after either branch. Every action, even one that repeats the current choice,
        // applies the configuration and recreates the activity.
        vectorConfiguration.applyToApplicationContext()
        _viewEvents.post(FontScaleSettingViewEvents.RestartActivity)
    }
}
