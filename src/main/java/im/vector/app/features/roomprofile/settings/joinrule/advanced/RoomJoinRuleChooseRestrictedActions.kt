/*
 * The two requests the join rule view model takes: set a rule by its string, or add or remove one
 * space among the restricted room's allowed spaces.
 */
package im.vector.app.features.roomprofile.settings.joinrule.advanced

import im.vector.app.core.platform.VectorViewModelAction

sealed class RoomJoinRuleChooseRestrictedActions : VectorViewModelAction {
    data class SelectJoinRule(val rule: String) : RoomJoinRuleChooseRestrictedActions()
    data class ToggleSpace(val spaceId: String) : RoomJoinRuleChooseRestrictedActions()
}
