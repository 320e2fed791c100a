package org.gallarel.android.sdk.internal.session.room.relation

import app.di2.JsonAdapters
import org.gallarel.android.sdk.api.session.room.model.relation.ReactionContent
import org.gallarel.android.sdk.api.session.room.model.relation.ReactionInfo
import org.gallarel.android.sdk.api.session.room.model.relation.RelationService
import org.gallarel.android.sdk.api.session.room.send.SendService

/**
 * Sends the room's relations through its [sendService].
 */
internal class DefaultRelationService(private val sendService: SendService) : RelationService {

    override fun sendReaction(targetEventId: String, reaction: String) {
        val content = ReactionContent(ReactionInfo("m.annotation", targetEventId, reaction))
        @Suppress("UNCHECKED_CAST")
        sendService.sendEvent("m.reaction", JsonAdapters.moshi.adapter(ReactionContent::class.java).toJsonValue(content) as Map<String, Any>)
    }
}
