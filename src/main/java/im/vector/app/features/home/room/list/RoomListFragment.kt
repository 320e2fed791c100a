/*
 * Shows the room list as one RecyclerView fed by a ConcatAdapter: a Compose header of favorites
 * and invites comes first, then one paged Epoxy controller per ordinary section, then the footer
 * controller. setupRecyclerView observes each section's paged LiveData from the view model. The
 * favorites and invitations sections get no controller; they map their pages into view-model flows
 * that the Compose header collects. Ordinary sections submit their pages to their own controllers.
 * Every observer ends in checkEmptyState, which chooses loading, empty or content for the state
 * view. Clicks, long-press quick actions and view events go back to the view model or the
 * navigator. onViewCreated must build the Compose header before setupRecyclerView wraps it, and
 * the date receiver registered in onStart drives forced rebuilds.
 */
package im.vector.app.features.home.room.list

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.fenlavel.ui.compose.components.InvitesSection
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ComposeViewAdapter
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.bridge.Bridge
import com.fenlavel.chat.R
import com.fenlavel.sms.StartStopBridge
import com.fenlavel.ui.compose.theme.BeeperTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import config.FeatureFlags
import dagger.hilt.android.AndroidEntryPoint
import com.fenlavel.chat.databinding.FragmentRoomListBinding
import im.vector.app.core.extensions.cleanup
import favorites.EntryItem
import favorites.FavoriteItem
import im.vector.app.core.extensions.extractUserId
import im.vector.app.core.platform.StateView
import im.vector.app.features.analytics.plan.ViewRoom
import im.vector.app.features.home.HomeActivitySharedAction
import im.vector.app.features.home.HomeSharedActionViewModel
import im.vector.app.features.home.RoomListDisplayMode
import im.vector.app.features.home.room.filtered.FilteredRoomFooterItem
import im.vector.app.features.home.room.list.actions.RoomListQuickActionsBottomSheet
import im.vector.app.features.home.room.list.actions.RoomListQuickActionsSharedAction
import im.vector.app.features.home.room.list.actions.RoomListQuickActionsSharedActionViewModel
import im.vector.app.features.matrixto.OriginOfMatrixTo
import im.vector.app.features.spaces.invite.SpaceInviteBottomSheet
import im.vector.lib.core.utils.flow.throttle
import org.gallarel.android.sdk.api.util.MatrixItem
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import org.gallarel.android.sdk.api.util.toMatrixItem
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import model.SuggestedRoom
import notifier.ChangeNotifier
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState
import im.vector.app.core.platform.OnBackPressed
import providers.InboxPreviewProviderHolder
import app.time.DateChangedReceiver
import im.vector.app.core.resources.StringProvider
import restoration.StateRestorer
import org.gallarel.android.sdk.api.session.Session
import ui.applyNavigationBarColor
import im.vector.app.features.crypto.quads.DialogClickDispatcher
import android.content.DialogInterface
import ui.applyStatusBarColor

@AndroidEntryPoint
class RoomListFragment :
    Hilt_RoomListFragment<FragmentRoomListBinding>(),
    RoomListListener,
    OnBackPressed,
    FilteredRoomFooterItem.Listener {

    /**
     * Fragment arguments. displayMode picks the controller options and the empty-state behaviour,
     * and finishActivityOnRoomOpen closes the host activity once a room is opened.
     */
    private val roomListParams: RoomListParams by args()

    /**
     * Scoped to this fragment. It holds the sections and the favorites and invites flows that the
     * Compose header reads, and it takes every RoomListAction sent from here.
     */
    private val roomListViewModel: RoomListViewModel by fragmentViewModel()

    @Inject
    lateinit var stringProvider: StringProvider
    @Inject
    lateinit var footerController: RoomListFooterController
    @Inject
    lateinit var session: Session
    @Inject
    lateinit var pagedControllerFactory: RoomSummaryPagedControllerFactory

    /**
     * Created in setupRecyclerView around the list's layout manager. Its layoutManager is set to
     * null in onDestroyView so it does not hold the destroyed view's manager.
     */
    private lateinit var stateRestorer: StateRestorer
    private lateinit var sharedActionViewModel: RoomListQuickActionsSharedActionViewModel
    private lateinit var homeSharedActionViewModel: HomeSharedActionViewModel
    /**
     * Built by initFavoriteAndInviteSections, which must run before setupRecyclerView places this
     * view in the first adapter slot.
     */
    private lateinit var favoriteAndInviteSections: ComposeView
    /**
     * Holds the adapter attached in setupRecyclerView only so onDestroyView can drop it.
     */
    private var concatAdapter: ConcatAdapter? = null

    /**
     * When notifyOfLocalEcho is true, the section's controller receives room membership-change
     * states in onViewCreated.
     */
    data class SectionKey(val name: String, val notifyOfLocalEcho: Boolean)
    /**
     * Pairs an ordinary section's header adapter with the Epoxy controller that renders its rooms.
     */
    data class SectionAdapterInfo(
        var section: SectionKey,
        val sectionHeaderAdapter: SectionHeaderAdapter,
        val contentEpoxyController: EpoxyController
    )
    /**
     * Only sections that got a controller are added here; favorites and invitations are not.
     * checkEmptyState therefore judges header visibility from ordinary sections only.
     */
    private val adapterInfosList = mutableListOf<SectionAdapterInfo>()

    /**
     * Registered in onStart and unregistered in onStop. Its day-of-year and timezone flows force a
     * model rebuild of every ordinary controller, so date-dependent rows refresh.
     */
    val dateChangedBroadcastReceiver = DateChangedReceiver()
    /**
     * Stamped with the current time when a mark-read or mark-unread action is sent. The next page
     * delivered to an ordinary section logs the elapsed time and resets it to 0, so 0 means no
     * timing is pending. Example: stamped at 1000 ms and a page arrives at 1250 ms, so 250 is
     * logged.
     */
    private var markReadTimestamp: Long = 0

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentRoomListBinding.bind(inflater.inflate(R.layout.fragment_room_list, container, false))

    /**
     * Runs on each view-model state change and passes the whole state to the footer controller.
     */
    override fun invalidate() = withState(roomListViewModel) { state ->
        footerController.setData(state)
    }

    override fun showFailure(throwable: Throwable) {
        showErrorInSnackbar(throwable)
    }

    /**
     * Detaches the build listener from every controller before clearing the list, then drops every
     * reference tied to the destroyed view. super runs last.
     */
    override fun onDestroyView() {
        adapterInfosList.forEach {
            it.contentEpoxyController.removeModelBuildListener(modelBuildListener)
        }
        adapterInfosList.clear()
        modelBuildListener = null
        views.roomListView.cleanup()
        footerController.listener = null
        stateRestorer.layoutManager = null
        concatAdapter = null
        super.onDestroyView()
    }

    /**
     * Forwards each finished Epoxy diff to stateRestorer. It is created in setupRecyclerView and
     * set to null in onDestroyView.
     */
    private var modelBuildListener: OnModelBuildFinishedListener? = null

    /**
     * Returns false, so this fragment never consumes a back press.
     */
    override fun onBackPressed(toolbarButton: Boolean) = false

    override fun onRoomClicked(room: RoomSummary) {
        // A space the user is invited to opens its invitation's sheet (its card, accept and decline), not a timeline.
        if (room.roomType == "m.space" && room.membership == Membership.INVITE) {
            SpaceInviteBottomSheet.show(childFragmentManager, room.roomId)
            return
        }
        // The action carries whether native SMS is enabled. The view model answers with a
        // SelectRoom or SelectSmsRoom event, which onViewCreated routes to the matching navigator
        // call.
        roomListViewModel.handle(RoomListAction.SelectRoom(room, FeatureFlags.nativeSms.isEnabled(requireContext())))
        if (roomListParams.finishActivityOnRoomOpen) {
            activity?.finish()
        }
    }

    /**
     * Returns true to consume the long press. The choice made in the sheet comes back through the
     * shared action view model and is handled in handleQuickActions.
     */
    override fun onRoomLongClicked(room: RoomSummary): Boolean {
        withState(roomListViewModel) {
            footerController.setData(it)
        }
        RoomListQuickActionsBottomSheet.newInstance(room.roomId)
            .show(childFragmentManager, "ROOM_LIST_QUICK_ACTIONS")

        return true
    }

    override fun createRoom(initialName: String) {
        navigator.openCreateRoom(requireActivity(), initialName)
    }

    /**
     * Builds the single adapter chain in this order: Compose header, then section controllers in
     * the view model's section order, then the footer. Each section's LiveData is observed with
     * viewLifecycleOwner, so the observers stop when the view is destroyed.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        stateRestorer = StateRestorer(layoutManager).register()
        views.roomListView.layoutManager = layoutManager
        // With no item animator, list changes redraw without animation.
        views.roomListView.itemAnimator = null
        // Returns child views to the shared pool when the RecyclerView detaches from its window.
        layoutManager.setRecycleChildrenOnDetach(true)
        modelBuildListener = OnModelBuildFinishedListener { it.dispatchTo(stateRestorer) }

        val concatAdapter = ConcatAdapter()
        concatAdapter.addAdapter(ComposeViewAdapter(favoriteAndInviteSections))
        roomListViewModel.sections.forEach { section ->
            val livePages = section.livePages ?: return@forEach

            // Sections are identified by comparing their names with localized strings. The archive
            // header starts visible; every other header starts hidden until its first page
            // arrives.
            val isArchive = section.sectionName == stringProvider.getString(R.string.beeper_chat_category_archive)
            val headerAdapter = SectionHeaderAdapter(
                SectionHeaderAdapter.RoomsSectionData(
                    sectionName = section.sectionName,
                    isHidden = !isArchive
                )
            )

            // There are three branches: favorites, ordinary sections and invitations. Only the
            // ordinary branch returns a controller; the other two return null and publish their
            // data through view-model flows.
            val controller: RoomSummaryPagedController? = when {
                section.sectionName == stringProvider.getString(R.string.beeper_chat_category_favorites) -> {
                    val context = requireContext()
                    val provider = InboxPreviewProviderHolder.getInstance(context)
                    val favoritesObserver = Observer<PagedList<RoomSummary>> { pagedList ->
                        val summaries = pagedList.map {
                            var actualUnreadStatus = it.hasUnreadMessages
                            // SMS rooms take their read state from the SMS inbox preview
                            if (it.bridgeInfo?.bridgeName == "android-sms" && StartStopBridge.isRunning(context)) {
                                val inboxProvider = InboxPreviewProviderHolder.getInstance(context)
                                it.bridgeInfo?.remoteId?.let { remoteId -> inboxProvider.getPreview(remoteId.toLong()) }
                                    ?.let { inboxPreview -> actualUnreadStatus = !inboxPreview.isRead }
                            }

                            it.copy(hasUnreadMessages = actualUnreadStatus)
                        }
                        // In each favorite item, direct chats get an abbreviated name, and the
                        // item is unread if it has unread messages or is marked unread.
                        val data = summaries.map {
                            val matrixItem = it.toMatrixItem()
                            FavoriteItem(
                                matrixItem.id,
                                if (it.isDirect) getAbbreviatedName(matrixItem.getBestName()) else matrixItem.getBestName(),
                                matrixItem.avatarUrl,
                                roomListViewModel.session.extractUserId(matrixItem.displayName),
                                it.hasUnreadMessages || it.markedUnread
                            )
                        }
                        // The grid reads only the read and unread flows. The unread list is built
                        // from the summaries, not from data, so it can use
                        // mapRoomSummaryToUnreadFavorite.
                        roomListViewModel.allFavoritesFlow.value = data
                        roomListViewModel.readfavoritesFlow.value = data.filter { !it.isUnread }
                        // sortedByDescending puts rooms with real unread messages before rooms
                        // that are only marked unread. It is a stable sort, so the page order is
                        // kept within each group.
                        roomListViewModel.unreadFavoritesFlow.value = summaries
                            .filter { it.hasUnreadMessages || it.markedUnread }
                            .sortedByDescending { it.hasUnreadMessages }
                            .map {
                                roomListViewModel.mapRoomSummaryToUnreadFavorite(it, requireContext())
                            }

                        headerAdapter.updateSection { it.copy(isHidden = pagedList.isEmpty()) }
                        checkEmptyState()
                    }
                    livePages.observe(viewLifecycleOwner, favoritesObserver)
                    // Each inbox-preview emission reruns the favorites observer on the current
                    // page, so SMS read states refresh without a new page. launchWhenResumed
                    // suspends collection while the view is not resumed.
                    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        provider.updates.collect {
                            livePages.value?.let(favoritesObserver::onChanged)
                        }
                    }

                    null
                }
                section.sectionName != context?.getString(R.string.invitations_header) -> {
                    // The second argument is true only in FILTERED mode.
                    pagedControllerFactory
                        .createRoomSummaryPagedController(
                            roomListParams.displayMode,
                            roomListParams.displayMode == RoomListDisplayMode.FILTERED
                        )
                        .also { controller ->
                            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                                dateChangedBroadcastReceiver.dayOfYearFlow.onEach {
                                    controller.requestForcedModelBuild()
                                }.launchIn(this)
                                dateChangedBroadcastReceiver.timezoneFlow.onEach {
                                    controller.requestForcedModelBuild()
                                }.launchIn(this)
                                ChangeNotifier.getInstance(requireContext()).changes.throttle(1000L).onEach {
                                    controller.requestForcedModelBuild()
                                }.launchIn(this)
                                InboxPreviewProviderHolder.getInstance(requireContext()).updates.onEach {
                                    controller.requestForcedModelBuild()
                                }.launchIn(this)
                            }

                            // Each delivered page logs any pending mark-read timing, submits the
                            // page, shows the header only if the page has rooms, and recomputes
                            // the empty state.
                            livePages.observe(viewLifecycleOwner) { pagedList ->

                                if (markReadTimestamp != 0L) {
                                    Timber.i("Set-unread took ${System.currentTimeMillis() - markReadTimestamp}")
                                    markReadTimestamp = 0
                                }
                                controller.submitList(pagedList)
                                headerAdapter.updateSection { it.copy(isHidden = pagedList.isEmpty()) }
                                checkEmptyState()
                            }
                            // Row clicks, long clicks and invitation buttons from this controller
                            // reach this fragment's RoomListListener methods.
                            controller.listener = this
                        }
                }
                else -> {
                    // Keeps only invitations whose bridge, resolved through Bridge.fromName,
                    // matches the bridge named by the current space id after its fixed prefix is
                    // removed. Each match becomes an EntryItem for the Compose invites section.
                    livePages.observe(viewLifecycleOwner) { pagedList ->
                        val filteredPagedList = pagedList
                            .filter { it.membership == Membership.INVITE }
                            // Only keep invites from the bridge of the current Beeper space
                            .filter {
                                val currentValue = roomListViewModel.beeperSpace.currentValue as String?
                                Bridge.fromName(currentValue?.removePrefix("!_beeper_")) == Bridge.fromName(it.bridgeInfo?.bridgeName)
                            }
                            .map {
                                val matrixItem = it.toMatrixItem()
                                EntryItem(
                                    matrixItem,
                                    matrixItem.getBestName(),
                                    Bridge.fromName(it.bridgeInfo?.bridgeName),
                                    matrixItem.avatarUrl,
                                    roomListViewModel.session.extractUserId(matrixItem.displayName)
                                )
                            }
                        // This flow feeds the Compose InvitesSection, and checkEmptyState reads it
                        // too.
                        roomListViewModel.invites.value = filteredPagedList
                        checkEmptyState()
                    }
                    null
                }
            }
            // Only ordinary sections reach the adapter chain. Each is also recorded with its key
            // so that later membership-change states can find it.
            if (controller != null) {
                concatAdapter.addAdapter(controller.adapter)
                adapterInfosList.add(SectionAdapterInfo(SectionKey(section.sectionName, section.notifyOfLocalEcho), headerAdapter, controller))
            }
        }

        // The footer is added last, so it always sits below every section.
        footerController.listener = this
        concatAdapter.addAdapter(footerController.adapter)
        this.concatAdapter = concatAdapter

        views.roomListView.adapter = concatAdapter
    }

    /**
     * Scrolls first so the new results show from the top. The view model does the filtering
     * itself.
     */
    fun filterRoomsWith(filter: String) {
        // Scroll the list to top
        views.roomListView.scrollToPosition(0)

        roomListViewModel.handle(RoomListAction.FilterWith(filter))
    }

    /**
     * The Compose header is created before setupRecyclerView, which needs it. The state view stays
     * Loading until a section observer calls checkEmptyState.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFavoriteAndInviteSections()
        applyStatusBarColor(requireActivity(), R.attr.beeper_room_list_bg)
        applyNavigationBarColor(requireActivity(), R.attr.beeper_room_list_navigation_bar_bg)
        views.stateView.setContentView(views.roomListView)
        views.stateView.setState(StateView.State.Loading)
        setupRecyclerView()
        sharedActionViewModel = activityViewModelProvider[RoomListQuickActionsSharedActionViewModel::class.java]
        homeSharedActionViewModel = activityViewModelProvider[HomeSharedActionViewModel::class.java]

        // Each view event becomes a loading indicator, an error snackbar or a navigator call. Done
        // needs no action.
        roomListViewModel.observeViewEvents {
            when (it) {
                is RoomListViewEvents.Loading -> showLoading(it.message)
                is RoomListViewEvents.Failure -> showFailure(it.throwable)
                is RoomListViewEvents.SelectRoom -> handleSelectRoom(it, it.isInviteAlreadyAccepted)
                is RoomListViewEvents.SelectSmsRoom -> handleSelectSmsRoom(it)

                is RoomListViewEvents.Done -> Unit
                is RoomListViewEvents.NavigateToMxToBottomSheet -> handleShowMxToLink(it.link)
            }
        }

        sharedActionViewModel
            .stream()
            .onEach { handleQuickActions(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Membership-change states go only to sections flagged notifyOfLocalEcho whose controller
        // is a RoomSummaryPagedController.
        roomListViewModel.onEach(RoomListViewState::roomMembershipChanges) { roomChangeMembershipStates ->
            adapterInfosList.filter { it.section.notifyOfLocalEcho }.forEach {
                (it.contentEpoxyController as? RoomSummaryPagedController)?.setRoomChangeMembershipStates(roomChangeMembershipStates)
            }
        }

        // The home screen's ScrollToTop request scrolls the list back to the top.
        homeSharedActionViewModel
            .stream()
            .onEach {
                when (it) {
                    is HomeActivitySharedAction.ScrollToTop -> scrollToTop()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Ignored unless the fragment is resumed. post defers the scroll until pending layout work has
     * run.
     */
    private fun scrollToTop() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            views.apply {
                roomListView.post {
                    roomListView.scrollToPosition(0)
                }
            }
        }
    }

    private fun handleSelectRoom(roomDetail: RoomListViewEvents.SelectRoom, isInviteAlreadyAccepted: Boolean) {
        navigator.openRoom(
            requireActivity(),
            roomDetail.roomSummary.roomId,
            isInviteAlreadyAccepted = isInviteAlreadyAccepted,
            trigger = ViewRoom.Trigger.RoomList
        )
    }
    private fun handleSelectSmsRoom(roomDetail: RoomListViewEvents.SelectSmsRoom) {
        navigator.openSMSRoom(requireActivity(), roomDetail.conversationSummary)
    }

    /**
     * There are three outcomes. Empty: no invites, every ordinary header hidden, and none loading.
     * Content: any invite or any visible header. Otherwise Loading, which is reached when all
     * headers are hidden but one is still loading. With no ordinary sections, all and none are
     * both true over the empty list, so no invites means the empty branch.
     */
    private fun checkEmptyState() {
        if (roomListViewModel.invites.value.isEmpty() && adapterInfosList.all { it.sectionHeaderAdapter.roomsSectionData.isHidden } && adapterInfosList.none { it.sectionHeaderAdapter.roomsSectionData.isLoading }) {
            views.stateView.setState(
                when (roomListParams.displayMode) {
                    RoomListDisplayMode.INBOX,
                    RoomListDisplayMode.CHRONOLOGICAL -> StateView.State.Empty(
                        title = getString(R.string.all_list_rooms_empty_title),
                        image = ContextCompat.getDrawable(requireContext(), R.drawable.ic_home_bottom_group),
                        message = getString(R.string.all_list_rooms_empty_body)
                    )
                    // In filtered mode, an empty result shows Content, not the empty placeholder.
                    RoomListDisplayMode.FILTERED -> StateView.State.Content
                }
            )
        } else if (roomListViewModel.invites.value.isNotEmpty() || adapterInfosList.any { !it.sectionHeaderAdapter.roomsSectionData.isHidden }) {
            views.stateView.setState(StateView.State.Content)
        } else {
            views.stateView.setState(StateView.State.Loading)
        }
    }

    private fun handleShowMxToLink(link: String) {
        navigator.openMatrixToBottomSheet(requireActivity(), link, OriginOfMatrixTo.ROOM_LIST)
    }

    override fun onJoinSuggestedRoom(room: SuggestedRoom) {
        roomListViewModel.handle(RoomListAction.JoinSuggestedRoom(room.roomId, room.name))
    }

    override fun onRejectRoomInvitation(room: RoomSummary) {
        roomListViewModel.handle(RoomListAction.RejectInvitation(room))
    }

    override fun onAcceptRoomInvitation(room: RoomSummary) {
        roomListViewModel.handle(RoomListAction.AcceptInvitation(room))
    }

    override fun onSuggestedRoomClicked(room: SuggestedRoom) {
        roomListViewModel.handle(RoomListAction.ShowRoomDetails(room.roomId, room.name))
    }

    /**
     * Notification choices map to a RoomNotificationState. The add and remove forms of favorite
     * and low priority send the same ToggleTag with the same tag, so the view model picks the
     * direction. Actions not listed are ignored.
     */
    private fun handleQuickActions(action: RoomListQuickActionsSharedAction) {
        when (action) {
            is RoomListQuickActionsSharedAction.NotificationsAllNoisy ->
                roomListViewModel.handle(RoomListAction.ChangeRoomNotificationState(action.roomId, RoomNotificationState.ALL_MESSAGES_NOISY))
            is RoomListQuickActionsSharedAction.NotificationsAll ->
                roomListViewModel.handle(RoomListAction.ChangeRoomNotificationState(action.roomId, RoomNotificationState.ALL_MESSAGES))
            is RoomListQuickActionsSharedAction.NotificationsMentionsOnly ->
                roomListViewModel.handle(RoomListAction.ChangeRoomNotificationState(action.roomId, RoomNotificationState.MENTIONS_ONLY))
            is RoomListQuickActionsSharedAction.NotificationsMute ->
                roomListViewModel.handle(RoomListAction.ChangeRoomNotificationState(action.roomId, RoomNotificationState.MUTE))
            is RoomListQuickActionsSharedAction.NotificationsMuteAsMentionsOnly ->
                roomListViewModel.handle(RoomListAction.ChangeRoomNotificationState(action.roomId, RoomNotificationState.MUTE_AS_MENTIONS_ONLY))
            is RoomListQuickActionsSharedAction.Settings ->
                navigator.openRoomProfile(requireActivity(), action.roomId)
            is RoomListQuickActionsSharedAction.Favorite ->
                roomListViewModel.handle(RoomListAction.ToggleTag(action.roomId, "m.favourite"))
            is RoomListQuickActionsSharedAction.RemoveFavorite ->
                roomListViewModel.handle(RoomListAction.ToggleTag(action.roomId, "m.favourite"))
            is RoomListQuickActionsSharedAction.LowPriority ->
                roomListViewModel.handle(RoomListAction.ToggleTag(action.roomId, "m.lowpriority"))
            is RoomListQuickActionsSharedAction.RemoveLowPriority ->
                roomListViewModel.handle(RoomListAction.ToggleTag(action.roomId, "m.lowpriority"))
            is RoomListQuickActionsSharedAction.MarkUnread -> {
                Timber.i("Set-unread to true...")
                // Starts the timing that the next ordinary-section page delivery logs and clears.
                markReadTimestamp = System.currentTimeMillis()
                roomListViewModel.handle(RoomListAction.SetMarkedUnread(action.roomId, true))
            }
            is RoomListQuickActionsSharedAction.MarkRead -> {
                Timber.i("Set-unread to false...")
                // Same timing as for mark-unread.
                markReadTimestamp = System.currentTimeMillis()
                roomListViewModel.handle(RoomListAction.SetMarkedUnread(action.roomId, false))
            }
            is RoomListQuickActionsSharedAction.Leave ->
                promptLeaveRoom(action.roomId)
            else -> Unit
        }
    }

    /**
     * Private rooms get an extra warning paragraph and the destructive dialog theme. Public rooms
     * pass theme 0, which applies no theme overlay. Cancel passes no listener, so it only
     * dismisses the dialog.
     */
    private fun promptLeaveRoom(roomId: String) {
        val isPublicRoom = roomListViewModel.isPublicRoom(roomId)
        val messageBuilder = StringBuilder()
        messageBuilder.append(getString(R.string.room_participants_leave_prompt_msg_beeper))

        if (!isPublicRoom) {
            messageBuilder.append("\n\n")
            messageBuilder.append(getString(R.string.room_participants_leave_private_warning_beeper))
        }

        MaterialAlertDialogBuilder(
            requireContext(),
            if (isPublicRoom) 0 else R.style.ThemeOverlay_Vector_MaterialAlertDialog_Destructive
        )
            .setTitle(R.string.room_participants_leave_prompt_title_beeper)
            .setMessage(messageBuilder.toString())
            .setPositiveButton(R.string.action_remove, DialogClickDispatcher(3, this, roomId))
            .setNegativeButton(R.string.action_cancel, null)
            .show()
    }

    override fun onStart() {
        super.onStart()

        // One receiver handles both date-change and timezone-change broadcasts.
        with(requireActivity()) {
            registerReceiver(
                dateChangedBroadcastReceiver,
                IntentFilter(Intent.ACTION_DATE_CHANGED).apply {
                    addAction(Intent.ACTION_TIMEZONE_CHANGED)
                }
            )
        }
        // Updates the receiver's day-of-year value right after registering.
        dateChangedBroadcastReceiver.refreshDayOfYear()

        // Each start asks the view model to delete all local rooms.
        roomListViewModel.handle(RoomListAction.DeleteAllLocalRoom)
    }

    override fun onStop() {
        super.onStop()

        // Pairs with the registration in onStart; the receiver is registered only while the
        // fragment is started.
        requireActivity().unregisterReceiver(dateChangedBroadcastReceiver)
    }

    private fun initFavoriteAndInviteSections() {
        // The composition is disposed when the fragment's lifecycle is destroyed, not when its
        // view is. The view is rebuilt on each onViewCreated.
        favoriteAndInviteSections = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            setContent {
                BeeperTheme {
                    val readFavorites by roomListViewModel.readfavoritesFlow.collectAsState()
                    val unreadFavorites by roomListViewModel.unreadFavoritesFlow.collectAsState()

                    // Empty means there are no read and no unread favorites; the full list flow is
                    // not consulted.
                    val isEmpty = readFavorites.isEmpty() && unreadFavorites.isEmpty()

                    // Invites start collapsed, and the toggle lambda passed to InvitesSection
                    // flips this flag.
                    val invitesExpanded = remember { mutableStateOf(false) }
                    Column {
                    // Four-column grid with unread favorites first, then read ones. Empty, it has
                    // a fixed 136 dp height. Otherwise its height is capped at the screen height,
                    // because a lazy grid cannot be measured with unbounded height, which a
                    // RecyclerView row can give.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        modifier = Modifier
                            .then(if (isEmpty) Modifier.height(136.dp) else Modifier.heightIn(max = LocalConfiguration.current.screenHeightDp.dp))
                    ) {
                        items(unreadFavorites) {
                            FavoriteChat(displayName = it.name, avatarUrl = it.avatarUrl, userIdMatrix = it.userIdMatrix, unread = true, roomId = it.roomId)
                        }
                        items(readFavorites) {
                            FavoriteChat(displayName = it.name, avatarUrl = it.avatarUrl, userIdMatrix = it.userIdMatrix, unread = false, roomId = it.roomId)
                        }
                    }
                    // The invites, each to open, accept or decline (the room's summary from its id).
                    InvitesSection(roomListViewModel.invites.collectAsState(), invitesExpanded, { invitesExpanded.value = !invitesExpanded.value },
                            { id -> session.roomService().getRoomSummary(id)?.let(::onRoomClicked) }, { id -> session.roomService().getRoomSummary(id)?.let(::onAcceptRoomInvitation) },
                            { id -> session.roomService().getRoomSummary(id)?.let(::onRejectRoomInvitation) })
                    }
                }
            }
        }
    }

    companion object {
        /** The leave prompt's button (`quads.DialogClickDispatcher`, id 3): leaves the room [roomId]. */
        @JvmStatic
        fun promptLeaveRoomConfirmed(fragment: RoomListFragment, roomId: String, dialog: DialogInterface, which: Int) {
            fragment.roomListViewModel.handle(RoomListAction.LeaveRoom(roomId))
        }

        /**
         * Splits on single spaces and drops blank pieces. With two or more words, it keeps the
         * first word and the second word's initial: "Ada  Lovelace King" gives "Ada L". With one
         * word, the name is returned unchanged, surrounding spaces included: " Ada " stays " Ada
         * ".
         */
        internal fun getAbbreviatedName(name: String): String {
            val list = name.split(" ").filter { it.isNotBlank() }
            return if (list.size > 1) {
                "${list[0]} ${list[1][0]}" // Keep the first word and the initial of the second one.
            } else {
                name
            }
        }
    }
}
