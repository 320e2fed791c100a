/*
 * Builds the e-mail invite step: a header naming the space, then one e-mail field per position,
 * then Next. Each field reports its text and position through the listener. The view model stores
 * the text under that key in emailInvites, and those keys decide how many fields the next build
 * shows.
 */
package im.vector.app.features.spaces.create

import android.text.InputType
import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.discovery.SettingsInformationItem_
import im.vector.app.features.discovery.SettingsSectionTitleItem_
import im.vector.app.features.form.FormEditTextItem_
import im.vector.app.features.form.FormSubmitButtonItem_
import javax.inject.Inject

/**
 * The step of space creation that invites teammates by email: one field per email, and an empty one
 * after the last filled field.
 */
class SpaceAdd3pidEpoxyController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : TypedEpoxyController<CreateSpaceState>() {

    var listener: Listener? = null

    override fun buildModels(data: CreateSpaceState?) {
        data ?: return
        SettingsSectionTitleItem_()
                .id("title")
                .title(stringProvider.getString(R.string.create_spaces_invite_public_header))
                .addTo(this)
        SettingsInformationItem_()
                .id("description")
                .message(stringProvider.getString(R.string.create_spaces_invite_public_header_desc, data.name.orEmpty()))
                .textColor(colorProvider.getColor(null, android.R.attr.textColorSecondary))
                .addTo(this)
        // Shows one field past the highest key used. With no invites, -1 + 2 gives one field; with
        // keys 0 and 3, fields 0 to 4 are shown. A cleared field keeps its key with an empty
        // value, so the count does not drop while the user types.
        val fieldCount = (data.emailInvites.keys.maxOrNull() ?: -1) + 2
        for (index in 0 until fieldCount) {
            FormEditTextItem_()
                    .id("email_$index")
                    .value(data.emailInvites[index])
                    .hint(stringProvider.getString(R.string.create_spaces_invite_email_hint))
                    .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                    .onTextChange { listener?.onEmailChange(index, it) }
                    .addTo(this)
        }
        FormSubmitButtonItem_()
                .id("next")
                .buttonTitle(stringProvider.getString(R.string.create_space_action_next))
                .buttonClickListener { listener?.onNextPressed() }
                .addTo(this)
    }

    interface Listener {
        fun onEmailChange(index: Int, email: String)
        fun onNextPressed()
    }
}
