package im.vector.app.features.home.room.detail

import app.sms.SmsConversationSummary
import s7.k_2

data class NativeSmsRoomDetailViewState(
    val conversationSummary: SmsConversationSummary
) : k_2 {
    /**
     * Builds the state from fragment args. sharedData is not carried into the state.
     */
    constructor(args: NativeSMSTimelineArgs) : this(args.conversationSummary)
}
