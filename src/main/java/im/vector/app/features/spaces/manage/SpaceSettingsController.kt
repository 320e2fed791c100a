package im.vector.app.features.spaces.manage

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Loading
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.discovery.SettingsSectionTitleItem_
import im.vector.app.features.form.FormEditTextItem_
import im.vector.app.features.form.FormEditableAvatarItem_
import im.vector.app.features.form.FormSubmitButtonItem_
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roomprofile.settings.RoomSettingsController
import im.vector.app.features.roomprofile.settings.RoomSettingsViewState
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.util.toMatrixItem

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
        data ?: return
        val host = this
        val saving = data.updateState is Loading
        data.roomSummary()?.let { summary ->
            FormEditableAvatarItem_()
                    .id("avatar")
                    .avatarRenderer(avatarRenderer)
                    .matrixItem(summary.toMatrixItem())
                    .enabled(false)
                    .addTo(this)
        }
        SettingsSectionTitleItem_()
                .id("title")
                .title(stringProvider.getString(R.string.space_settings_title))
                .addTo(this)
        FormEditTextItem_()
                .id("name")
                .enabled(!saving)
                .value(data.newName ?: data.currentName)
                .hint(stringProvider.getString(R.string.space_settings_name_hint))
                .onTextChange { host.callback?.onNameChanged(it) }
                .addTo(this)
        FormEditTextItem_()
                .id("topic")
                .enabled(!saving)
                .value(data.newTopic ?: data.currentTopic)
                .singleLine(false)
                .hint(stringProvider.getString(R.string.room_settings_topic_hint))
                .onTextChange { host.callback?.onTopicChanged(it) }
                .addTo(this)
        FormSubmitButtonItem_()
                .id("save")
                .enabled(data.hasChanges && !saving)
                .buttonTitle(stringProvider.getString(R.string.room_settings_save))
                .buttonClickListener { host.callback?.onSaveClicked() }
                .addTo(this)
    }
}
