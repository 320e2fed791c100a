package im.vector.app.features.roomprofile.settings.joinrule

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.DrawableProvider
import im.vector.app.core.resources.StringProvider

/**
 * The join rule sheet's rows: invite only and public, as radio rows, the room's current rule (the data) selected;
 * a clicked row goes to [listener].
 */
class RoomJoinRuleController(
        private val stringProvider: StringProvider,
        @Suppress("unused") private val drawableProvider: DrawableProvider
) : TypedEpoxyController<String?>() {

    var listener: ((RoomJoinRuleRadioAction) -> Unit)? = null

    override fun buildModels(data: String?) {
        val host = this
        listOf("invite" to R.string.join_rule_invite, "public" to R.string.join_rule_public).forEach { (rule, titleRes) ->
            val action = RoomJoinRuleRadioAction(rule, stringProvider.getString(titleRes), rule == data)
            action.toRadioBottomSheetItem().listener { host.listener?.invoke(action) }.addTo(this)
        }
    }
}
