/*
 * Backs a screen for one SMS conversation. Its Mavericks state is only the conversation summary,
 * and the screen's other state lives in public flows: confetti, warning, bottom panel, and camera
 * and storage permissions. A Timeline object built in place returns fixed values for every query,
 * with only its id taken from the conversation's thread id. Instances come from the assisted
 * Factory, which the companion object reaches by delegating to HiltMavericksViewModelFactory. When
 * cleared, the view model shuts down the timeline before the parent clean-up runs.
 */
package im.vector.app.features.home.room.detail

import android.content.Context
import app.composer.PanelState
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.di.HiltMavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.features.home.room.detail.timeline.url.PreviewUrlRetriever
import org.gallarel.android.sdk.api.session.room.timeline.Timeline
import com.airbnb.mvrx.MavericksViewModelFactory
import org.gallarel.android.sdk.api.session.Session
import im.vector.app.core.utils.PublishDataSource
import org.gallarel.android.sdk.api.session.room.sender.SenderInfo
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class NativeSMSTimelineViewModel(
    private val initialState: NativeSmsRoomDetailViewState,
    private val session: Session,
    private val buildMeta: BuildMeta,
    private val applicationContext: Context
) : VectorViewModel<NativeSmsRoomDetailViewState, RoomDetailAction, RoomDetailViewEvents>(initialState) {

    /**
     * The retriever gets viewModelScope, so any coroutine it starts there is cancelled when this
     * view model is cleared.
     */
    val previewUrlRetriever = PreviewUrlRetriever(session, viewModelScope, buildMeta)

    /**
     * Each of these flows always holds a current value, so a new collector first gets Idle,
     * NoWarning and Hidden(false) until something assigns a new value.
     */
    val viewKonfettiState: MutableStateFlow<KonfettiState> = MutableStateFlow(KonfettiState.Idle)
    val warningState: MutableStateFlow<WarningState> = MutableStateFlow(WarningState.NoWarning)
    val bottomPanelFlow: MutableStateFlow<PanelState> = MutableStateFlow(PanelState.Hidden(false))

    /**
     * Both start as Loading; the type argument ties each flow to a single PermissionType, so a
     * camera state cannot be put into the storage flow.
     */
    val cameraPermission: MutableStateFlow<Permission<PermissionType.CameraPermission>> = MutableStateFlow(Permission.Loading())
    val storagePermission: MutableStateFlow<Permission<PermissionType.StoragePermission>> = MutableStateFlow(Permission.Loading())

    private val invisibleEventsSource = PublishDataSource<RoomDetailAction.TimelineEventTurnsInvisible>()
    private val visibleEventsSource = PublishDataSource<RoomDetailAction.TimelineEventTurnsVisible>()

    private var timelineEvents: MutableSharedFlow<List<TimelineEvent>> = MutableSharedFlow()

    /**
     * Returns constant answers and holds no events, so every read of events or position gives the
     * same result whatever has been called before.
     */
    val timeline: Timeline = object : Timeline {
        // Worked out again on each read from the initial state's thread id; for example, thread 42
        // gives "42".
        override val timelineID: String
            get() = initialState.conversationSummary.threadId.toString()

        override val isLive: Boolean = false

        // The same PaginationState(true, true) comes back for either direction.
        override fun getPaginationState(direction: Timeline.Direction): Timeline.PaginationState = Timeline.PaginationState(true, true)

        // The setter discards its value, so a read after any write still gives "sms_event_id".
        override var targetEventId: String?
            get() = "sms_event_id"
            set(value) {
            }

        override fun dispose() {
        }

        // Keeps no reference and returns false, so a listener added here never gets a callback.
        override fun addListener(listener: Timeline.Listener): Boolean = false

        override fun removeListener(listener: Timeline.Listener): Boolean = false

        override fun removeAllListeners() {
        }

        override fun senderWithLiveRoomState(senderInfo: SenderInfo): SenderInfo = senderInfo

        override fun start(eventId: String?) {
        }

        override fun paginate(direction: Timeline.Direction, count: Int) {
        }

        override fun restartWithEventId(eventId: String?) {
        }

        override val targetEventOffset: Int = 0

        override fun getTargetEventOffset(offset: Int) {
        }

        // Returns true for both directions, while awaitPaginate and getSnapshot give empty lists.
        override fun hasMoreToLoad(direction: Timeline.Direction): Boolean = true

        // Any id, including null, maps to index 0.
        override fun getIndexOfEvent(eventId: String?): Int? = 0

        override suspend fun awaitPaginate(direction: Timeline.Direction, count: Int): List<TimelineEvent> = emptyList()

        override fun getSnapshot(): List<TimelineEvent> {
            return emptyList()
        }
    }

    /**
     * The timeline is shut down first and super.onCleared runs last, so the parent clean-up
     * follows the timeline calls.
     */
    override fun onCleared() {
        timeline.dispose()
        timeline.removeAllListeners()
        super.onCleared()
    }

    override fun handle(action: RoomDetailAction) {
    }


    /**
     * Only the state goes to create, so the session, build metadata and context must be supplied
     * by whatever implements this interface.
     */
    interface Factory : MavericksAssistedViewModelFactory<NativeSMSTimelineViewModel, NativeSmsRoomDetailViewState> {
        override fun create(initialState: NativeSmsRoomDetailViewState): NativeSMSTimelineViewModel
    }

    /**
     * Companion members are supplied by HiltMavericksViewModelFactory built for this class.
     */
    companion object : MavericksViewModelFactory<NativeSMSTimelineViewModel, NativeSmsRoomDetailViewState> by HiltMavericksViewModelFactory<NativeSMSTimelineViewModel, NativeSmsRoomDetailViewState>(
        NativeSMSTimelineViewModel::class.java
    ) {
        const val PAGINATION_COUNT = 50
        const val PAGINATION_COUNT_THREADS_PERMALINK = 200
    }
}
