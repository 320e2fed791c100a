/*
 * Pairs a push rule with the rule set kind it belongs to.
 */
package app.notifications

import org.gallarel.android.sdk.api.session.pushrules.RuleSetKey
import org.gallarel.android.sdk.api.session.pushrules.rest.PushRule

data class RoomPushRule(
    val kind: RuleSetKey,
    val rule: PushRule
)
