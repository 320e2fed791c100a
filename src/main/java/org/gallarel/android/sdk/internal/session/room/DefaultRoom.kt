/*
 * Gathers one room's services behind the Room interface. Most services are passed in and returned
 * as given. The relation, crypto, location-sharing and reporting services are built once in the
 * constructor from the passed-in ones, so each call returns the same instance. The summary is not
 * cached: roomSummary and asSpace read it from the data source on every call.
 */
package org.gallarel.android.sdk.internal.session.room

import org.gallarel.android.sdk.api.session.room.crypto.RoomCryptoService
import org.gallarel.android.sdk.internal.session.room.crypto.DefaultRoomCryptoService
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.members.MembershipService
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.notification.RoomPushRuleService
import org.gallarel.android.sdk.api.session.room.tags.TagsService
import org.gallarel.android.sdk.api.session.room.read.ReadService
import org.gallarel.android.sdk.api.session.room.send.SendService
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.gallarel.android.sdk.api.session.room.timeline.TimelineService
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource
import org.gallarel.android.sdk.api.session.space.Space
import org.gallarel.android.sdk.api.session.room.uploads.UploadsService

internal class DefaultRoom(
        override val roomId: String,
        private val stateService: StateService,
        private val sendService: SendService,
        private val membershipService: MembershipService,
        private val readService: ReadService,
        private val roomSummaryDataSource: RoomSummaryDataSource,
        private val tagsService: TagsService,
        private val notificationService: RoomPushRuleService,
        private val timelineService: TimelineService,
        private val uploadsService: UploadsService,
        private val userId: String,
        private val monarchy: com.zhuinden.monarchy.Monarchy,
        private val draftService: app.composer.draft.DraftStore,
        private val aliasService: org.gallarel.android.sdk.api.session.room.alias.AliasService,
        reportContentTask: org.gallarel.android.sdk.internal.session.room.reporting.ReportContentTask
) : Room {
    override fun stateService(): StateService = stateService

    override fun sendService(): SendService = sendService

    /**
     * Created once per room from the same send service that this room exposes.
     */
    private val relationService = org.gallarel.android.sdk.internal.session.room.relation.DefaultRelationService(sendService)

    override fun relationService() = relationService

    override fun timelineService(): TimelineService = timelineService

    override fun membershipService(): MembershipService = membershipService

    override fun readService(): ReadService = readService

    /**
     * Built on the room's state service, with one instance per room.
     */
    private val cryptoService = DefaultRoomCryptoService(stateService)

    override fun cryptoService(): RoomCryptoService = cryptoService

    /**
     * Looked up on each call; returns null when the data source has no summary for this room.
     */
    override fun roomSummary(): RoomSummary? = roomSummaryDataSource.getRoomSummary(roomId)

    override fun tagsService(): TagsService = tagsService

    override fun notificationService(): RoomPushRuleService = notificationService

    override fun uploadsService(): UploadsService = uploadsService

    /**
     * Takes the room, the user, the send and state services and the store, all from this room's
     * constructor.
     */
    private val locationSharingService = org.gallarel.android.sdk.internal.session.room.location.DefaultLocationSharingService(roomId, userId, sendService, stateService, monarchy)

    override fun locationSharingService(): org.gallarel.android.sdk.api.session.room.location.LocationSharingService = locationSharingService

    override fun draftService() = draftService

    override fun aliasService() = aliasService

    /**
     * The report task is used only here, so it is not kept as a field.
     */
    private val reportingService = org.gallarel.android.sdk.internal.session.room.reporting.DefaultReportingService(roomId, reportContentTask)

    override fun reportingService() = reportingService

    /**
     * A room counts as a space only when its current summary's roomType is "m.space"; a missing
     * summary or any other type gives null. Each call builds a new Space object.
     */
    override fun asSpace(): Space? = roomSummary()?.takeIf { it.roomType == "m.space" }?.let {
        object : Space {
            override val spaceId = roomId

            /**
             * Refreshing does nothing and returns at once.
             */
            override suspend fun refreshSession() = Unit
        }
    }
}
