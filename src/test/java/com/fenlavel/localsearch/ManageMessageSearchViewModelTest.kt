package com.fenlavel.localsearch

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkInfo
import app.search.index.WorkController
import app.search2.ExtendedDatabaseStats
import app.ui2.Idle
import app.ui2.MessageSearchUiState
import app.ui2.Wrapper
import im.vector.app.test.unimplemented
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.crypto.RoomCryptoService
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManageMessageSearchViewModelTest {

    @Test
    fun enabledSearchShowsItsFiguresForTheEncryptedRoomsAndTurnsOffOnDisable() {
        val calls = mutableListOf<String>()
        val search = object : WorkController by unimplemented<WorkController>() {
            override val workInfo: LiveData<List<WorkInfo>> = MutableLiveData(emptyList())
            override fun isEnabled() = true
            override fun observeProgress(searchIndexStage: Int) = ExtendedDatabaseStats(2_500_000u, 40u, searchIndexStage, 0, 0)
            override fun cancelAll() { calls += "cancelAll" }
            override suspend fun waitUntilReady(): Boolean { calls += "waitUntilReady"; return true }
        }
        val encrypted = mapOf("!a:s" to true, "!b:s" to false, "!c:s" to true)
        val rooms = object : RoomService by unimplemented<RoomService>() {
            override fun getRoomSummaries(queryParams: RoomSummaryQueryParams) =
                    encrypted.keys.map { RoomSummary(it, null, it, null, Membership.JOIN) }
            override fun getRoom(roomId: String): Room = object : Room by unimplemented<Room>() {
                override fun cryptoService() = object : RoomCryptoService {
                    override fun isEncrypted() = encrypted.getValue(roomId)
                }
            }
        }
        val session = object : Session by unimplemented<Session>() {
            override fun messageSearchService() = search
            override fun roomService() = rooms
        }

        val viewModel = ManageMessageSearchViewModel(session)
        val states = mutableListOf<MessageSearchUiState>()
        viewModel.searchStateLiveData.observeForever { states += it }
        awaitState(states) { (it as? Wrapper)?.content != null }
        assertEquals(2, (states.last() as Wrapper).content!!.roomCount)

        viewModel.disableMessageSearch()
        awaitState(states) { it == Idle }
        assertEquals(listOf("cancelAll", "waitUntilReady"), calls)
    }

    private fun awaitState(states: List<MessageSearchUiState>, done: (MessageSearchUiState) -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (states.isNotEmpty() && done(states.last())) return
            Thread.sleep(10)
        }
        assertTrue("state now ${states.lastOrNull()}", false)
    }
}
