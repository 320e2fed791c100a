/*
 * Builds the room settings form for the settings fragment. The shared buildSettingsForm lays out
 * the avatar, title, name, topic and save button, and this controller adds a history visibility
 * row between the topic and save. Edits and taps go to the callback the fragment sets. The form
 * reads that callback through a lambda, so each tap uses whatever callback is set at that moment,
 * and none once it is cleared.
 */
package im.vector.app.features.roomprofile.settings

import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Loading
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.discovery.SettingsInfoItem_
import im.vector.app.features.discovery.SettingsSectionTitleItem_
import im.vector.app.features.form.FormEditTextItem_
import im.vector.app.features.form.FormEditableAvatarItem_
import im.vector.app.features.form.FormSubmitButtonItem_
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.format.RoomHistoryVisibilityFormatter
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.util.toMatrixItem

/**
 * The room's avatar, its name and topic to edit, who may read its history, and the save button.
 */
class RoomSettingsController(
        private val stringProvider: StringProvider,
        private val avatarRenderer: AvatarRenderer,
        private val dimensionConverter: DimensionConverter,
        private val roomHistoryVisibilityFormatter: RoomHistoryVisibilityFormatter,
        private val vectorPreferences: VectorPreferences
) : TypedEpoxyController<RoomSettingsViewState>() {

    interface Callback {
        fun onNameChanged(name: String)
        fun onTopicChanged(topic: String)
        fun onSaveClicked()
        /**
         * Does nothing by default, so an implementer may leave it out.
         */
        fun onHistoryVisibilityClicked() {}
        fun onAvatarChange()
    }

    var callback: Callback? = null

    override fun buildModels(data: RoomSettingsViewState?) {
        data ?: return
        // The room form uses the room title and name hint, and passes the history row as
        // extraRows.
        buildSettingsForm(data, stringProvider, avatarRenderer, R.string.room_settings_title, R.string.room_settings_name_hint, { callback }) {
            // The row shows the pending pick if there is one, else the room's current visibility.
            // When the formatter gives null, no row is added.
            roomHistoryVisibilityFormatter.format(data.newHistoryVisibility ?: data.historyVisibility)?.let { readers ->
                SettingsInfoItem_()
                        .id("historyVisibility")
                        .helperText(stringProvider.getString(R.string.room_settings_history_visibility, readers))
                        .itemClickListener { callback?.onHistoryVisibilityClicked() }
                        .addTo(this)
            }
        }
    }
}

/**
 * The settings form of a room or a space: its avatar (a tap picks another), [titleRes], its name (with [nameHintRes]) and topic to edit, the
 * rows [extraRows] adds, and the save button; the edits go to [callback].
 */
internal fun EpoxyController.buildSettingsForm(
        data: RoomSettingsViewState,
        stringProvider: StringProvider,
        avatarRenderer: AvatarRenderer,
        @StringRes titleRes: Int,
        @StringRes nameHintRes: Int,
        callback: () -> RoomSettingsController.Callback?,
        extraRows: () -> Unit = {}
) {
    // While an update is loading, every input and the save button are disabled, so the form can't
    // be edited while the update runs.
    val saving = data.updateState is Loading
    // The avatar row appears only once the room summary holds a value.
    data.roomSummary()?.let { summary ->
        FormEditableAvatarItem_()
                .id("avatar")
                .avatarRenderer(avatarRenderer)
                .matrixItem(summary.toMatrixItem())
                .imageUri(data.avatarUri)
                .enabled(!saving)
                .clickListener { callback()?.onAvatarChange() }
                .addTo(this)
    }
    SettingsSectionTitleItem_()
            .id("title")
            .title(stringProvider.getString(titleRes))
            .addTo(this)
    // A pending edit wins over the current name even when it is empty: a newName of "" shows an
    // empty field, and only a null newName falls back.
    FormEditTextItem_()
            .id("name")
            .enabled(!saving)
            .value(data.newName ?: data.currentName)
            .hint(stringProvider.getString(nameHintRes))
            .onTextChange { callback()?.onNameChanged(it) }
            .addTo(this)
    FormEditTextItem_()
            .id("topic")
            .enabled(!saving)
            .value(data.newTopic ?: data.currentTopic)
            .singleLine(false)
            .hint(stringProvider.getString(R.string.room_settings_topic_hint))
            .onTextChange { callback()?.onTopicChanged(it) }
            .addTo(this)
    extraRows()
    FormSubmitButtonItem_()
            .id("save")
            .enabled(data.hasChanges && !saving)
            .buttonTitle(stringProvider.getString(R.string.room_settings_save))
            .buttonClickListener { callback()?.onSaveClicked() }
            .addTo(this)
}
