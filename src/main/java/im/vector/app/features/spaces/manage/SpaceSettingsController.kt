/*
 * Renders the space settings form from the room settings state, through the shared
 * buildSettingsForm, with the space's own title and name hint. The callback field is set and
 * cleared by the fragment.
 */
package im.vector.app.features.spaces.manage

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roomprofile.settings.RoomSettingsController
import im.vector.app.features.roomprofile.settings.RoomSettingsViewState
import im.vector.app.features.roomprofile.settings.buildSettingsForm
import im.vector.app.features.settings.VectorPreferences

/**
 * The space's avatar, its name and topic to edit, and the save button.
 */
class SpaceSettingsController(
        private val stringProvider: StringProvider,
        private val avatarRenderer: AvatarRenderer,
        private val vectorPreferences: VectorPreferences
) : TypedEpoxyController<RoomSettingsViewState>() {

    var callback: RoomSettingsController.Callback? = null

    override fun buildModels(data: RoomSettingsViewState?) {
        // A null state builds no models.
        data ?: return
        // The lambda reads callback each time it is called, not once here, so it sees the fragment
        // setting or clearing it later.
        buildSettingsForm(data, stringProvider, avatarRenderer, R.string.space_settings_title, R.string.space_settings_name_hint, { callback })
    }
}
