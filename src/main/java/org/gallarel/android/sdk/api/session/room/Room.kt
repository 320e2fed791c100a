package org.gallarel.android.sdk.api.session.room

import org.gallarel.android.sdk.api.session.room.crypto.RoomCryptoService
import org.gallarel.android.sdk.api.session.room.members.MembershipService
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.notification.RoomPushRuleService
import org.gallarel.android.sdk.api.session.room.tags.TagsService
import org.gallarel.android.sdk.api.session.room.read.ReadService
import org.gallarel.android.sdk.api.session.room.send.SendService
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.gallarel.android.sdk.api.session.room.timeline.TimelineService

/**
 * A room the session knows: its state, its members and what can be sent to it.
 */
interface Room {
    val roomId: String

    fun stateService(): StateService

    fun sendService(): SendService

    /** Reactions and other relations to the room's events. */
    fun relationService(): org.gallarel.android.sdk.api.session.room.model.relation.RelationService

    /** The room's timeline over the session's store. */
    fun timelineService(): TimelineService

    fun membershipService(): MembershipService

    fun readService(): ReadService

    fun cryptoService(): RoomCryptoService

    /** The user's tags of the room. */
    fun tagsService(): TagsService

    /** How the user is notified of the room's messages. */
    fun notificationService(): RoomPushRuleService

    /** The files shared in the room. */
    fun uploadsService(): org.gallarel.android.sdk.api.session.room.uploads.UploadsService

    /** The room's summary, or null when the session's store has none. */
    fun roomSummary(): RoomSummary?

    /** Shares locations in the room. */
    fun locationSharingService(): org.gallarel.android.sdk.api.session.room.location.LocationSharingService

    /** The composer's draft in the room, and the user's typing notices. */
    fun draftService(): app.composer.draft.DraftStore

    /** The room's local addresses in its server's directory. */
    fun aliasService(): org.gallarel.android.sdk.api.session.room.alias.AliasService

    /** Reports the room's events to the server's administrators. */
    fun reportingService(): org.gallarel.android.sdk.api.session.room.reporting.ReportingService

    /** The room as a space, null when it is not of the space type. */
    fun asSpace(): org.gallarel.android.sdk.api.session.space.Space?
}
