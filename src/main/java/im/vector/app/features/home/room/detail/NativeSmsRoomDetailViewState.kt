/*
 * Mavericks state holding the conversation summary; the args constructor builds it from
 * NativeSMSTimelineArgs, ignoring sharedData.
 */
package im.vector.app.features.home.room.detail

import app.sms.SmsConversationSummary
import com.airbnb.mvrx.MavericksState

data class NativeSmsRoomDetailViewState(
    val conversationSummary: SmsConversationSummary
) : MavericksState {
    constructor(args: NativeSMSTimelineArgs) : this(args.conversationSummary)
}
