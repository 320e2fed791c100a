/*
 * Rebuilds the addresses list from RoomAliasViewState on every setData. The published section
 * holds the last update's failure, a placeholder when empty, one row per address, and the
 * new-address field with its button. The local section holds one row per local address and an add
 * field. Rows change no state themselves: every click or keystroke goes through callback.
 */
package im.vector.app.features.roomprofile.alias

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.fenlavel.chat.R
import app.errors.ErrorDescriber
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.discovery.SettingsInfoItem_
import im.vector.app.features.discovery.SettingsInformationItem_
import im.vector.app.features.discovery.SettingsSectionTitleItem_
import im.vector.app.features.form.FormEditTextItem_
import im.vector.app.features.form.FormEditTextWithButtonItem_
import im.vector.app.features.form.FormSubmitButtonItem_
import im.vector.app.features.roomdirectory.createroom.RoomAliasErrorFormatter

/**
 * The room's addresses screen: the published addresses (the main one marked), each opening its sheet, the
 * last change's failure, and a field to publish another address.
 */
class RoomAliasController(
        private val stringProvider: StringProvider,
        private val errorFormatter: ErrorDescriber,
        private val colorProvider: ColorProvider,
        private val roomAliasErrorFormatter: RoomAliasErrorFormatter
) : TypedEpoxyController<RoomAliasViewState>() {

    /**
     * Implemented by RoomAliasFragment, which forwards each call to the view model or opens the
     * address sheet.
     */
    interface Callback {
        fun openAliasDetail(alias: String, isMainAlias: Boolean)
        fun setNewAlias(alias: String)
        fun publishNewAlias()
        fun setNewLocalAlias(aliasLocalPart: String)
        fun addLocalAlias()
    }

    var callback: Callback? = null

    /**
     * Listener lambdas read host.callback when they fire, not when models are built, so a callback
     * cleared in onDestroyView turns later clicks into no-ops.
     */
    override fun buildModels(data: RoomAliasViewState?) {
        data ?: return
        val host = this
        SettingsSectionTitleItem_()
                .id("published")
                .title(stringProvider.getString(R.string.room_alias_published_alias_title))
                .addTo(this)
        (data.updateState as? Fail)?.let { failure ->
            SettingsInformationItem_()
                    .id("failure")
                    .message(errorFormatter.describe(failure.error))
                    .textColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorError))
                    .addTo(this)
        }
        // The failure row above appears for any Fail in updateState, including a failed read of
        // the local addresses.
        if (data.publishedAliases.isEmpty()) {
            SettingsInfoItem_()
                    .id("none")
                    .helperText(stringProvider.getString(R.string.room_alias_published_alias_none))
                    .addTo(this)
        }
        // Row ids are the addresses themselves. Only the main address is shown through the
        // main-address string; the others appear as typed.
        data.publishedAliases.forEach { alias ->
            val isMainAlias = alias == data.canonicalAlias
            SettingsInfoItem_()
                    .id(alias)
                    .helperText(if (isMainAlias) stringProvider.getString(R.string.room_alias_published_alias_main, alias) else alias)
                    .itemClickListener { host.callback?.openAliasDetail(alias, isMainAlias) }
                    .addTo(this)
        }
        // The error comes from publishNewAlias' check and clears on the next keystroke, because
        // SetNewAlias resets it.
        FormEditTextItem_()
                .id("newAlias")
                .hint(stringProvider.getString(R.string.room_alias_publish_new_hint))
                .value(data.newAlias)
                .errorMessage(roomAliasErrorFormatter.format(data.newAliasError))
                .onTextChange { host.callback?.setNewAlias(it) }
                .addTo(this)
        // Disabled while updateState is Loading, so a second publish cannot start before the first
        // ends.
        FormSubmitButtonItem_()
                .id("publishNew")
                .buttonTitle(stringProvider.getString(R.string.room_alias_publish_new))
                .enabled(data.updateState !is Loading)
                .buttonClickListener { host.callback?.publishNewAlias() }
                .addTo(this)
        SettingsSectionTitleItem_()
                .id("local")
                .title(stringProvider.getString(R.string.room_alias_local_address_title))
                .addTo(this)
        // The local_ prefix keeps these ids apart from a published row for the same address.
        data.localAliases.forEach { alias ->
            SettingsInfoItem_()
                    .id("local_$alias")
                    .helperText(alias)
                    .itemClickListener { host.callback?.openAliasDetail(alias, alias == data.canonicalAlias) }
                    .addTo(this)
        }
        // Disabled during Loading like the publish button. The field holds only the local part.
        FormEditTextWithButtonItem_()
                .id("newLocalAlias")
                .hint(stringProvider.getString(R.string.room_alias_local_address_hint))
                .value(data.newLocalAlias)
                .buttonText(stringProvider.getString(R.string.room_alias_local_address_add))
                .enabled(data.updateState !is Loading)
                .onTextChange { host.callback?.setNewLocalAlias(it) }
                .onButtonClicked { host.callback?.addLocalAlias() }
                .addTo(this)
    }
}
