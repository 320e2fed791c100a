/*
 * Builds the room-list sections for a display mode, each backed by a paged, live room-summary
 * query from the session's room service. buildSections picks a layout, and each section goes
 * through addSection, which builds the query parameters, applies a space-filter strategy for the
 * current space and registers an updater that rewrites the query when the space changes.
 * buildSections then subscribes to the current-space flow and calls every registered updater on
 * each distinct emission. The sections list is shared: addSection appends to it, and its count
 * collectors look sections up in it by name.
 */
package im.vector.app.features.home.room.list

import androidx.annotation.StringRes
import androidx.lifecycle.asFlow
import androidx.paging.PagedList
import com.fenlavel.chat.R
import im.vector.app.features.home.RoomListDisplayMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import org.gallarel.android.sdk.api.session.room.RoomSortOrder
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.query.RoomCategoryFilter
import org.gallarel.android.sdk.api.query.SpaceFilter
import org.gallarel.android.sdk.api.session.room.FilteredPagedRoomSummaries
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.Session
import app.di3.SpaceStateHandler

/**
 * Builds a fresh sections list and launches new collectors in viewModelScope on each buildSections
 * call, so they live as long as that scope.
 */
class RoomListSectionBuilder(
        private val session: Session,
        private val stringProvider: StringProvider,
        private val spaceStateHandler: SpaceStateHandler,
        private val viewModelScope: CoroutineScope,
        private val onUpdatable: (FilteredPagedRoomSummaries) -> Unit,
) {

    /**
     * Paging setup for ordinary sections: pages of 10 rows, a first load of 20, and placeholders
     * so the list size is known before rows load.
     */
    private val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(10)
            .setInitialLoadSizeHint(20)
            .setEnablePlaceholders(true)
            .build()

    /**
     * Favorites load up to 100 rows at once and then page one row at a time after that.
     */
    private val favoritesListConfig = PagedList.Config.Builder()
        .setPageSize(1)
        .setInitialLoadSizeHint(100)
        .setEnablePlaceholders(true)
        .build()

    /**
     * Favorites are joined, non-low-priority, favorite-tagged rooms sorted alphabetically, and
     * they are always the first section added by both the classic and inbox layouts.
     */
    private fun addFavorites(sections: MutableList<RoomsSection>, queryUpdaters: MutableList<RoomListViewModel.ActiveSpaceQueryUpdater>) {
        addSection(
            sections, queryUpdaters,
            R.string.beeper_chat_category_favorites,
            spaceFilterStrategy = RoomListViewModel.SpaceFilterStrategy.BEEPER_INCLUDE_ALL_NETWORKS_IF_SPACE_NULL,
            roomSortOrder = RoomSortOrder.ALPHABET,
            sectionPagedListConfig = favoritesListConfig
        ) {
            memberships = listOf(Membership.JOIN)
            roomCategoryFilter = RoomCategoryFilter(
                    isFavorite = true,
                    isLowPriority = false,
                    accountId = null,
                    isBridged = null,
                    shouldBeVisibleInMainView = false
            )
        }
    }

    /**
     * Invites set no category filter, so under the BEEPER updater newNetworkFilter becomes null
     * and only the space filter narrows them; notifyOfLocalEcho is passed through to the section.
     */
    private fun addInvites(sections: MutableList<RoomsSection>, queryUpdaters: MutableList<RoomListViewModel.ActiveSpaceQueryUpdater>) {
        addSection(
                sections, queryUpdaters, R.string.invitations_header,
        notifyOfLocalEcho = true, spaceFilterStrategy = RoomListViewModel.SpaceFilterStrategy.BEEPER
        ) {
            memberships = listOf(Membership.INVITE)
        }
    }

    /**
     * Appends one section and, for the space-aware strategies, one updater; the section's name
     * comes from nameRes and is also the key its item-count collector uses to find it again.
     */
    private fun addSection(
            sections: MutableList<RoomsSection>,
            spaceQueryUpdaters: MutableList<RoomListViewModel.ActiveSpaceQueryUpdater>,
            @StringRes nameRes: Int,
            notifyOfLocalEcho: Boolean = false,
            spaceFilterStrategy: RoomListViewModel.SpaceFilterStrategy = RoomListViewModel.SpaceFilterStrategy.NONE,
            roomSortOrder: RoomSortOrder = RoomSortOrder.ACTIVITY,
            sectionPagedListConfig: PagedList.Config = pagedListConfig,
            builder: RoomSummaryQueryParams.Builder.() -> Unit
    ) {
        // The query is built once here, and every later space change derives new parameters from
        // this same base by copy, so changes never stack on top of one another.
        withQueryParams(builder) { roomQueryParams ->
            val liveQueryParams = MutableStateFlow(
                    roomQueryParams.process(
                            spaceFilterStrategy,
                            activeSpaceId = spaceStateHandler.getCurrentSpaceId()
                    )
            )
            val name = stringProvider.getString(nameRes)

            // The first query is computed with process, which handles both BEEPER strategies like
            // ALL_IF_SPACE_NULL; a pseudo-space id therefore becomes a SpecificSpace filter until
            // the updater below runs.
            val filteredPagedRoomSummariesLive = session.roomService()
                    .getPagedRoomSummaries(
                            roomQueryParams.process(
                                    spaceFilterStrategy,
                                    activeSpaceId = spaceStateHandler.getCurrentSpaceId()
                            ),
                            sectionPagedListConfig,
                            roomSortOrder
                    )

            // NONE registers no updater, so that section keeps its first query whatever space
            // later becomes active.
            when (spaceFilterStrategy) {
                RoomListViewModel.SpaceFilterStrategy.ORPHANS_IF_SPACE_NULL -> {
                    // With no space selected, this shows only rooms outside every space; otherwise
                    // it shows the chosen space.
                    spaceQueryUpdaters.add(object : RoomListViewModel.ActiveSpaceQueryUpdater {
                        override fun updateForSpaceId(spaceId: String?) {
                            filteredPagedRoomSummariesLive.queryParams = roomQueryParams.copy(
                                    spaceFilter = spaceId?.let { SpaceFilter.SpecificSpace(it) }
                                            ?: SpaceFilter.Orphans
                            )
                            liveQueryParams.update { filteredPagedRoomSummariesLive.queryParams }
                        }
                    })
                }
                // With no space selected, this shows rooms from all spaces instead of only the
                // orphan rooms.
                RoomListViewModel.SpaceFilterStrategy.ALL_IF_SPACE_NULL -> {
                    spaceQueryUpdaters.add(object : RoomListViewModel.ActiveSpaceQueryUpdater {
                        override fun updateForSpaceId(spaceId: String?) {
                            filteredPagedRoomSummariesLive.queryParams = if (spaceId != null) {
                                roomQueryParams.copy(spaceFilter = SpaceFilter.SpecificSpace(spaceId))
                            } else {
                                roomQueryParams.copy(spaceFilter = SpaceFilter.All)
                            }
                            liveQueryParams.update { filteredPagedRoomSummariesLive.queryParams }
                        }
                    })
                }
                RoomListViewModel.SpaceFilterStrategy.BEEPER_INCLUDE_ALL_NETWORKS_IF_SPACE_NULL,
                RoomListViewModel.SpaceFilterStrategy.BEEPER -> {
                    // Both BEEPER strategies share this updater and differ only in
                    // shouldBeVisibleInMainView when no space is selected.
                    spaceQueryUpdaters.add(object : RoomListViewModel.ActiveSpaceQueryUpdater {
                        override fun updateForSpaceId(spaceId: String?) {
                            // Network pseudo-spaces filter by network and account instead of by space
                            if (spaceId == null || spaceId.startsWith("!_beeper_")) {
                                // Uses the nullable-receiver equals overload, so a null spaceId
                                // gives false here and does not throw.
                                val lowPriorityFilter = spaceId.equals("!_beeper_low_priority", false)
                                // Strips the pseudo-space prefix, except for the low-priority id,
                                // which filters by category and not by network.
                                val mxid = if (!lowPriorityFilter && spaceId != null && spaceId.startsWith("!_beeper_")) {
                                    spaceId.removePrefix("!_beeper_")
                                } else {
                                    null
                                }
                                // Only these four prefixes yield a protocolXid; for example
                                // "discord_123" gives protocolXid "123", while any other id leaves
                                // it null.
                                val protocolXid = if (mxid?.startsWith("discord_") == true) {
                                    mxid.removePrefix("discord_")
                                } else if (mxid?.startsWith("discordgo_") == true) {
                                    mxid.removePrefix("discordgo_")
                                } else if (mxid?.startsWith("slack_") == true) {
                                    mxid.removePrefix("slack_")
                                } else if (mxid?.startsWith("slackgo_") == true) {
                                    mxid.removePrefix("slackgo_")
                                } else {
                                    null
                                }
                                val roomCategoryFilter = roomQueryParams.roomCategoryFilter
                                // Keeps isFavorite, accountId and isBridged from the section's own
                                // filter but replaces isLowPriority; for "!_beeper_discord_123",
                                // networkFilter is "discord" and protocolXid is "123". A section
                                // with no category filter stays unfiltered.
                                val newNetworkFilter = if (roomCategoryFilter != null) {
                                    RoomCategoryFilter(
                                        isFavorite = roomCategoryFilter.isFavorite,
                                        isLowPriority = lowPriorityFilter,
                                        accountId = roomCategoryFilter.accountId,
                                        isBridged = roomCategoryFilter.isBridged,
                                        networkFilter = if (mxid != null) mxid.removeSuffix("_$protocolXid") else null,
                                        protocolXid = protocolXid,
                                        shouldBeVisibleInMainView = when {
                                            // No space selected: BEEPER limits the list to rooms
                                            // not shown in the main view, while
                                            // BEEPER_INCLUDE_ALL_NETWORKS_IF_SPACE_NULL leaves
                                            // visibility unfiltered.
                                            spaceId == null -> if (spaceFilterStrategy == RoomListViewModel.SpaceFilterStrategy.BEEPER) false else null
                                            protocolXid != null -> true
                                            else -> null
                                        },
                                    )
                                } else {
                                    null
                                }
                                // A pseudo-space or no space searches all spaces and narrows the
                                // list only through the rebuilt category filter.
                                filteredPagedRoomSummariesLive.queryParams =
                                    roomQueryParams.copy(
                                        spaceFilter = SpaceFilter.All,
                                        roomCategoryFilter = newNetworkFilter,
                                    )
                            } else {
                                // Real space ids switch to a plain space filter and keep the
                                // section's original category filter unchanged.
                                filteredPagedRoomSummariesLive.queryParams =
                                    roomQueryParams.copy(spaceFilter = SpaceFilter.SpecificSpace(spaceId))
                            }
                            // Copies the new parameters into the state flow after the paged query
                            // has been updated.
                            liveQueryParams.update { filteredPagedRoomSummariesLive.queryParams }
                        }
                    })
                }
                else -> {}
            }

            // Mirrors each new paged list's size into the matching section's itemCount, posted
            // from a Default-dispatcher flow.
            filteredPagedRoomSummariesLive
                    .pagedListLive
                    .asFlow()
                    .onEach { pagedRoomSummaries ->
                        val itemCount = sections.firstOrNull { it.sectionName == name }
                        itemCount?.itemCount?.postValue(pagedRoomSummaries.size)
                    }
                    .flowOn(Dispatchers.Default)
                    .launchIn(viewModelScope)

            // Sections are appended in call order, which sets their display order.
            sections.add(RoomsSection(
                    sectionName = name,
                    liveRoomSummaries = filteredPagedRoomSummariesLive.pagedListLive,
                    notifyOfLocalEcho = notifyOfLocalEcho,
            ))
        }
    }

    /**
     * Chronological layout: favorites, invites, then every other joined, non-low-priority room
     * sorted by activity.
     */
    private fun buildClassicSections(sections: MutableList<RoomsSection>, queryUpdaters: MutableList<RoomListViewModel.ActiveSpaceQueryUpdater>) {
        addFavorites(sections, queryUpdaters)
        addInvites(sections, queryUpdaters)
        // Also uses the BEEPER updater, so the main list follows network pseudo-spaces like the
        // favorites and invites above.
        addSection(sections, queryUpdaters, R.string.tab_classic, spaceFilterStrategy = RoomListViewModel.SpaceFilterStrategy.BEEPER) {
            memberships = listOf(Membership.JOIN)
            roomCategoryFilter = RoomCategoryFilter(
                    isFavorite = null,
                    isLowPriority = false,
                    accountId = null,
                    isBridged = null,
                    shouldBeVisibleInMainView = false
            )
        }
    }

    /**
     * Single section for all active memberships, with no space updater and no item-count
     * collector; its query is changed only through the object handed to onUpdatable.
     */
    private fun buildFilteredSection(sections: MutableList<RoomsSection>) {
        withQueryParams({
            memberships = Membership.activeMemberships()
        }) { roomQuery ->
            val name = stringProvider.getString(R.string.rooms_header)
            // Placeholders are off here, unlike the shared configs, so the list holds only rows
            // that have loaded.
            val result = session.roomService().getPagedRoomSummaries(
                    roomQuery,
                    PagedList.Config.Builder()
                            .setPageSize(10)
                            .setInitialLoadSizeHint(20)
                            .setEnablePlaceholders(false)
                            .build(),
                    RoomSortOrder.RECENTLY_VIEWED_BEEPER
            )
            // Hands the live query to the caller before the section is added, so the caller can
            // change its parameters.
            onUpdatable.invoke(result)
            sections.add(RoomsSection(name, result.pagedListLive))
        }
    }

    /**
     * Inbox layout: the same as the chronological one except the last section is titled recent and
     * sorted by unread state and activity.
     */
    private fun buildSmartInboxSections(sections: MutableList<RoomsSection>, queryUpdaters: MutableList<RoomListViewModel.ActiveSpaceQueryUpdater>) {
        addFavorites(sections, queryUpdaters)
        addInvites(sections, queryUpdaters)
        addSection(sections, queryUpdaters, R.string.beeper_chat_category_recent, roomSortOrder = RoomSortOrder.UNREAD_AND_ACTIVITY, spaceFilterStrategy = RoomListViewModel.SpaceFilterStrategy.BEEPER) {
            memberships = listOf(Membership.JOIN)
            roomCategoryFilter = RoomCategoryFilter(
                    isFavorite = null,
                    isLowPriority = false,
                    accountId = null,
                    isBridged = null,
                    shouldBeVisibleInMainView = false
            )
        }
    }

    /**
     * Builds the parameters with the builder block and passes them on at once; nothing is cached
     * between calls.
     */
    private fun withQueryParams(
            builder: RoomSummaryQueryParams.Builder.() -> Unit,
            onParams: (RoomSummaryQueryParams) -> Unit
    ) {
        onParams.invoke(roomSummaryQueryParams { builder() })
    }

    /**
     * Modes with no branch return an empty list, yet they still start the space observer, which
     * then has no updaters to call.
     */
    fun buildSections(mode: RoomListDisplayMode): List<RoomsSection> {
        val sections = mutableListOf<RoomsSection>()
        val activeSpaceDependentFilters = mutableListOf<RoomListViewModel.ActiveSpaceQueryUpdater>()

        when (mode) {
            RoomListDisplayMode.CHRONOLOGICAL -> {
                buildClassicSections(sections, activeSpaceDependentFilters)
            }
            RoomListDisplayMode.INBOX -> {
                buildSmartInboxSections(sections, activeSpaceDependentFilters)
            }
            RoomListDisplayMode.FILTERED -> {
                buildFilteredSection(sections)
            }
            else -> Unit
        }

        // Observe the current active space
        spaceStateHandler.getCurrentSpaceFlow()
                .distinctUntilChanged()
                .onEach { activeSpaceSummary ->
                    activeSpaceDependentFilters.forEach {
                        // A null space summary or value gives a null id, which each updater maps
                        // to its own no-space filter.
                        it.updateForSpaceId(activeSpaceSummary.value()?.roomId)
                    }
                }
                .launchIn(viewModelScope)

        // The list is returned filled in, but the item counts and space-driven query changes
        // arrive later from the launched collectors.
        return sections
    }

    /**
     * Applies a strategy to the first query only; later space changes go through the updaters
     * registered in addSection.
     */
    internal fun RoomSummaryQueryParams.process(
            spaceFilter: RoomListViewModel.SpaceFilterStrategy,
            activeSpaceId: String?
    ): RoomSummaryQueryParams {
        return when (spaceFilter) {
            // Returns the same instance, not a copy.
            RoomListViewModel.SpaceFilterStrategy.NONE -> {
                this
            }
            // A null activeSpaceId means only rooms outside any space.
            RoomListViewModel.SpaceFilterStrategy.ORPHANS_IF_SPACE_NULL -> {
                this.copy(spaceFilter = activeSpaceId?.let { SpaceFilter.SpecificSpace(it) } ?: SpaceFilter.Orphans)
            }
            RoomListViewModel.SpaceFilterStrategy.ALL_IF_SPACE_NULL,
            RoomListViewModel.SpaceFilterStrategy.BEEPER_INCLUDE_ALL_NETWORKS_IF_SPACE_NULL,
            RoomListViewModel.SpaceFilterStrategy.BEEPER -> {
                // Pseudo-space ids are not handled here; they are passed through as a plain
                // SpecificSpace filter.
                this.copy(spaceFilter = activeSpaceId?.let { SpaceFilter.SpecificSpace(it) } ?: SpaceFilter.All)
            }
        }
    }
}
