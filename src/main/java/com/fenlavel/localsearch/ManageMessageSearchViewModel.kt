/*
 * Holds the state for the message search settings screen as two StateFlows exposed as LiveData:
 * searchState tracks whether search is enabled and its database stats, and indexingState mirrors
 * progress from the indexing WorkManager job. Init checks isEnabled on the IO dispatcher, then
 * loads stats sized by the number of joined encrypted rooms, while a collector on
 * messageSearch.workInfo translates the running worker's progress data into crawler states. The
 * public methods launch on viewModelScope with Dispatchers.IO, and disabling and forced indexing
 * act only while searchState is a Wrapper, the enabled state.
 */
package com.fenlavel.localsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import org.gallarel.android.sdk.api.session.room.Room
import app.search2.CancelledState
import app.search2.CrawlingState
import app.search2.ErrorState
import app.search2.ExtendedDatabaseStats
import app.search2.FinishedState
import app.search2.IdleState
import app.search2.Indexing
import app.search2.SearchCrawlerState
import app.search2.StartingState
import org.gallarel.android.sdk.api.session.Session
import app.ui2.Empty
import app.ui2.Idle
import app.ui2.MessageSearchUiState
import app.ui2.Wrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import timber.log.Timber

class ManageMessageSearchViewModel(private val session: Session) : ViewModel() {

  private val messageSearch = session.messageSearchService()
  /**
   * Empty until the init check chooses between Wrapper (enabled) and Idle (disabled).
   */
  private val searchState: MutableStateFlow<MessageSearchUiState> = MutableStateFlow(Empty)
  val searchStateLiveData: LiveData<MessageSearchUiState> = searchState.asLiveData()
  /**
   * Starts as CancelledState until the first workInfo emission replaces it.
   */
  private val indexingState: MutableStateFlow<SearchCrawlerState> = MutableStateFlow(CancelledState)
  val indexingStateLiveData: LiveData<SearchCrawlerState> = indexingState.asLiveData()

  init {
    viewModelScope.launch {
      withContext(Dispatchers.IO) {
        if (messageSearch.isEnabled()) {
          // Wrapper with null stats marks search as enabled before the stats query returns.
          searchState.value = Wrapper(null)

          // This is a separate launch, so the enclosing withContext does not wait for the stats
          // query; the block repeats enableMessageSearch.
          viewModelScope.launch(Dispatchers.IO) {
            val stats = messageSearch.observeProgress(getAllEncryptedRooms().size)
            if (stats != null) {
              searchState.value = Wrapper(stats)
            } else {
              Timber.e("ManageMessageSearchViewModel Error: Invalid DB Stats returned")
              searchState.value = Wrapper(null)
            }
          }
        } else {
          searchState.value = Idle
        }
      }
    }

    // Mirror the progress reported by the running indexing worker into indexingState.
    messageSearch.workInfo.asFlow().onEach { workInfoList ->

      if (!workInfoList.isNullOrEmpty()) {
        // Only the first RUNNING entry is read; workers in other states are ignored.
        val runningWorker =
          workInfoList.firstOrNull { workInfo -> workInfo.state == WorkInfo.State.RUNNING }

        // Workers exist but none is running, which is handled the same as an empty list below.
        if (runningWorker == null) {
          indexingState.value = CrawlingState
        } else {
          // A missing state name, or one the when does not match, leaves indexingState unchanged.
          val currentStateName = runningWorker.progress.getString("IndexingState")

          if (currentStateName != null) {
            when (currentStateName) {
              "Closed" -> {
                indexingState.value = IdleState
              }
              "ErrorLoadingIndexingState" -> {
                indexingState.value = ErrorState
              }
              "Indexing" -> {
                // The counter fields default to zero when absent; only the room id is required.
                val currentRoomId = runningWorker.progress.getString("currentIndexingRoomId")!!
                val currentRoomName = runningWorker.progress.getString("currentIndexingRoomName")
                val eventCount = runningWorker.progress.getLong("eventCount", 0L).toULong()
                val roomCount = runningWorker.progress.getInt("roomCount", 0)
                val size = runningWorker.progress.getLong("size", 0L).toULong()
                val currentIndexingRooms = runningWorker.progress.getInt("crawlingRoomsCount", 0)
                val doneRooms = runningWorker.progress.getInt("doneRooms", 0)
                val dbStats =
                  ExtendedDatabaseStats(size, eventCount, roomCount, currentIndexingRooms, doneRooms)
                indexingState.value = Indexing(currentRoomId, currentRoomName, dbStats)
              }
              "LoadingCheckpoints" -> {
                indexingState.value = FinishedState
              }
              "LoadingIndexingState" -> {
                indexingState.value = CancelledState
              }
              "NotIndexing" -> {
                indexingState.value = CrawlingState
              }
              "FinishedIndexing" -> {
                indexingState.value = StartingState
              }
            }
          }
        }
      } else {
        indexingState.value = CrawlingState
      }
    }.launchIn(viewModelScope)
  }

  /**
   * Unlike the other actions, this sets Wrapper regardless of the current state, with null stats
   * when the query fails.
   */
  fun enableMessageSearch() {
    viewModelScope.launch(Dispatchers.IO) {
      val stats = messageSearch.observeProgress(getAllEncryptedRooms().size)
      if (stats != null) {
        searchState.value = Wrapper(stats)
      } else {
        Timber.e("ManageMessageSearchViewModel Error: Invalid DB Stats returned")
        searchState.value = Wrapper(null)
      }
    }
  }

  fun disableMessageSearch() {
    viewModelScope.launch(Dispatchers.IO) {
      // No-op unless search is currently enabled.
      if (!(searchState.value is Wrapper)) return@launch
      messageSearch.cancelAll()
      // Idle is set only after cancellation settles; if waitUntilReady returns false, the state
      // stays Wrapper.
      if (messageSearch.waitUntilReady()) {
        searchState.value = Idle
      } else {
        Timber.e("ManageMessageSearchViewModel Error: Couldn't disable message search")
      }
    }
  }

  fun forceIndexing() {
    viewModelScope.launch(Dispatchers.IO) {
      if (searchState.value is Wrapper) {
        messageSearch.enqueue(session.sessionId)
      }
    }
  }

  /**
   * Cancels work whatever the search state is, and leaves searchState untouched.
   */
  fun stopIndexing() {
    viewModelScope.launch(Dispatchers.IO) {
      messageSearch.cancelAll()
    }
  }

  /**
   * Joined room summaries are resolved to Room objects, dropping any id for which getRoom returns
   * null, and are then kept only if encrypted; for example, 5 joined rooms with 1 unresolved and 2
   * encrypted gives 2.
   */
  private fun getAllEncryptedRooms(): List<Room> {
    val roomList = session.roomService().getRoomSummaries(roomSummaryQueryParams {
      memberships = listOf(Membership.JOIN)
    })

    val roomByIds = roomList.mapNotNull { roomSummary ->
      session.roomService().getRoom(roomSummary.roomId)
    }
    return roomByIds.filter { room ->
      room.cryptoService().isEncrypted()
    }
  }
}
