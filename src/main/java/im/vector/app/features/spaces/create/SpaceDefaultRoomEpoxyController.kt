/*
 * Builds the first-rooms step: a header and description chosen by spaceType, one name field per
 * hint, and Next. Each field's position is the key under which the view model stores its name in
 * defaultRooms. createSpace later reads the names in key order and makes no room for a field left
 * empty or blank.
 */
package im.vector.app.features.spaces.create

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Loading
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.discovery.SettingsInformationItem_
import im.vector.app.features.discovery.SettingsSectionTitleItem_
import im.vector.app.features.form.FormEditTextItem_
import im.vector.app.features.form.FormSubmitButtonItem_
import javax.inject.Inject

/**
 * The step of space creation that names the rooms made with the space; each field starts with a
 * suggested name as its hint.
 */
class SpaceDefaultRoomEpoxyController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : TypedEpoxyController<CreateSpaceState>() {

    var listener: Listener? = null

    override fun buildModels(data: CreateSpaceState?) {
        data ?: return
        // Public and private spaces get different wording. Both texts are given the space name, or
        // an empty one when none is set.
        val descriptionRes = if (data.spaceType == SpaceType.Public) R.string.create_spaces_room_public_header_desc else R.string.create_spaces_room_private_header_desc
        SettingsSectionTitleItem_()
                .id("title")
                .title(stringProvider.getString(if (data.spaceType == SpaceType.Public) R.string.create_spaces_room_public_header else R.string.create_spaces_room_private_header))
                .addTo(this)
        SettingsInformationItem_()
                .id("description")
                .message(stringProvider.getString(descriptionRes, data.name.orEmpty()))
                .textColor(colorProvider.getColor(null, android.R.attr.textColorSecondary))
                .addTo(this)
        // There are three fields, one per hint. index is both the Epoxy id suffix and the
        // defaultRooms key, so reordering the hints changes which stored name each field shows.
        DEFAULT_ROOM_HINTS.forEachIndexed { index, hintRes ->
            FormEditTextItem_()
                    .id("room_$index")
                    .enabled(data.creationResult !is Loading)
                    .value(data.defaultRooms[index])
                    .hint(stringProvider.getString(hintRes))
                    .singleLine(true)
                    .onTextChange { listener?.onNameChange(index, it) }
                    .addTo(this)
        }
        FormSubmitButtonItem_()
                .id("next")
                .buttonTitle(stringProvider.getString(R.string.create_space_action_next))
                .buttonClickListener { listener?.onNextPressed() }
                .addTo(this)
    }

    interface Listener {
        fun onNameChange(index: Int, newName: String)
        fun onNextPressed()
    }

    companion object {
        private val DEFAULT_ROOM_HINTS = listOf(
                R.string.create_spaces_default_public_room_name,
                R.string.create_spaces_default_public_random_room_name,
                R.string.create_spaces_default_support_room_name
        )
    }
}
