/*
 * Renders the details step on each setData. Every edit goes to the listener, which feeds the view
 * model, and the new state comes back here as each field's value. While creationResult is Loading,
 * every row that takes input is disabled, the Next button included.
 */
package im.vector.app.features.spaces.create

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Loading
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.discovery.SettingsSectionTitleItem_
import im.vector.app.features.form.FormEditTextItem_
import im.vector.app.features.form.FormEditableSquareAvatarItem_
import im.vector.app.features.form.FormSubmitButtonItem_
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roomdirectory.createroom.RoomAliasErrorFormatter
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * The space details form's rows: its avatar (a tap picks one), its name (which it needs), its topic, for a public space
 * its address, and next.
 */
class SpaceDetailEpoxyController(
        private val stringProvider: StringProvider,
        private val avatarRenderer: AvatarRenderer,
        @Suppress("unused") private val roomAliasErrorFormatter: RoomAliasErrorFormatter
) : TypedEpoxyController<CreateSpaceState>() {

    interface Listener {
        fun onAvatarChange()
        fun onNameChange(newName: String)
        fun onTopicChange(newTopic: String)
        fun onAliasChange(aliasLocalPart: String)
        fun onNextPressed()
    }

    var listener: Listener? = null

    override fun buildModels(data: CreateSpaceState?) {
        data ?: return
        // The click lambdas read host.listener when they fire, not when the rows are built, so the
        // listener set at that moment is the one called, or none once it is cleared.
        val host = this
        val enabled = data.creationResult !is Loading
        // The item gets both the typed name and the picked image URI, so it redraws as either
        // changes. A tap only asks the listener, which is where a picture gets picked.
        FormEditableSquareAvatarItem_()
                .id("avatar")
                .avatarRenderer(avatarRenderer)
                .matrixItem(MatrixItem.SpaceItem("", data.name))
                .imageUri(data.avatarUri)
                .enabled(enabled)
                .clickListener { host.listener?.onAvatarChange() }
                .addTo(this)
        SettingsSectionTitleItem_()
                .id("title")
                .title(stringProvider.getString(R.string.create_spaces_details_header))
                .addTo(this)
        // nameInlineError is set by the view model when Next is pressed with a blank name, and
        // cleared by the next name edit. The error therefore shows only until the user types.
        FormEditTextItem_()
                .id("name")
                .enabled(enabled)
                .value(data.name)
                .hint(stringProvider.getString(R.string.create_room_name_hint))
                .errorMessage(data.nameInlineError)
                .onTextChange { host.listener?.onNameChange(it) }
                .addTo(this)
        FormEditTextItem_()
                .id("topic")
                .enabled(enabled)
                .value(data.topic)
                .hint(stringProvider.getString(R.string.create_room_topic_hint))
                .singleLine(false)
                .onTextChange { host.listener?.onTopicChange(it) }
                .addTo(this)
        // Only a public space gets the address row. Its text is kept as aliasLocalPart and trimmed
        // by createSpace, which sends null when it is blank.
        if (data.spaceType == SpaceType.Public) {
            FormEditTextItem_()
                    .id("alias")
                    .enabled(enabled)
                    .value(data.aliasLocalPart)
                    .hint(stringProvider.getString(R.string.create_room_alias_hint))
                    .onTextChange { host.listener?.onAliasChange(it) }
                    .addTo(this)
        }
        FormSubmitButtonItem_()
                .id("next")
                .enabled(enabled)
                .buttonTitle(stringProvider.getString(R.string.create_space_action_next))
                .buttonClickListener { host.listener?.onNextPressed() }
                .addTo(this)
    }
}
