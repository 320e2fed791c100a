/*
 * Rebuilds the form's Epoxy models from CreateRoomViewState on each setData. Every edit goes to
 * Listener, which the fragment turns into view model actions, and the new state comes back here as
 * the next setData. The address field appears only for a public room. Every item is disabled while
 * the create request is Loading.
 */
package im.vector.app.features.roomdirectory.createroom

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Loading
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.form.FormEditTextItem_
import im.vector.app.features.form.FormEditableAvatarItem_
import im.vector.app.features.form.FormSubmitButtonItem_
import im.vector.app.features.form.FormSwitchItem_
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * The new room's form: avatar, name, topic, public or not, the address of a public room, and the create button.
 */
class CreateRoomController(
        private val stringProvider: StringProvider,
        private val roomAliasErrorFormatter: RoomAliasErrorFormatter,
        @Suppress("unused") vectorPreferences: VectorPreferences
) : TypedEpoxyController<CreateRoomViewState>() {

    /**
     * The fragment implements this; each callback maps to one CreateRoomAction.
     */
    interface Listener {
        fun onNameChange(newName: String)
        fun onTopicChange(newTopic: String)
        fun setIsPublic(isPublic: Boolean)
        fun onAliasChange(aliasLocalPart: String)
        fun submit()
        fun onAvatarChange()
        fun onAvatarDelete()
    }

    /**
     * Cleared when the fragment's view is destroyed; callbacks that arrive while it is null do
     * nothing.
     */
    var listener: Listener? = null

    override fun buildModels(data: CreateRoomViewState?) {
        data ?: return
        // The lambdas read host.listener when they fire, so they use whichever listener is current
        // then.
        val host = this
        // Only Loading disables the form, so after a Fail the user can edit and submit again.
        val enabled = data.asyncCreateRoomRequest !is Loading
        FormEditableAvatarItem_()
                .id("avatar")
                .matrixItem(MatrixItem.RoomItem("", data.roomName))
                .imageUri(data.avatarUri)
                .enabled(enabled)
                .clickListener { host.listener?.onAvatarChange() }
                .deleteListener { host.listener?.onAvatarDelete() }
                .addTo(this)
        FormEditTextItem_()
                .id("name")
                .enabled(enabled)
                .value(data.roomName)
                .hint(stringProvider.getString(R.string.create_room_name_hint))
                .onTextChange { host.listener?.onNameChange(it) }
                .addTo(this)
        FormEditTextItem_()
                .id("topic")
                .enabled(enabled)
                .value(data.roomTopic)
                .hint(stringProvider.getString(R.string.create_room_topic_hint))
                .onTextChange { host.listener?.onTopicChange(it) }
                .addTo(this)
        FormSwitchItem_()
                .id("public")
                .enabled(enabled)
                .title(stringProvider.getString(R.string.create_room_public_title))
                .switchChecked(data.isPublic)
                .listener { host.listener?.setIsPublic(it) }
                .addTo(this)
        // Hidden for a private room; the view model also clears aliasError whenever isPublic
        // changes.
        if (data.isPublic) {
            FormEditTextItem_()
                    .id("alias")
                    .enabled(enabled)
                    .value(data.aliasLocalPart)
                    .hint(stringProvider.getString(R.string.create_room_alias_hint))
                    .errorMessage(roomAliasErrorFormatter.format(data.aliasError))
                    .onTextChange { host.listener?.onAliasChange(it) }
                    .addTo(this)
        }
        // Disabled along with the rest of the form while the request is Loading.
        FormSubmitButtonItem_()
                .id("submit")
                .enabled(enabled)
                .buttonTitle(stringProvider.getString(R.string.create_room_action_create))
                .buttonClickListener { host.listener?.submit() }
                .addTo(this)
    }
}
