/*
 * Builds the join rule list for RoomJoinRuleFragment from the shared state. It shows a title, then
 * invite and public rows with a check on the room's current rule. A members-of-spaces row follows
 * only when the room already has allowed spaces or the user has spaces. Every tap reaches
 * interactionListener as a rule string, and the listener decides what to do with it.
 */
package im.vector.app.features.roomprofile.settings.joinrule

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.discovery.SettingsSectionTitleItem_
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roomprofile.settings.joinrule.advanced.RoomJoinRuleChooseRestrictedState
import im.vector.app.features.roomprofile.settings.joinrule.advanced.RoomJoinRuleChooseRestrictedViewModel
import im.vector.app.features.userdirectory.ActionItem_

/**
 * The join rules to choose from, the room's own checked: invite only, public, and, for a room already restricted
 * or a user with spaces, members of its spaces.
 */
class RoomJoinRuleAdvancedController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val avatarRenderer: AvatarRenderer
) : TypedEpoxyController<RoomJoinRuleChooseRestrictedState>() {

    interface InteractionListener {
        fun didSelectRule(rule: String)
    }

    var interactionListener: InteractionListener? = null

    override fun buildModels(state: RoomJoinRuleChooseRestrictedState?) {
        // Before any state arrives, the list stays empty.
        state ?: return
        val host = this
        SettingsSectionTitleItem_()
                .id("title")
                .title(stringProvider.getString(R.string.join_rule_title))
                .addTo(this)
        rule(RULE_INVITE, R.string.join_rule_invite, state.joinRule)
        rule(RULE_PUBLIC, R.string.join_rule_public, state.joinRule)
        // Example: a public room with an empty allow list, while the spaces are still loading,
        // shows no spaces row. The row appears once the spaces list arrives non-empty.
        if (state.allowList.isNotEmpty() || state.spaces.isNotEmpty()) {
            // The row stays tappable even when the room's version lacks the restricted rule. It
            // only shows the upgrade mark, and the view model refuses the change later with a
            // Fail.
            SpaceJoinRuleItem_()
                    .id("restricted")
                    .avatarRenderer(host.avatarRenderer)
                    .selected(state.joinRule == RoomJoinRuleChooseRestrictedViewModel.RULE_RESTRICTED)
                    .needUpgrade(!state.restrictedSupported)
                    .restrictedList(state.allowList)
                    .listener { host.interactionListener?.didSelectRule(RoomJoinRuleChooseRestrictedViewModel.RULE_RESTRICTED) }
                    .addTo(this)
        }
    }

    /**
     * The rule string is also the model id, which keeps the two rows' ids distinct. A row gets the
     * check icon only when its rule equals current, so a null current checks neither row.
     */
    private fun rule(rule: String, titleRes: Int, current: String?) {
        val host = this
        ActionItem_()
                .id(rule)
                .title(stringProvider.getString(titleRes))
                .actionIconRes(if (rule == current) R.drawable.ic_check_on else null)
                .clickAction { host.interactionListener?.didSelectRule(rule) }
                .addTo(this)
    }

    private companion object {
        const val RULE_INVITE = "invite"
        const val RULE_PUBLIC = "public"
    }
}
